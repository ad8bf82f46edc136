// Stand-in for Play Core review ReviewInfo (not served): only the type this app names.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
