/*
 * Ties user consent, Mobile Ads SDK startup and app open ads to the activity and process
 * lifecycles. setOpenAd must run before any of this happens: it registers this object for activity
 * callbacks, creates the AppOpenAdManager and observes process foreground events. The first
 * activity start then requests consent info, may show the consent form, and starts the SDK once
 * ads may be requested. Each later return of the process to the foreground passes the last started
 * activity to the manager so it can show an ad.
 */
package com.ixvovo.ads.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ixvovo.ads.open.AppOpenAdManager;
import com.ixvovo.ads.open.OnShowAdCompleteListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Map;

public class CleverAdsApplication extends Application implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {
    private AppOpenAdManager appOpenAdManager;
    private Activity currentActivity;
    private ConsentInformation consentInformation;
    /**
     * Set after the first consent request and never cleared, so consent is requested only once per
     * process.
     */
    private boolean checkedUserConsent;

    /**
     * Called when the application is starting, before any activity, service,
     * or receiver objects (excluding content providers) have been created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Can run twice, once directly from onActivityStarted and again from the consent form
     * callback.
     */
    private void initializeMobileAdsSdk() {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, (InitializationStatus initializationStatus) -> {
            Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
            for (String adapterClass : adapterStatusMap.keySet()) {
                AdapterStatus adapterStatus = adapterStatusMap.get(adapterClass);
            }
        });
    }

    /**
     * Registers the lifecycle callbacks and sets up the app open ad manager.
     */
    public final void setOpenAd(String openAdUnitId) {
        // Activity starts are tracked, and consent checked, only from this call on, not from
        // onCreate.
        registerActivityLifecycleCallbacks(this);
        appOpenAdManager = new AppOpenAdManager(this, openAdUnitId);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Kept so that the consent form and later foreground events have an activity to show over.
        currentActivity = activity;
        if (!checkedUserConsent) {
            // Check for changes to ad consent.
            // Set tag for under age of consent. false means users are not under age
            // of consent.
            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            ConsentRequestParameters paramsForAdRequest = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
            // The update runs asynchronously; on success the form is shown only if required, and
            // its dismissal triggers another canRequestAds check. Update failures are ignored.
            consentInformation.requestConsentInfoUpdate(
                    currentActivity,
                    paramsForAdRequest,
                    () -> {
                        // The consent information state was updated.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                this.currentActivity,
                                formError -> {
                                    if (consentInformation.canRequestAds()) {
                                        initializeMobileAdsSdk();
                                    }
                                    // Attempt to initialize the Mobile Ads SDK if the app
                                    // is allowed to show ads.
                                });
                    },
                    formError -> { });
            // This check uses consent state stored by an earlier session, so the SDK can start
            // without waiting for the update.
            if (consentInformation.canRequestAds()) {
                initializeMobileAdsSdk();
            }
            // Set right after the request is sent, not in its callback, so a failed update is not
            // retried on later starts.
            checkedUserConsent = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * The process-level ON_START fires when the whole app comes to the foreground, not on each
     * activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // Null until the first activity start, so an earlier foreground event shows nothing.
        if (currentActivity != null) {
            appOpenAdManager.showAd(currentActivity);
        }
    }

    /**
     * Shows an app open ad and reports completion to the listener; this depends on setOpenAd
     * having created the manager.
     */
    public final void showAdIfAvailable(
            Activity activity,
            OnShowAdCompleteListener onShowAdCompleteListener
    ) {
        appOpenAdManager.showAd(activity, onShowAdCompleteListener);
    }
}
