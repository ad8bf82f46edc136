// Stand-in for Google Mobile Ads AdError (not served): only the type this app names.
package com.google.android.gms.ads;

public class AdError {
}
