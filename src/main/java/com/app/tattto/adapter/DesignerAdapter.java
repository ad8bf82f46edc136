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

/**
 * One card per designer: a name, a follow link and a grid of the stickers in that designer's asset
 * folder.
 */
public class DesignerAdapter extends RecyclerView.Adapter<DesignerAdapter.DesignerViewHolder> {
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
     * Each file listed in the asset folder becomes an AssetImage whose id is its index as text,
     * e.g. the third file gets "2".
     */
    private void loadImages(String str, StickerAdapter stickerAdapter) {
        ArrayList list = new ArrayList();
        ArrayList listAssets = new ArrayList<>(AppHelper.listAssets(this.activity, str));
        for (int i = 0; i < listAssets.size(); i++) {
            list.add(new AssetImage(i + "", str, (String) listAssets.get(i), null));
        }
        stickerAdapter.setStickers(list);
    }

    private void openInstagram(int i, View view) {
        Uri parse = Uri.parse(((Designer) this.designers.get(i)).getInstagramUrl());
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(parse);
        this.activity.startActivity(intent);
    }

    private void onGalleryItemClick(StickerAdapter stickerAdapter, AdapterView adapterView, View view, int i, long j) {
        listener.onStickerSelected("assets://" + stickerAdapter.getItem(i).folder + "/" + stickerAdapter.getItem(i).fileName);
    }

    @Override
    public void onBindViewHolder(DesignerViewHolder designerViewHolder, int i) {
        designerViewHolder.designerName.setText(this.activity.getString(R.string.designer_name, new Object[]{((Designer) this.designers.get(i)).getName()}));
        // The lambda captures the bound position, so the link opened belongs to the designer bound
        // here.
        designerViewHolder.followButton.setOnClickListener(view -> openInstagram(i, view));
        // A new grid adapter on every bind, so a recycled card never keeps the previous designer's
        // stickers; the click lambda holds this same adapter.
        StickerAdapter stickerAdapter = new StickerAdapter(this.activity);
        designerViewHolder.gallery.setAdapter(stickerAdapter);
        designerViewHolder.gallery.setOnItemClickListener((adapterView, view, position, id) -> onGalleryItemClick(stickerAdapter, adapterView, view, position, id));
        loadImages(this.designers.get(i).getAssetsName(), stickerAdapter);
    }

    @Override
    public DesignerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        return new DesignerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gallery_main_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.designers.size();
    }
}
