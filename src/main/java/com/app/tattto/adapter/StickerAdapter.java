package com.app.tattto.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import com.app.tattto.util.AppHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import tatoo.tattoo.design.R;

public class StickerAdapter extends BaseAdapter {
    Activity activity;
    ImageLoader imageLoader;
    LayoutInflater inflater;
    ArrayList<AssetImage> stickers = new ArrayList<>();

    public class StickerViewHolder {
        ImageView imageView = null;

        public StickerViewHolder() {
        }
    }

    public StickerAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageLoader = AppHelper.initImageLoader(activity);
    }

    /**
     * Copies the entries into the adapter's own list and notifies observers even if the copy
     * failed; a null argument, for example, leaves the list empty.
     */
    public void setStickers(ArrayList<AssetImage> newStickers) {
        try {
            this.stickers.clear();
            this.stickers.addAll(newStickers);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public AssetImage getItem(int position) {
        return this.stickers.get(position);
    }

    public int getCount() {
        return this.stickers.size();
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        StickerViewHolder stickerViewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.list_sticker, null);
            stickerViewHolder = new StickerViewHolder();
            stickerViewHolder.imageView = view.findViewById(R.id.image_mask);
            view.setTag(stickerViewHolder);
        } else {
            stickerViewHolder = (StickerViewHolder) view.getTag();
        }
        try {
            this.imageLoader.displayImage("assets://" + this.stickers.get(position).folder + "/" + this.stickers.get(position).fileName, stickerViewHolder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
