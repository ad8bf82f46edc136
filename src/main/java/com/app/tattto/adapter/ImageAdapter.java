/*
 * Shows the photos of DesignerResponse image records in an AdapterView and fetches each one by its
 * photo URI through the image loader from AppHelper. Each row first shows a placeholder drawable
 * and then the loaded bitmap once loading finishes. setImages replaces the list and refreshes, and
 * rows are reused through a holder kept in the view tag.
 */
package com.app.tattto.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import com.app.tattto.util.AppHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import tatoo.tattoo.design.R;

public class ImageAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<DesignerResponse.ImageInfo> images = new ArrayList<>();
    LayoutInflater inflater;
    ImageLoader imageLoader;

    public class ImageHolder {
        ImageView imageView;
    }

    public ImageAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageLoader = AppHelper.initImageLoader(activity);
    }

    public void setImages(ArrayList<DesignerResponse.ImageInfo> newImages) {
        try { images.clear(); images.addAll(newImages); } catch (Exception e) { e.printStackTrace(); }
        notifyDataSetChanged();
    }

    public DesignerResponse.ImageInfo getItem(int position) { return images.get(position); }
    public int getCount() { return images.size(); }
    public long getItemId(int position) { return position; }

    public View getView(int position, View view, ViewGroup parent) {
        ImageHolder imageHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.layout_images, null);
            imageHolder = new ImageHolder();
            imageHolder.imageView = view.findViewById(com.ixvovo.ads.R.id.image);
            view.setTag(imageHolder);
        } else { imageHolder = (ImageHolder) view.getTag(); }
        // Resetting to the placeholder first keeps a reused row from showing the previous item's
        // photo while the new one loads.
        imageHolder.imageView.setImageResource(R.drawable.placeholder);
        // The completion listener sets the loaded bitmap on the holder's image view, and any
        // exception thrown while starting the load is only printed.
        try { imageLoader.displayImage(images.get(position).photo, imageHolder.imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) { imageHolder.imageView.setImageBitmap(bitmap); }
        }); } catch (Exception e) { e.printStackTrace(); }
        return view;
    }
}
