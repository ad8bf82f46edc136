/*
 * Lists designer entries read from a bundled JSON asset. When one is chosen, it remembers that
 * entry's sticker path and offers a dialog to take a photo or pick one from the gallery. The
 * sticker path and the chosen image then reach the editor through ImagePickerFragment. The dialog
 * options use the same permission check and optional interstitial as the create screen, and the
 * ad's completion callback opens the selected source.
 */
package com.app.tattto.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tattto.MainActivity;
import com.app.tattto.adapter.DesignerAdapter;
import com.app.tattto.adapter.OnStickerSelectedListener;
import com.app.tattto.model.Designer;
import com.app.tattto.util.AdPrefs;
import com.app.tattto.util.AppHelper;
import com.ixvovo.ads.interstitial.InterstitialAdManager;
import com.google.android.gms.common.util.ArrayUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

import tatoo.tattoo.design.R;

public class GalleryFragment extends ImagePickerFragment implements OnStickerSelectedListener {

    RecyclerView recyclerView;

    ArrayList<Designer> designers = new ArrayList<>();

    /**
     * The adapter reports selections through this field, not through the fragment's own
     * onStickerSelected override.
     */
    private final OnStickerSelectedListener designerSelectListener = this::onDesignerSelected;

    private InterstitialAdManager interstitialAd;

    /**
     * Parses the whole asset as a Designer array with Gson and wraps it in an ArrayList, and the
     * try-with-resources closes the reader when done. A missing asset throws IOException to the
     * caller.
     */
    private ArrayList<Designer> loadDesigners() throws IOException {
        InputStream is = Objects.requireNonNull(getContext()).getAssets().open("designers.json");
        try (InputStreamReader reader = new InputStreamReader(is)) {
            return ArrayUtils.toArrayList(new Gson().fromJson(reader, Designer[].class));
        }
    }

    private void bindRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recyclerViewDesigners);
    }

    @Override
    public void onStickerSelected(String path) {
    }

    /**
     * The sticker path has to be stored before the dialog opens, because openEditor later reads it
     * to add the starting_sticker_path extra.
     */
    private void onDesignerSelected(String path) {
        setStickerPath(path);
        showSelectionDialog();
    }

    private void onCameraOptionClicked(Dialog dialog, View view) {
        // The dialog is dismissed first so it does not stay on screen behind the camera or the ad.
        dialog.dismiss();
        if (EasyPermissions.hasPermissions(getActivity(), AppHelper.storagePermission())) {
            if (AdPrefs.shouldShowAd(getContext())) {
                interstitialAd.showAd(requireActivity(), createAdCallback(false));
            } else {
                launchCamera();
            }
        } else {
            ((MainActivity) getActivity()).requestStoragePermission();
        }
    }

    private void onGalleryOptionClicked(Dialog dialog, View view) {
        dialog.dismiss();
        if (EasyPermissions.hasPermissions(getActivity(), AppHelper.storagePermission())) {
            if (AdPrefs.shouldShowAd(getContext())) {
                interstitialAd.showAd(requireActivity(), createAdCallback(true));
            } else {
                pickFromGallery();
            }
        } else {
            ((MainActivity) getActivity()).requestStoragePermission();
        }
    }

    private void setupRecycler() {
        DesignerAdapter adapter = new DesignerAdapter(designers, getActivity(), designerSelectListener);
        // Throws NullPointerException at once if the layout has no designer list.
        Objects.requireNonNull(recyclerView).setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        Objects.requireNonNull(recyclerView).setLayoutManager(layoutManager);
    }

    private void showSelectionDialog() {
        // Each selection builds a new dialog. The cancel icon only dismisses it and leaves the
        // stored sticker path set.
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_selation);
        LinearLayout llCamera = dialog.findViewById(R.id.txt_camera);
        LinearLayout llGallery = dialog.findViewById(R.id.txt_gallery);

        ImageView imCancel = dialog.findViewById(R.id.txt_cancel);

        imCancel.setOnClickListener(v -> dialog.dismiss());
        llCamera.setOnClickListener(v -> onCameraOptionClicked(dialog, v));
        llGallery.setOnClickListener(v -> onGalleryOptionClicked(dialog, v));
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindRecyclerView(view);
        // Created before the list is set up, so it exists by the time a dialog option can be
        // clicked.
        interstitialAd = new InterstitialAdManager(requireActivity(),
                getString(R.string.interstitial_ad_id));
        try {
            designers = loadDesigners();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setupRecycler();
    }
}
