/*
 * Hosts the main screen: a four-page ViewPager kept in step with a bottom navigation bar, plus
 * buttons that rate the app, share it or list more apps. onCreate counts the launch in shared
 * preferences, asks for storage permission, wires views and listeners, starts billing and may show
 * a rate prompt. Billing results set the ad-free flag. The last pager page is a paywall built from
 * local benefit and testimonial lists. Pressing back opens an exit dialog with a native ad instead
 * of closing the screen.
 */
package com.app.tattto;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.app.tattto.fragments.CreateTattooFragment;
import com.app.tattto.fragments.GalleryFragment;
import com.app.tattto.fragments.MyWorksFragment;
import com.app.tattto.util.AdPrefs;
import com.app.tattto.util.AppHelper;
import com.app.tattto.util.PrefsHelper;
import com.ixvovo.ads.exit.listener.ExitDialogListener;
import com.ixvovo.ads.exit.view.CleverAdsExitDialog;
import com.ixvovo.ads.native_ad.NativeAdManager;
import com.ixvovo.billing.presentation.view.model.Benefit;
import com.ixvovo.billing.presentation.view.model.Testimonial;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.billing.flow.BillingManager;
import app.billing.flow.PaywallBuilder;
import app.billing.listener.BillingListener;
import com.toolkit.moreapps.core.MoreAppsLauncher;
import app.rateapp.RateAppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tatoo.tattoo.design.R;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in setupBilling and kept for the activity's life; its callbacks are delivered to
     * billingListener.
     */
    BillingManager subscriptionManager;
    /**
     * Only subscription results are acted on; the other callbacks are left empty.
     */
    private BillingListener billingListener = new BillingListener() {
        @Override
        public void onBillingReady() {

        }

        @Override
        public void onProductDetails(ProductDetails productDetails) {

        }

        @Override
        public void onOffersLoaded(List<ProductDetails.SubscriptionOfferDetails> offers) {
        }

        @Override
        public void onInAppPurchases(List<? extends Purchase> purchases) {
        }

        @Override
        public void onSubscriptionPurchases(List<? extends Purchase> purchases) {
            // A non-empty list turns ad-free on, and null or an empty list turns it off, so the
            // flag follows each report rather than staying set once bought.
            if (purchases != null && purchases.size() > 0) {
                AdPrefs.setAdFree(MainActivity.this,true);
            } else {
                AdPrefs.setAdFree(MainActivity.this, false);
            }
        }
    };

    /**
     * Maps pager positions to pages. The order must match the bottom menu order, because
     * onPageSelected checks the menu item at the same index.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new CreateTattooFragment();
                case 1:
                    return new GalleryFragment();
                case 2:
                    return new MyWorksFragment();
                case 3:
                    // The paywall page is built through createSubscriptionFragment from the local
                    // benefit and testimonial lists.
                    return createSubscriptionFragment();
            }
            // Blank fallback for any position outside 0 to 3.
            return new Fragment();
        }
    }

    BottomNavigationView bottomNavigation;
    ViewPager viewPager;
    ImageView shareButton;
    ImageView rateButton;
    ImageView moreAppsButton;


    private void openStoreListing() {
        AppHelper.openMarket(this, getPackageName());
    }


    private void setupBottomNavigation() {
        bottomNavigation.setOnNavigationItemSelectedListener(item -> onNavigationItemSelected(item));
    }


    private void setupViewPager() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state, and the other pages stay started.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bar in step whether the page changed by swipe or by setCurrentItem;
                // getItem(position) needs the menu to have at least as many items as the pager's
                // four pages.
                bottomNavigation.getMenu().getItem(position).setChecked(true);
            }
        });
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(0);
    }

    private void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The chooser is started from the application context, and starting an activity from a
        // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getApplication().getResources().getString(R.string.client_name));
        // The store link uses a fixed package id, not getPackageName().
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + "tatoo.tattoo.design");
        Intent chooserIntent = Intent.createChooser(shareIntent, getApplication().getResources().getString(R.string.message_share_via));
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(chooserIntent);
    }

    private void openMoreApps() {
        new MoreAppsLauncher(MainActivity.this, "tatoo.tattoo.design").launch();
    }


    private void showRatePromptIfDue() {
        RateAppHelper rateAppHelper = new RateAppHelper(this, getString(com.ixvovo.ads.R.string.app_name));
        // Example: the second launch reads 2 and may prompt, and the third reads 3 and does not;
        // once isRateDismissed reports true this method shows nothing more.
        int count = getOpenCount();
        // Rate on each 2th time
        if (count % 2 == 0) {
            if (!rateAppHelper.isRateDismissed()) {
                rateAppHelper.showIfNeeded();
            }
        }
    }

    private void recordAppOpen() {
        // Reads the stored count, defaulting to 0, and writes it back plus one; getOpenCount reads
        // the same key.
        int count = PrefsHelper.getIntPref(this, "Tattoo Editor:APP_OPENED", 0) + 1;
        PrefsHelper.putIntPref(this, "Tattoo Editor:APP_OPENED", count);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before showRatePromptIfDue so the count includes this launch. The first launch
        // reads 1 and shows no prompt.
        recordAppOpen();
        // The permission request is asynchronous, and the rest of setup does not wait for the
        // answer.
        requestStoragePermission();
        // Views must be bound before setupListeners, which uses every bound field.
        bindViews();
        setupListeners();
        // Billing is built after the views; its only visible effect is the ad-free flag set from
        // subscription results.
        setupBilling();
        showRatePromptIfDue();
    }


    /**
     * Uses the same product id as the paywall page, through getSubscriptionId.
     */
    private void setupBilling() {
        subscriptionManager = new BillingManager.Builder(this)
                .setListener(billingListener)
                .setSubscriptionId(getSubscriptionId())
                .build();
    }

    private void setupListeners() {
        setupBottomNavigation();
        setupViewPager();
        rateButton.setOnClickListener(view -> onRateClick(view));
        shareButton.setOnClickListener(view -> onShareClick(view));
        moreAppsButton.setOnClickListener(view -> onMoreAppsClick(view));
    }

    private void bindViews() {
        bottomNavigation = findViewById(R.id.bottomNavigationView);
        viewPager = findViewById(R.id.viewPager);
        shareButton = findViewById(R.id.imageViewShare);
        rateButton = findViewById(R.id.imageViewRate);
        moreAppsButton = findViewById(R.id.imageViewMoreApps);
    }

    private void onRateClick(View view) {
        openStoreListing();
    }

    private void onShareClick(View view) {
        shareApp();
    }

    private void onMoreAppsClick(View view) {
        openMoreApps();
    }

    /**
     * Invoked by the exit dialog through its listener. exitApp sends the whole task to the
     * background rather than finishing the activity.
     */
    private final ExitDialogListener exitListener = () -> exitApp();

    private void exitApp() {
        moveTaskToBack(true);
    }

    @Override
    public void onBackPressed() {
        // A new ad manager and a new dialog are created on each back press, and the default back
        // behaviour is not called here.
        NativeAdManager nativeAdManager = new NativeAdManager(this, getString(R.string.native_ad_id));
        new CleverAdsExitDialog(this, nativeAdManager, exitListener).show();
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        // Each item moves the pager, and false is returned so the bar does not mark the item
        // itself; onPageSelected checks it once the page changes. An unknown id does nothing.
        switch (item.getItemId()) {
            case R.id.menuCreateTattoo:
                viewPager.setCurrentItem(0);
                return false;
            case R.id.menuGallery:
                viewPager.setCurrentItem(1);
                return false;
            case R.id.menuMyWorks:
                viewPager.setCurrentItem(2);
                return false;
            case R.id.menuStore:
                viewPager.setCurrentItem(3);
                return false;
        }
        return false;
    }

    public void requestStoragePermission() {
        // Asks only when the permission named by AppHelper.storagePermission is not yet granted;
        // the answer comes back with request code 1010.
        int result = ContextCompat.checkSelfPermission(this, AppHelper.storagePermission());
        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this, new String[]{AppHelper.storagePermission()}, 1010);
        }
    }

    private int getOpenCount() {
        return PrefsHelper.getIntPref(this, "Tattoo Editor:APP_OPENED", 0);
    }


    /**
     * Rows shown on the paywall; the three flags in each row are passed on exactly as written.
     */
    private ArrayList<Benefit> getBenefits() {
        return new ArrayList<>(
                Arrays.asList(
                        new Benefit("Create tattoos", true, true, false),
                        new Benefit("Edit tattoos", true, true, false),
                        new Benefit("Ad-Free", false, true, false),
                        new Benefit("Premium tattoos", false, true, false),
                        new Benefit("Premium support", false, true, false)
                )
        );
    }

    private Fragment createSubscriptionFragment() {
        ArrayList<Benefit> benefits = getBenefits();
        ArrayList<Testimonial> testimonial = getTestimonials();
        // Colours are given as hex strings, and the gold and platinum SKUs are tagged as most
        // popular and best value.
        return new PaywallBuilder.Builder(this)
                .setTestimonials(testimonial)
                .setBenefits(benefits)
                .setGradientColors("#34454D", "#18191b")
                .setSecondaryHex("#FFD169")
                .setPrimaryHex("#FFD169")
                .setSubscriptionId(getSubscriptionId())
                .setMostPopularSku("gold")
                .setBestValueSku("platinum")
                .build()
                .createFragment();
    }

    private ArrayList<Testimonial> getTestimonials() {
        return new ArrayList<>(
                Arrays.asList(
                        new Testimonial(
                                "Derek",
                                "This is such a good app. I would definitely recommend it to my friends"
                        ),
                        new Testimonial(
                                "Lina",
                                "Excellent app, I got great ideas here!"
                        ),
                        new Testimonial(
                                "Jules ",
                                "Place where creativity comes alive alongside with tattoos! Great app!"
                        ),
                        new Testimonial(
                                "Milan",
                                "Great app, you can really use your creativity and get cool ideas for tattoo. Design is drastically improved with the last update."
                        ),
                        new Testimonial(
                                "Sofia",
                                "Excellent app! Great for creativity!"
                        )
                )
        );
    }

    /**
     * The single product id shared by billing setup and the paywall.
     */
    private String getSubscriptionId() {
        return "main_subscription";
    }
}
