/*
 * Lists font entries in an AdapterView, showing every row as the same default sample text set in
 * that entry's typeface, which FontLoader loads from the entry's path. Rows are reused through a
 * holder kept in the view tag, and setFonts replaces the list and refreshes.
 */
package com.app.tattto.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import com.app.tattto.util.FontLoader;

import tatoo.tattoo.design.R;

public class FontAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<FontEntry> fonts = new ArrayList<>();
    LayoutInflater inflater;

    public class FontViewHolder {
        private TextView label;
    }

    public FontAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setFonts(ArrayList<FontEntry> newFonts) {
        // A copy is kept, so the caller's list is not retained and later edits to it are not seen.
        try { fonts.clear(); fonts.addAll(newFonts); } catch (Exception e) { e.printStackTrace(); }
        notifyDataSetChanged();
    }

    public FontEntry getItem(int position) { return fonts.get(position); }
    public int getCount() { return fonts.size(); }
    public long getItemId(int position) { return position; }

    public View getView(int position, View view, ViewGroup parent) {
        FontViewHolder fontViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_font, null);
            fontViewHolder = new FontViewHolder();
            fontViewHolder.label = view.findViewById(R.id.txt_font);
            view.setTag(fontViewHolder);
        } else { fontViewHolder = (FontViewHolder) view.getTag(); }

        try {
            fontViewHolder.label.setText(activity.getString(R.string.Text_Default));
            // The typeface is loaded on every getView call, including for reused rows; a failure
            // is only printed and leaves the typeface the row already had.
            fontViewHolder.label.setTypeface(FontLoader.loadFont(activity, fonts.get(position).path.toString()));
        } catch (Exception e) { e.printStackTrace(); }
        return view;
    }
}
