// Stand-in for Google User Messaging Platform FormError (not served): only the type this app names.
package com.google.android.ump;

public class FormError {
}
