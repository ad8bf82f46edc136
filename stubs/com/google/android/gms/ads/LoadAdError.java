// Stand-in for Google Mobile Ads LoadAdError (not served): only the type this app names.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
