/*
 * Shows an animated splash, then after three seconds chooses where to go: a one-time subscription
 * onboarding, an app-open ad, or straight to MainActivity. The open_intro_screen preference is
 * true until onboarding is shown. While it is true, product details are queried and the listener
 * picks a platinum offer. proceedToNext then opens onboarding only if an offer was found.
 * Otherwise an ad is shown when allowed and the Application supports it. Onboarding callbacks
 * either continue to MainActivity or launch the billing flow for the chosen offer.
 */
package com.app.tattto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.app.tattto.util.AdPrefs;
import com.app.tattto.util.PrefsHelper;
import com.ixvovo.ads.application.CleverAdsApplication;
import com.ixvovo.user.engagement.presentation.model.BasicScreen;
import com.ixvovo.user.engagement.presentation.model.Benefit;
import com.ixvovo.user.engagement.presentation.model.FreeTrialPeriod;
import com.ixvovo.user.engagement.presentation.model.Subscription;
import com.ixvovo.user.engagement.presentation.model.SubscriptionPeriod;
import com.ixvovo.user.engagement.presentation.model.Testimonial;
import com.ixvovo.user.engagement.presentation.view.intro.IntroNavigator;

import app.billing.flow.BillingManager;
import app.billing.listener.BillingListener;
import app.intro.launch.IntroLauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tatoo.tattoo.design.R;

public class SplashActivity extends BaseActivity implements IntroNavigator {

    private BillingManager billingManager;
    /**
     * Product details delivered by the billing listener and passed back to launchBillingFlow in
     * onFinish.
     */
    private ProductDetails billingClient;
    /**
     * Offer chosen in onOffersLoaded; onboarding is launched only while this is non-null.
     */
    private ProductDetails.SubscriptionOfferDetails selectedSubscription;
    /**
     * Created on the main thread, so the delayed navigation runs there; onDestroy clears its
     * pending work.
     */
    private final Handler navigationHandler = new Handler();

    private void proceedToNext() {
        // The flag limits onboarding to launches before it was first shown, and a missing offer
        // leaves nothing to sell. When no offer is found the flag stays true, so the next launch
        // queries billing again.
        if (PrefsHelper.getBooleanPref(this, "open_intro_screen", true) && selectedSubscription != null) {
            showOnboarding();
        } else {
            goToMain();
        }
    }

    private ArrayList<BasicScreen> buildIntroScreens() {
        return new ArrayList<>(Arrays.asList(
                new BasicScreen(R.drawable.intro1, getString(R.string.menu_create_tattoo), getString(R.string.intro_create)),
                new BasicScreen(R.drawable.intro2, getString(R.string.menu_gallery), getString(R.string.intro_gallery))
        ));
    }

    private ArrayList<Benefit> buildBenefits() {
        return new ArrayList<>(Arrays.asList(
                new Benefit("Create tattoos", true, true, false),
                new Benefit("Edit tattoos", true, true, false),
                new Benefit("Ad-Free", false, true, false),
                new Benefit("Premium tattoos", false, true, false),
                new Benefit("Premium support", false, true, false)
        ));
    }

    private String getSubscriptionId() {
        // Subscription product ID handed to the billing manager in setupBillingClient.
        return "main_subscription";
    }

    private ArrayList<Testimonial> buildTestimonials() {
        return new ArrayList<>(Arrays.asList(
                new Testimonial("Alex", "This is such a good app. I would definitely recommend it to my friends"),
                new Testimonial("Sam", "Excellent app, I got great ideas here!"),
                new Testimonial("Robin ", "Place where creativity comes alive alongside with tattoos! Great app!"),
                new Testimonial("Kim", "Great app, you can really use your creativity and get cool ideas for tattoo. Design is drastically improved with the last update."),
                new Testimonial("Jordan", "Excellent app! Great for creativity!")
        ));
    }

    private final BillingListener purchaseListener = new BillingListener() {
        @Override
        public void onBillingReady() {
        }

        @Override
        public void onProductDetails(ProductDetails client) {
            billingClient = client;
        }

        @Override
        public void onOffersLoaded(List<ProductDetails.SubscriptionOfferDetails> subscriptions) {
            if (subscriptions != null) {
                for (ProductDetails.SubscriptionOfferDetails entry : subscriptions) {
                    // More than one pricing phase is required because showOnboarding reads both
                    // the first and the last of them.
                    if (entry.getBasePlanId().contains("platinum") && entry.getPricingPhases().getPricingPhaseList().size() > 1) {
                        selectedSubscription = entry;
                        // proceedToNext starts activities, so it runs on the UI thread;
                        // runOnUiThread runs it at once if already there and posts it otherwise.
                        runOnUiThread(() -> proceedToNext());
                        return;
                    }
                }
                // With no match the app goes on to MainActivity.
            }
            // A null offer list also ends here, reaching proceedToNext with no offer selected.
            runOnUiThread(() -> proceedToNext());
        }

        @Override
        public void onSubscriptionPurchases(List<? extends Purchase> purchases) {
            // Any subscription purchase turns ads off; an empty or null list turns them back on.
            boolean removeAds = purchases != null && purchases.size() > 0;
            AdPrefs.setAdFree(SplashActivity.this, removeAds);
        }

        @Override
        public void onInAppPurchases(List<? extends Purchase> purchases) {
        }
    };

