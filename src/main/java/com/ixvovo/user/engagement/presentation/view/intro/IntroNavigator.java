/*
 * Declares three no-argument callbacks, onNext, onSkip and onFinish, whose implementors decide how
 * the intro flow moves.
 */
package com.ixvovo.user.engagement.presentation.view.intro;

public interface IntroNavigator {
  void onNext();
  void onSkip();
  void onFinish();
}
