/*
 * Supplies effect items to an AdapterView and shows each one as the drawable named by its resource
 * id. setEffects replaces the contents and triggers a refresh, and getView reuses rows through a
 * holder stored in the view tag.
 */
package com.app.tattto.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import tatoo.tattoo.design.R;

public class EffectAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<EffectItem> effects = new ArrayList<>();
    LayoutInflater inflater;

    public class EffectViewHolder {
        private ImageView imageView;
    }

    public EffectAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setEffects(ArrayList<EffectItem> newEffects) {
        // Copies into the adapter's own list, so later changes to the caller's list are not seen;
        // a null argument is caught after the clear and leaves the list empty.
        try { effects.clear(); effects.addAll(newEffects); } catch (Exception e) { e.printStackTrace(); }
        notifyDataSetChanged();
    }

    public EffectItem getItem(int position) { return effects.get(position); }
    public int getCount() { return effects.size(); }
    public long getItemId(int position) { return position; }

    public View getView(int position, View view, ViewGroup parent) {
        EffectViewHolder effectViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_effect, null);
            effectViewHolder = new EffectViewHolder();
            effectViewHolder.imageView = view.findViewById(com.ixvovo.ads.R.id.image);
            view.setTag(effectViewHolder);
        } else { effectViewHolder = (EffectViewHolder) view.getTag(); }
        // A failure to set the drawable is only printed, and the row keeps whatever image it
        // already had.
        try { effectViewHolder.imageView.setImageResource(effects.get(position).resId); } catch (Exception e) { e.printStackTrace(); }
        return view;
    }
}
