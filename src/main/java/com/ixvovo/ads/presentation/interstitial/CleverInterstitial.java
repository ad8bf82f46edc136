/*
 * Full-screen activity that shows one promoted app, picked by the view model, and can send the
 * user to that app's store page. onCreate runs init, then setFields, then setClickListeners, then
 * createTimer. setFields needs both the binding and the view model that init creates. A
 * five-second countdown, shown as text in imageViewClose, controls closing. Only after the
 * countdown's onFinish sets isCloseAvailable do the close controls notify the session's completion
 * listener and finish. The back key is ignored.
 */
package com.ixvovo.ads.presentation.interstitial;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.ixvovo.ads.R;
import com.ixvovo.ads.analytics.CleverAdsAnalytics;
import com.ixvovo.ads.data.AdsSession;
import com.ixvovo.ads.databinding.CleverInterstitialActivityBinding;
import com.ixvovo.ads.interstitial.InterstitialAdManager;
import com.ixvovo.ads.open.OnShowAdCompleteListener;
import com.ixvovo.ads.presentation.entity.CleverApplication;

import java.io.IOException;
import java.io.InputStream;

public final class CleverInterstitial extends AppCompatActivity {

    /**
     * The chosen offer's appId is appended to this prefix to form the store listing URI.
     */
    private static final String PLAY_STORE_BASE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Sets the timer's total length (5 * 1000 ms) and also the first number shown in the
     * countdown.
     */
    private static final int VISIBILITY_DURATION_SECONDS = 5;

    public static final Companion Companion = new Companion();

    private CleverInterstitialViewModel viewModel;
    private CleverInterstitialActivityBinding binding;

    /**
     * setFields fills this from the chosen offer before any listener exists. Analytics and the
     * store URL then reuse it.
     */
    private String appId = "";

    /**
     * Only the timer's onFinish sets this to true, and both close listeners check it before
     * acting.
     */
    private boolean isCloseAvailable = false;
    private CountDownTimer countdownTimer;

    /**
     * setLayout must run first so that binding exists before setFields reads from it.
     */
    private void init() {
        setLayout();

        viewModel = ViewModelProviders.of(this).get(CleverInterstitialViewModel.class);
    }

    private void setLayout() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        // The view is inflated without a parent and then bound. The binding therefore refers to
        // the same views that become the content.
        View rootView = getLayoutInflater().inflate(R.layout.clever_interstitial_activity, null);

        setContentView(rootView);

        binding = CleverInterstitialActivityBinding.bind(rootView);

        // On API 30 and above the insets controller hides the status bar. Older versions fall back
        // to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Window window = getWindow();
            if (window != null) {
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars());
                }
            }
        } else {
            Window window = getWindow();
            if (window != null) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
            }
        }
    }

    private void setFields() {
        // INVISIBLE keeps the button's layout space while it is hidden. The timer's onFinish
        // reveals it.
        binding.buttonClose.setVisibility(View.INVISIBLE);

        // getInterstitial throws NoSuchElementException when no offers remain after filtering, and
        // that exception propagates out of onCreate.
        CleverApplication offer = viewModel.getInterstitial();

        appId = offer.getAppId();
        CleverAdsAnalytics.Companion.cleverInterstitialDisplayed(this, appId);

        binding.textViewTitle.setText(offer.getName());
        binding.textViewPromo.setText(offer.getDescription());

        binding.imageViewLogo.setImageDrawable(getAssetDrawable(offer.getIcon()));
        binding.imageViewCover.setImageDrawable(getAssetDrawable(offer.getCover()));
    }

    /**
     * Returns null when the asset cannot be opened or read. setImageDrawable then simply shows no
     * image.
     */
    private Drawable getAssetDrawable(String imageName) {
        Drawable drawable = null;
        try (InputStream inputStream = getAssets().open(imageName)) {
            drawable = Drawable.createFromStream(inputStream, null);
        } catch (IOException ignored) {

        }

        return drawable;
    }

    private void setClickListeners() {
        // Taps before the countdown ends do nothing. Unlike buttonClose, this path does not call
        // InterstitialAdManager.showAdCompleted.
        binding.imageViewClose.setOnClickListener(view -> {
            if (isCloseAvailable()) {
                OnShowAdCompleteListener onShowAdCompleteListener = AdsSession.Companion.getOnShowAdCompleteListener();
                if (onShowAdCompleteListener != null) {
                    onShowAdCompleteListener.onShowAdComplete();
                }

                finish();
            }
        });

        binding.buttonInstall.setOnClickListener(view -> goToPlayStore());

        binding.buttonClose.setOnClickListener(view -> {
            if (isCloseAvailable()) {
                InterstitialAdManager.Companion.showAdCompleted();
                OnShowAdCompleteListener onShowAdCompleteListener = AdsSession.Companion.getOnShowAdCompleteListener();
                if (onShowAdCompleteListener != null) {
                    onShowAdCompleteListener.onShowAdComplete();
                }

                finish();
            }
        });

        binding.imageViewLogo.setOnClickListener(view -> goToPlayStore());
    }

    private void createTimer() {
        // The timer ticks every 1000 ms over 5000 ms. Each onTick shows secondsLeft and then
        // decrements it, so the first tick shows 5 and later ticks show 4, 3 and so on.
        countdownTimer = new CountDownTimer(VISIBILITY_DURATION_SECONDS * 1000L, 1000L) {
            private int secondsLeft = VISIBILITY_DURATION_SECONDS;

            @Override
            public void onTick(long millisUntilFinished) {
                binding.imageViewClose.setText(String.valueOf(secondsLeft));

                secondsLeft--;
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the number is cleared and the close icon replaces it as
                // the view's foreground.
                binding.imageViewClose.setText("");

                binding.imageViewClose.setForeground(ContextCompat.getDrawable(CleverInterstitial.this,
                    R.drawable.close
                ));

                binding.buttonClose.setVisibility(View.VISIBLE);

                setCloseAvailable(true);
            }
        };

        countdownTimer.start();
    }

    /**
     * Analytics are logged before the intent is built. Any exception, such as no app being able to
     * handle the URI, is swallowed, so the tap then has no visible effect.
     */
    private void goToPlayStore() {
        try {
            CleverAdsAnalytics.Companion.cleverInterstitialClicked(this, appId);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(PLAY_STORE_BASE_URL + appId));
            startActivity(intent);
        } catch (Exception ignored) {}
    }

    public boolean isCloseAvailable() {
        return isCloseAvailable;
    }

    public void setCloseAvailable(boolean isCloseAvailable) {
        this.isCloseAvailable = isCloseAvailable;
    }

    // Back navigation is disabled; the ad can only be closed with its close buttons.
    @Override
    public void onBackPressed() {

    }

    /**
     * The call order matters because each step relies on state set by the one before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();

        setFields();

        setClickListeners();

        createTimer();
    }

    /** The countdown ends with the screen, so it touches no views of a closed ad. */
    @Override
    protected void onDestroy() {
        countdownTimer.cancel();
        super.onDestroy();
    }

    /**
     * An empty holder with a private constructor, reachable only through the static Companion
     * field.
     */
    public static final class Companion {

        private Companion() {}
    }
}
