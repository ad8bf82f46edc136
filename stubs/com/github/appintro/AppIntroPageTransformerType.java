// Stand-in for the AppIntro 6 library's AppIntroPageTransformerType (not served): the page
// transition kinds the app picks from; only Depth is used.
package com.github.appintro;

public abstract class AppIntroPageTransformerType {

    /** Depth: the leaving page slides away, the coming page grows and fades in from behind. */
    public static final class Depth extends AppIntroPageTransformerType {
        public static final Depth INSTANCE = new Depth();

        private Depth() {
        }
    }
}
