/*
 * Shows the images saved in the app's TattooEditor folder in a grid and opens a viewer when one is
 * tapped. onViewCreated binds the views and sets up the grid adapter. Every onResume rescans the
 * folder, passes the path list to the adapter, switches between the grid and an empty-state text,
 * and posts a bottom banner one second later. onPause removes that pending post. The banner
 * manager is built in onCreateView when the user is not ad-free.
 */
package com.app.tattto.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.tattto.MyWorkViewActivity;
import com.app.tattto.adapter.PathAdapter;
import com.app.tattto.util.AdPrefs;
import com.ixvovo.ads.banner.BannerAdManager;
import com.ixvovo.ads.banner.BannerPlacement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tatoo.tattoo.design.R;

public class MyWorksFragment extends Fragment {

    private GridView gridView;
    private PathAdapter adapter;

    private TextView emptyText;

    private BannerAdManager bannerAd;

    private File[] files;
    /**
     * Reused across scans: loadImages clears and refills it, and the same list object is passed to
     * the adapter.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private FrameLayout adContainer;
    private final Handler bannerHandler = new Handler(Looper.getMainLooper());

    /**
     * Depends on onViewCreated having created the adapter and bound the views, because loadImages
     * ends by changing their visibility.
     */
    private void reloadData() {
        loadImages();
        adapter.setPaths(imagePaths);
    }

    private void loadBannerAd(ViewGroup container) {
        if (!AdPrefs.isAdFree(getContext())) {
            bannerAd = new BannerAdManager(
                    requireActivity(),
                    getString(R.string.banner_my_works_ad_id));
        }
    }

    private void setupGrid() {
        adapter = new PathAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this::onItemClick);
    }

    private void bindViews(View view) {
        emptyText = view.findViewById(R.id.txt_no_item);
        gridView = view.findViewById(R.id.listView);
        adContainer = view.findViewById(R.id.rootView);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openViewer(position);
    }

    private void openViewer(int position) {
        // Any failure to build or start the viewer intent is printed, and the tap does nothing.
        try {
            Intent intent = new Intent(getActivity(), MyWorkViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            List<String> imgPaths = new ArrayList<>();
            imgPaths.clear();
            imgPaths.addAll(imagePaths);
            // The viewer receives every path as a String array along with the tapped index, so it
            // can page through all the images starting at that one.
            String[] imgArr = imgPaths.toArray(new String[imgPaths.size()]);
            intent.putExtra("img_path", imgArr);
            intent.putExtra("position", position);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBannerAd() {
        if (!AdPrefs.isAdFree(getContext())) {
            if (adContainer != null && bannerAd != null) {
                // The banner appears one second after resuming, unless onPause removes the pending
                // post first.
                bannerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyWorksFragment.this.bannerAd.showAd(BannerPlacement.BOTTOM, adContainer);
                    }
                }, 1000);
            }
        }
    }

    public void loadImages() {
        try {
            imagePaths.clear();

            File appDir;
            // From Android R on, the folder sits under the public Pictures directory; before that,
            // it sits at the root of external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "TattooEditor");
            } else {
                appDir = new File(Environment.getExternalStorageDirectory(), "TattooEditor");
            }
            // A missing folder leaves the list empty, and the empty-state text is then shown.
            if (appDir.isDirectory()) {
                // Files are taken in whatever order listFiles returns them, with no sorting or
                // type filter, so every entry in the folder becomes a grid item.
                files = appDir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    imagePaths.add(files[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            // A failure partway through keeps the paths added so far, and the empty state is still
            // updated below.
            e.printStackTrace();
        }
        updateEmptyState();
    }

    public void updateEmptyState() {
        // With at least one path the grid shows and the empty text hides; otherwise the reverse.
        if (imagePaths != null & imagePaths.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            return;
        }
        gridView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Created here, before the view exists; showBannerAd later needs both this manager and the
        // bound container.
        loadBannerAd(container);
        return inflater.inflate(R.layout.fragment_my_works, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadData();
        showBannerAd();
    }

    /** A banner not shown yet is posted again by the next onResume. */
    @Override
    public void onPause() {
        bannerHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupGrid();
    }
}
