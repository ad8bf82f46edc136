package com.app.tattto.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import com.app.tattto.util.AppHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import tatoo.tattoo.design.R;

public class PathAdapter extends BaseAdapter {
    Activity activity;
    LayoutInflater inflater;
    ImageLoader imageLoader;
    ArrayList<String> paths = new ArrayList<>();

    public class PathViewHolder {
        ImageView imageView;
    }

    public PathAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageLoader = AppHelper.initImageLoader(activity);
    }

    public void setPaths(ArrayList<String> newPaths) {
        // A copy of the caller's paths is kept, so later edits to that list show only after
        // another setPaths call.
        try { paths.clear(); paths.addAll(newPaths); } catch (Exception e) { e.printStackTrace(); }
        notifyDataSetChanged();
    }

    public String getItem(int position) { return paths.get(position); }
    public int getCount() { return paths.size(); }
    public long getItemId(int position) { return position; }

    public View getView(int position, View view, ViewGroup parent) {
        PathViewHolder pathViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.layout_images, null);
            pathViewHolder = new PathViewHolder();
            pathViewHolder.imageView = view.findViewById(com.ixvovo.ads.R.id.image);
            view.setTag(pathViewHolder);
        } else { pathViewHolder = (PathViewHolder) view.getTag(); }
        try { Log.e("pos" + position, "path=> " + paths.get(position)); imageLoader.displayImage("file://" + paths.get(position), pathViewHolder.imageView); } catch (Exception e) { e.printStackTrace(); }
        return view;
    }
}
