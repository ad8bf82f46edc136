package com.app.tattto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.tattto.adapter.AssetImage;
import com.app.tattto.adapter.StickerAdapter;
import com.app.tattto.util.AppHelper;

import java.util.ArrayList;

import tatoo.tattoo.design.R;

public class StickerListActivity extends BaseActivity {

    private GridView gridView;
    private StickerAdapter stickerAdapter;
    /**
     * Asset folder whose stickers fill the grid. It starts as oldschool, matching the icon
     * selected in bindViews.
     */
    private String selectedCategory = "oldschool";
    private LinearLayout loveTab;
    private LinearLayout dragonTab;
    private LinearLayout flowerTab;
    private LinearLayout otherTab;

    private ImageView dragonIcon;
    private ImageView oldschoolIcon;
    private ImageView loveIcon;
    private ImageView coolIcon;

    /**
     * Both lists are refilled in place by loadStickers; stickers is the list handed to the
     * adapter.
     */
    private ArrayList<AssetImage> stickers = new ArrayList<>();
    private ArrayList<String> stickerNames = new ArrayList<>();

    public View.OnClickListener categoryClickListener = new View.OnClickListener() {

        public void onClick(View view) {
            // Each tab maps to a folder and one icon: txt_dragon loads love, txt_flower loads
            // dragon, txt_love loads oldschool and txt_other loads cool. Only that folder's icon
            // is selected.
            switch (view.getId()) {
                case R.id.txt_dragon: {
                    selectedCategory = "love";
                    dragonIcon.setSelected(false);
                    oldschoolIcon.setSelected(false);
                    loveIcon.setSelected(true);
                    coolIcon.setSelected(false);
                    break;
                }
                case R.id.txt_flower: {
                    selectedCategory = "dragon";
                    dragonIcon.setSelected(true);
                    oldschoolIcon.setSelected(false);
                    loveIcon.setSelected(false);
                    coolIcon.setSelected(false);
                    break;
                }
                case R.id.txt_love: {
                    selectedCategory = "oldschool";
                    dragonIcon.setSelected(false);
                    oldschoolIcon.setSelected(true);
                    loveIcon.setSelected(false);
                    coolIcon.setSelected(false);
                    break;
                }
                case R.id.txt_other: {
                    selectedCategory = "cool";
                    dragonIcon.setSelected(false);
                    oldschoolIcon.setSelected(false);
                    loveIcon.setSelected(false);
                    coolIcon.setSelected(true);
                    break;
                }
                default:
                    // Any other view leaves the grid unchanged.
                    return;
            }
            loadStickers(selectedCategory);
            onCategoryChanged();
        }
    };

    private void loadStickers(String category) {
        stickers.clear();
        stickerNames.clear();

        stickerNames.addAll(AppHelper.listAssets(getActivity(), category));
        for (int i = 0; i < stickerNames.size(); i++) {
            // The loop index becomes the id, so three files in cool get ids 0, 1 and 2, in the
            // order listAssets returned them.
            AssetImage sticker = new AssetImage("" + i, category, stickerNames.get(i), null);
            stickers.add(sticker);
        }
        stickerAdapter.setStickers(stickers);
        try {
            // Scrolls back to the first sticker after a category switch.
            gridView.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPreInit() {
    }

    private void bindViews() {
        loveTab = findViewById(R.id.txt_love);
        dragonTab = findViewById(R.id.txt_dragon);
        flowerTab = findViewById(R.id.txt_flower);
        otherTab = findViewById(R.id.txt_other);

        dragonIcon = findViewById(R.id.img_textdragon);
        coolIcon = findViewById(R.id.img_textcool);
        loveIcon = findViewById(R.id.img_textlove);
        oldschoolIcon = findViewById(R.id.img_textoldschool);
        oldschoolIcon.setSelected(true);
        gridView = findViewById(R.id.listView);
        stickerAdapter = new StickerAdapter(getActivity());
        gridView.setAdapter(stickerAdapter);
        loveTab.setOnClickListener(categoryClickListener);
        dragonTab.setOnClickListener(categoryClickListener);
        flowerTab.setOnClickListener(categoryClickListener);
        otherTab.setOnClickListener(categoryClickListener);
    }

    private void onCategoryChanged() {

    }

    private void onStickerSelected(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent();
        int resultCode = Activity.RESULT_CANCELED;

        // Folder and file name must both be non-empty to build a path; otherwise the result stays
        // RESULT_CANCELED.
        if (AppHelper.isNotEmptyString(stickerAdapter.getItem(position).folder) && AppHelper.isNotEmptyString(stickerAdapter.getItem(position).fileName)) {
            resultCode = Activity.RESULT_OK;
            intent.putExtra("image", "assets://" + stickerAdapter.getItem(position).folder + "/" + stickerAdapter.getItem(position).fileName);
        }

        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super, which finishes the activity, so the caller gets a cancel
        // with an empty Intent.
        setResult(Activity.RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_image);
        // Views and the adapter are bound first, because loadStickers hands its list to the
        // adapter and resets the grid.
        bindViews();
        onPreInit();

        selectedCategory = "oldschool";
        loadStickers("oldschool");

        gridView.setOnItemClickListener((parent, view, position, id) -> onStickerSelected(parent, view, position, id));

        trackScreen(getLocalClassName(), null);
    }

}
