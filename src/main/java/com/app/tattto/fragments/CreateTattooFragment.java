/*
 * Shows a screen with a camera option and a gallery option that lead into the image picking in
 * ImagePickerFragment. onViewCreated binds the views, attaches the click handlers and builds the
 * ad managers, and onResume builds them again and shows a native ad in its container. Each click
 * first checks the storage permission. It then either opens the source directly or shows an
 * interstitial whose completion callback opens it, as AdPrefs.shouldShowAd decides.
 */
package com.app.tattto.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.tattto.MainActivity;
import com.app.tattto.util.AdPrefs;
import com.app.tattto.util.AppHelper;
import com.ixvovo.ads.banner.BannerAdManager;
import com.ixvovo.ads.interstitial.InterstitialAdManager;
import com.ixvovo.ads.native_ad.NativeAdManager;

import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

import tatoo.tattoo.design.R;

public class CreateTattooFragment extends ImagePickerFragment {

    LinearLayout cameraLayout;
    LinearLayout galleryLayout;
    private LinearLayout rootView;
    private InterstitialAdManager interstitialAd;
    private NativeAdManager nativeAd;
    private BannerAdManager bannerAd;

    private FrameLayout nativeAdContainer;

    /**
     * The interstitial manager is replaced on every call. The native and banner managers are
     * created once, and only when the user is not ad-free.
     */
    private void loadAds() {
        interstitialAd = new InterstitialAdManager(
                requireActivity(),
                requireContext().getString(R.string.interstitial_ad_id)
        );

        // Ad-free users still get an interstitial manager here; whether it is shown is decided by
        // AdPrefs.shouldShowAd at click time.
        if (!AdPrefs.isAdFree(getContext())) {
            if (nativeAd == null) {
                nativeAd = new NativeAdManager(
                        requireActivity(),
                        requireContext().getString(R.string.native_ad_id)
                );
            }

            if (bannerAd == null) {
                bannerAd = new BannerAdManager(
                        requireActivity(),
                        requireContext().getString(R.string.banner_create_tattoo_ad_id));
            }
        }
    }

    /**
     * Must run after bindViews, otherwise both layouts are still null.
     */
    private void setClickListeners() {
        cameraLayout.setOnClickListener(this::onCameraClicked);
        galleryLayout.setOnClickListener(this::onGalleryClicked);
    }

    private void bindViews(View view) {
        cameraLayout = view.findViewById(R.id.layoutCamera);
        galleryLayout = view.findViewById(R.id.layoutGallery);
        rootView = view.findViewById(R.id.rootView);
        nativeAdContainer = view.findViewById(R.id.frameLayoutNativeAd);
    }

    private void onCameraClicked(View view) {
        // Without the storage permission the host is cast to MainActivity to request permission, so
        // this fragment must be hosted by MainActivity.
        if (EasyPermissions.hasPermissions(requireActivity(), AppHelper.storagePermission())) {
            if (AdPrefs.shouldShowAd(getContext())) {
                // createAdCallback(false) makes the ad's completion open the camera, so the camera
                // opens after the ad rather than alongside it.
                interstitialAd.showAd(requireActivity(), createAdCallback(false));
            } else {
                launchCamera();
            }
        } else {
            ((MainActivity) Objects.requireNonNull(getActivity())).requestStoragePermission();
        }
    }

    /**
     * Same flow as onCameraClicked, but the ad callback and the direct branch open the gallery
     * picker instead.
     */
    private void onGalleryClicked(View view) {
        if (EasyPermissions.hasPermissions(requireActivity(), AppHelper.storagePermission())) {
            if (AdPrefs.shouldShowAd(getContext())) {
                interstitialAd.showAd(requireActivity(), createAdCallback(true));
            } else {
                pickFromGallery();
            }
        } else {
            ((MainActivity) Objects.requireNonNull(getActivity())).requestStoragePermission();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_tattoo, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadAds already ran in onViewCreated; calling it again here swaps in a fresh
        // interstitial manager each time the screen comes back.
        loadAds();

        showNativeAd();
    }

    private void showNativeAd() {
        if (!AdPrefs.isAdFree(getContext())) {
            // nativeAd stays null for ad-free users, and the container is null if the layout lacks
            // it; either case skips showing.
            if (nativeAdContainer != null && nativeAd != null) {
                nativeAd.showAd(nativeAdContainer, false);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setClickListeners();
        loadAds();
    }
}
