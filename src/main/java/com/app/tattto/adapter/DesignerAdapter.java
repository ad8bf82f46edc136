package com.app.tattto.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.tattto.model.Designer;
import com.app.tattto.view.ExtendedGridView;
import com.app.tattto.util.AppHelper;

import java.util.ArrayList;

import tatoo.tattoo.design.R;

public class DesignerAdapter extends RecyclerView.Adapter<DesignerAdapter.DesignerViewHolder> {
    /**
     * Caches the three child views of a gallery_main_item row so that binding does not look them
     * up again.
     */
    static class DesignerViewHolder extends RecyclerView.ViewHolder {
        TextView designerName;
        TextView followButton;
        ExtendedGridView gallery;

        DesignerViewHolder(View view) {
            super(view);
            this.designerName = view.findViewById(R.id.textViewDesignerName);
            this.followButton = view.findViewById(R.id.textViewFollow);
            this.gallery = view.findViewById(R.id.gridViewGalleryMain);
        }
    }

    private final Activity activity;
    private final ArrayList<Designer> designers;
    private OnStickerSelectedListener listener;

    public DesignerAdapter(ArrayList<Designer> designers, Activity activity, OnStickerSelectedListener listener) {
        this.designers = designers;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Wraps each file name in the folder as an AssetImage whose id is its index as a string, so
     * the third file gets id "2" and no thumbnail, then replaces the adapter's contents.
     */
    private void loadImages(String folder, StickerAdapter stickerAdapter) {
        ArrayList<AssetImage> list = new ArrayList<>();
        ArrayList<String> listAssets = new ArrayList<>(AppHelper.listAssets(this.activity, folder));
        for (int i = 0; i < listAssets.size(); i++) {
            list.add(new AssetImage(i + "", folder, listAssets.get(i), null));
        }
        stickerAdapter.setStickers(list);
    }

    private void openInstagram(int position, View view) {
        Uri uri = Uri.parse(this.designers.get(position).getInstagramUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        this.activity.startActivity(intent);
    }

    private void onGalleryItemClick(StickerAdapter stickerAdapter, AdapterView parent, View view, int position, long id) {
        listener.onStickerSelected("assets://" + stickerAdapter.getItem(position).folder + "/" + stickerAdapter.getItem(position).fileName);
    }

    @Override
    public void onBindViewHolder(DesignerViewHolder holder, int position) {
        holder.designerName.setText(this.activity.getString(R.string.designer_name, this.designers.get(position).getName()));
        holder.followButton.setOnClickListener(view -> openInstagram(position, view));
        // A new StickerAdapter on every bind keeps a recycled row from showing the previous
        // designer's images, at the cost of listing the assets again each time.
        StickerAdapter stickerAdapter = new StickerAdapter(this.activity);
        holder.gallery.setAdapter(stickerAdapter);
        holder.gallery.setOnItemClickListener((parent, view, itemPosition, id) -> onGalleryItemClick(stickerAdapter, parent, view, itemPosition, id));
        loadImages(this.designers.get(position).getAssetsName(), stickerAdapter);
    }

    @Override
    public DesignerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DesignerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_main_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.designers.size();
    }
}
