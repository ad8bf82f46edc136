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

/**
 * Shows each effect as an image from its resource id; the name is not drawn.
 */
public class EffectAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<EffectItem> effects = new ArrayList<>();
    LayoutInflater inflater;

    public class EffectViewHolder {
        private ImageView imageView;
    }

    public EffectAdapter(Activity activity2) {
        this.activity = activity2;
        this.inflater = (LayoutInflater) activity2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setEffects(ArrayList<EffectItem> arrayList) {
        // A null list empties the adapter, since clear runs before addAll throws.
        try { effects.clear(); effects.addAll(arrayList); } catch (Exception e) { e.printStackTrace(); }
        notifyDataSetChanged();
    }

    public EffectItem getItem(int i) { return effects.get(i); }
    public int getCount() { return effects.size(); }
    public long getItemId(int i) { return i; }

    public View getView(int i, View view, ViewGroup viewGroup) {
        EffectViewHolder effectViewHolder;
        // Holders are created only with new rows; a recycled view must come from this adapter so
        // its tag is an EffectViewHolder.
        if (view == null) {
            view = inflater.inflate(R.layout.list_effect, null);
            effectViewHolder = new EffectViewHolder();
            effectViewHolder.imageView = view.findViewById(com.ixvovo.ads.R.id.image);
            view.setTag(effectViewHolder);
        } else { effectViewHolder = (EffectViewHolder) view.getTag(); }
        // A bad resource id is caught, leaving a recycled row with its old image.
        try { effectViewHolder.imageView.setImageResource(effects.get(i).resId); } catch (Exception e) { e.printStackTrace(); }
        return view;
    }
}