    private void setupBillingClient() {
        billingManager = new BillingManager.Builder(this)
                .setListener(purchaseListener)
                .setSubscriptionId(getSubscriptionId())
                .build();
    }

    private void checkAdAndNavigate() {
        // The splash waits on billing only while onboarding has not been shown, and navigation
        // then continues from onOffersLoaded.
        if (PrefsHelper.getBooleanPref(this, "open_intro_screen", true)) {
            billingManager.queryProductDetails();
        } else if (AdPrefs.shouldShowOpenAppAd(this)) {
            // The ad call needs the ad-serving Application subclass; without it the app goes
            // straight to MainActivity.
            if (!(getApplication() instanceof CleverAdsApplication)) {
                goToMain();
                return;
            }
            ((CleverAdsApplication) getApplication()).showAdIfAvailable(
                    this,
                    () -> goToMain()
            );
        } else {
            goToMain();
        }
    }

    private void scheduleNavigation() {
        // Three seconds after onCreate, which leaves time for the one-second fade-in to finish.
        navigationHandler.postDelayed(() -> checkAdAndNavigate(), 3000L);
    }

    /** A splash left before the delay ends opens nothing afterwards. */
    @Override
    protected void onDestroy() {
        navigationHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showOnboarding() {
        logEvent("onboarding_screen");
        // Cleared before launching, so onboarding appears at most once even if the user leaves it
        // midway.
        PrefsHelper.putBooleanPref(this, "open_intro_screen", false);

        if (selectedSubscription != null) {
            // With phases [trial, monthly], freePhase is index 0 and mainPhase is index size minus
            // one, here 1.
            ProductDetails.PricingPhase freePhase = selectedSubscription.getPricingPhases().getPricingPhaseList().get(0);
            ProductDetails.PricingPhase mainPhase = selectedSubscription.getPricingPhases().getPricingPhaseList().get(selectedSubscription.getPricingPhases().getPricingPhaseList().size() - 1);
            FreeTrialPeriod trialPeriod = null;

            String trialCode = freePhase.getBillingPeriod();
            // An empty billing period leaves trialPeriod null, so the subscription model gets no
            // trial.
            if (!trialCode.isEmpty()) {
                trialPeriod = FreeTrialPeriod.valueOf(trialCode);
            }

            // This activity is the intro listener, so onNext, onSkip and onFinish come back here.
            new IntroLauncher.Builder(this)
                    .setBasicScreens(buildIntroScreens())
                    .setTestimonials(buildTestimonials())
                    .setSubscription(new Subscription(mainPhase.getFormattedPrice(), trialPeriod, SubscriptionPeriod.valueOf(mainPhase.getBillingPeriod())), buildBenefits())
                    .setIntroListener(this)
                    .setGradientColors("#9534454d", "#18191b")
                    .setButtonHex("#000000")
                    .setButtonTextHex("#FFD169")
                    .setAccentHex("#FFD169")
                    .build()
                    .launch();
        }
    }

    private void goToMain() {
        // finish removes the splash, so Back from MainActivity does not return to it.
        startActivity(new Intent(getActivity(), MainActivity.class));
        finish();
    }

    @Override
    public void onNext() {
        logEvent("skipped_free_trial_onboarding");
        goToMain();
    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onFinish() {
        logEvent("start_free_trial_onboarding");
        // selectedSubscription is non-null here because onboarding is launched only when an offer
        // was found.
        billingManager.launchBillingFlow(billingClient, selectedSubscription.getOfferToken());
    }

    protected Animation createFadeInAnimation(int duration) {
        Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setDuration(duration);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        return fadeIn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        // Billing is set up before navigation is scheduled, because checkAdAndNavigate may query
        // product details.
        setupBillingClient();

        RelativeLayout relativeLayout = findViewById(R.id.splash);
        AnimationSet animSet = createSplashAnimation();
        // The null check lets a layout without the splash container still proceed to navigation.
        if (relativeLayout != null)
            relativeLayout.startAnimation(animSet);

        scheduleNavigation();
        trackScreen(getLocalClassName(), null);
    }

    protected AnimationSet createSplashAnimation() {
        // Passing true makes the set share one interpolator among its animations.
        AnimationSet animSet = new AnimationSet(true);

        Animation fadeIn = createFadeInAnimation(1000);
        fadeIn.setStartOffset(0);
        animSet.addAnimation(fadeIn);

        return animSet;
    }

}
