// Stand-in for Google Mobile Ads AdapterStatus (not served): only the type this app names.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
