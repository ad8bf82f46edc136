/*
 * Hosts the tattoo editor. It loads the picture named by the "Imagepath" extra into pictureFrame
 * and layers sticker and text images on saveFrame. It can also apply lookup-filter effects or
 * crop, then draw saveFrame into a bitmap to save or share. One click listener either opens a
 * child screen or starts a ProcessImageTask. Child screens report back through onActivityResult,
 * keyed by request codes 36554 (sticker list), 36555 (text) and 36556 (crop). imagePath is shared
 * state: loadPicture and loadPictureBitmap both decode it again on each call, so a crop result
 * that replaces it also changes what later effects start from.
 */
package com.app.tattto;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import app.rateapp.RateAppHelper;

import com.app.tattto.adapter.EffectAdapter;
import com.app.tattto.adapter.EffectItem;
import com.app.tattto.util.AdPrefs;
import com.app.tattto.util.AppHelper;
import com.app.tattto.util.Logger;
import com.app.tattto.util.PrefsHelper;
import com.app.tattto.view.StickerView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixvovo.ads.interstitial.InterstitialAdManager;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

import photo.view.PictureView;

import tatoo.tattoo.design.R;

import views.HorizontalListView;

public class EditorActivity extends BaseActivity implements ViewToggleListener {
    private InterstitialAdManager interstitialAd;
    private LinearLayout tattoosButton;
    private LinearLayout addTextButton;
    private LinearLayout cropButton;
    private LinearLayout effectButton;
    private ImageView saveButton;
    private ImageView shareButton;
    private ImageView effectIcon;
    private FrameLayout effectPanel;
    /**
     * Null until the first sticker is added. After that it is never set back to null, because
     * clearSelection only turns edit mode off.
     */
    private StickerView selectedSticker;
    /**
     * Created in bindViews, so addSticker can only run once onCreate has bound the views.
     * onBringToFront treats the last entry as the frontmost sticker.
     */
    private ArrayList<View> stickerViews;
    private HorizontalListView effectListView;
    private EffectAdapter effectAdapter;
    /**
     * Replaced by a new instance each time loadPicture decodes successfully. showEffectBitmap
     * draws into whichever instance is current.
     */
    PictureView pictureView;
    private ImageView myWorkButton;
    private String imagePath = null;
    private final String logTag = "Frame Competed";
    /**
     * Read again from the PREF_SAVEDPATH preference before each use, and keeps its old value when
     * that preference is blank.
     */
    private String savedPath = null;
    /**
     * Filled once by loadEffects, so item n sits at list position n.
     */
    private ArrayList<EffectItem> effectItems = new ArrayList<>();
    private FrameLayout pictureFrame;
    /**
     * renderComposite draws this view, and stickers are added to it, so only content inside it
     * reaches the saved image.
     */
    private FrameLayout saveFrame;
    private RateAppHelper rateAppHelper;


    /**
     * Each sticker fills saveFrame (MATCH_PARENT) and becomes the selected one. A null bitmap
     * still adds a sticker, just without a bitmap set. flipOn is true for picked stickers and
     * false for text images.
     */
    private void addSticker(final Bitmap imageBmp, Boolean flipOn) {
        final StickerView sticker = new StickerView(this);
        sticker.setFlipView(flipOn);
        if (imageBmp != null) {
            sticker.setBitmap(imageBmp);
        }
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onRemove() {
                stickerViews.remove(sticker);
                saveFrame.removeView(sticker);
            }

            @Override
            public void onBringToFront(StickerView stickerView) {
                // An index equal to size()-1 means the sticker is already frontmost, so nothing
                // moves. With 3 stickers, index 2 returns early.
                int currentIndex = stickerViews.indexOf(stickerView);
                if (currentIndex == stickerViews.size() - 1) {
                    return;
                }

                StickerView frontSticker = (StickerView) stickerViews.remove(currentIndex);
                // Adding at index size() appends, making this sticker the last and therefore
                // frontmost entry.
                stickerViews.add(stickerViews.size(), frontSticker);
            }

            @Override
            public void onSelected(StickerView stickerView) {
                // Needs selectedSticker to be non-null. That holds because every sticker passes
                // through selectStickerView in addSticker before it can be tapped.
                selectedSticker.setInEdit(false);
                selectedSticker = stickerView;
                selectedSticker.setInEdit(true);
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The sticker is added to the view, then recorded in the list, then selected, so the
        // newest sticker is always the one in edit mode.
        saveFrame.addView(sticker, lp);
        stickerViews.add(sticker);
        selectStickerView(sticker);
    }

    /**
     * Decodes a fresh, EXIF-rotated copy of the base picture on every call, so each effect starts
     * from the unfiltered original instead of stacking on the last one. Returns null for a blank
     * path, a missing file or an undecodable file; only the last case shows a toast.
     */
    private Bitmap loadPictureBitmap() {
        if (imagePath == null || imagePath.trim().length() <= 0) {
            return null;
        }
        File imgFile = new File(imagePath);

        if (imgFile.exists()) {

            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            if (bitmap != null) {
                bitmap = AppHelper.rotateBitmapByExif(bitmap, imagePath.replace("file://", ""));
                return bitmap;
            } else {
                AppHelper.showToast(getActivity(), "Image not found");
            }
        }
        return null;
    }

    private void showSavedToast() {
        AppHelper.showToast(getActivity(), "Image saved successfully.");
    }

    /**
     * Turns edit mode off on the previous sticker first, so selecting never leaves two stickers
     * marked as in edit.
     */
    private void selectStickerView(StickerView stickerView) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = stickerView;
        selectedSticker.setInEdit(true);
    }

    /**
     * Bumps a finish counter kept in preferences. On even counts the rating prompt is offered
     * unless it was dismissed; otherwise non-ad-free users get an interstitial. For example, count
     * 4 offers the rating prompt while count 5 shows the ad, and once the prompt is dismissed
     * every count shows the ad.
     */
    private void onEditorFinished() {
        int count = PrefsHelper.getIntPref(this, "Tattoo Editor:EDITOR_FINISHED_COUNTER", 0) + 1;
        PrefsHelper.putIntPref(this, "Tattoo Editor:EDITOR_FINISHED_COUNTER", count);
        if (count % 2 == 0 && !rateAppHelper.isRateDismissed()) {
            rateAppHelper.showIfNeeded();
        } else {
            if (!AdPrefs.isAdFree(this)) {
                // saveImage shows the saved toast once the file is written, so closing the ad
                // adds none.
                interstitialAd.showAd(this, () -> { });
            }
        }
    }


    /**
     * Makes one EffectItem per entry of array_effect_imgs, using the index as a string id and -1
     * when an entry has no resource. It appends to effectItems, so it is called only once, from
     * bindViews. The TypedArray is recycled after reading, as the platform requires.
     */
    private void loadEffects() {
        TypedArray array = getActivity().getResources().obtainTypedArray(R.array.array_effect_imgs);
        for (int n = 0; n < array.length(); ++n) {
            EffectItem item = new EffectItem("" + n, array.getResourceId(n, -1));
            effectItems.add(item);
        }
        array.recycle();
        effectAdapter.setEffects(effectItems);
    }

    /**
     * Unlike loadPictureBitmap, this replaces what is on screen: it builds a new PictureView
     * around the rotated bitmap, anchored right and vertically centred. It does nothing on a blank
     * path or a missing file.
     */
    private void loadPicture() {
        if (imagePath == null || imagePath.trim().length() <= 0) {
            return;
        }
        File imgFile = new File(imagePath);
        if (imgFile.exists()) {

            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            if (bitmap != null) {

                try {
                    // Clearing first keeps the previous PictureView from staying in the frame
                    // after a crop result reloads the picture.
                    pictureFrame.removeAllViews();

                } catch (Exception e) {
                    e.printStackTrace();
                }


                bitmap = AppHelper.rotateBitmapByExif(bitmap, imagePath.replace("file://", ""));
                pictureView = new PictureView(getActivity(), this);

                pictureView.setPicture(getActivity(), bitmap);

                pictureView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.RIGHT | Gravity.CENTER_VERTICAL));


                pictureFrame.addView(pictureView);

                try {
                    pictureFrame.invalidate();
                } catch (Exception e) {
                }

            } else {
                AppHelper.showToast(getActivity(), "Image not found");
            }
        }
    }

    /**
     * The chosen sticker comes back in onActivityResult under request code 36554. The extras
     * bundle is empty.
     */
    private void openStickerPicker() {
        try {
            Intent i = new Intent(getActivity(), StickerListActivity.class);
            Bundle extras = new Bundle();
            i.putExtras(extras);
            startActivityForResult(i, 36554);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The rendered text image comes back in onActivityResult under request code 36555.
     */
    private void openTextEditor() {
        try {
            Intent i = new Intent(getActivity(), TextActivity.class);
            Bundle extras = new Bundle();
            i.putExtras(extras);
            startActivityForResult(i, 36555);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only turns edit mode off. selectedSticker stays set, so a later onSelected can still reset
     * it.
     */
    private void clearSelection() {
        try {
            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener serves every button, matching the clicked view by identity. The sticker, text
     * and crop branches also hide the effect panel, while save, share and my-work leave it as it
     * is.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tattoosButton) {
                effectIcon.setSelected(false);
                effectPanel.setVisibility(View.GONE);
                openStickerPicker();
            }
            if (v == addTextButton) {
                effectIcon.setSelected(false);
                effectPanel.setVisibility(View.GONE);
                openTextEditor();
            }
            if (v == effectButton) {
                effectIcon.setSelected(true);
                effectPanel.setVisibility(View.VISIBLE);
            }

            if (v == cropButton) {
                effectIcon.setSelected(false);
                effectPanel.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), CropActivity.class);
                Bundle extras = new Bundle();
                // The crop screen gets the current path under the same "Imagepath" key that
                // onCreate reads, and its result arrives as request code 36556.
                extras.putString("Imagepath", imagePath.toString());
                intent.putExtras(extras);
                startActivityForResult(intent, 36556);
            }

            if (v == saveButton) {
                // Edit mode is turned off before rendering, because renderComposite draws
                // saveFrame exactly as it currently looks.
                clearSelection();
                new ProcessImageTask(1).execute();
                // Runs straight after the task is started, not when it finishes, so the counter
                // and the ad do not wait for the file to be written.
                onEditorFinished();
            }

            if (v == shareButton) {
                clearSelection();
                // Action 4 shares the image. This path does not touch the finish counter or show
                // an ad.
                new ProcessImageTask(4).execute();
            }

            if (v == myWorkButton) {
                Intent intent = new Intent(getActivity(), MyWorkActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * Draws saveFrame at its current size into an ARGB_8888 bitmap and returns whatever
     * AppHelper.saveBitmapToPictures returns. Any exception, such as a zero width before layout
     * making createBitmap throw, yields null. The follow-up actions read the file location from
     * PREF_SAVEDPATH, not from this return value.
     */
    public Bitmap renderComposite() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(saveFrame.getWidth(), saveFrame.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            saveFrame.draw(canvas);
            bitmap = AppHelper.saveBitmapToPictures(getActivity(), bitmap);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Must run after setContentView. It also creates stickerViews and fills the effect strip, but
     * it does not touch pictureFrame or saveFrame, which onCreate looks up afterwards.
     */
    private void bindViews() {
        tattoosButton = findViewById(R.id.txt_tattoos);
        addTextButton = findViewById(R.id.txt_addText);
        cropButton = findViewById(R.id.txt_crop);
        effectButton = findViewById(R.id.txt_effect);
        effectPanel = findViewById(R.id.frame_effect);
        effectIcon = findViewById(R.id.img_effect);
        shareButton = findViewById(R.id.img_share);
        saveButton = findViewById(R.id.img_save);
        myWorkButton = findViewById(R.id.img_myWork);


        effectButton.setOnClickListener(clickListener);
        tattoosButton.setOnClickListener(clickListener);
        addTextButton.setOnClickListener(clickListener);
        cropButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        myWorkButton.setOnClickListener(clickListener);


        stickerViews = new ArrayList<>();
        effectListView = findViewById(R.id.listView_effect);
        effectAdapter = new EffectAdapter(getActivity());
        effectListView.setAdapter(effectAdapter);
        loadEffects();

        effectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 shows the original picture; others apply the matching lookup filter
                if (pos != 0) {
                    try {
                        GPUImageTwoInputFilter filter = new GPUImageLookupFilter();
                        // The lookup image is found by name at runtime as "lookup" plus (pos - 1).
                        // For example, position 3 uses lookup2. Any exception in this branch falls
                        // back to showing the original picture.
                        filter.setBitmap(BitmapFactory.decodeResource(getActivity().getResources(), getResources().getIdentifier("lookup" + String.valueOf(pos - 1), "drawable", getPackageName())));
                        GPUImage gpuImage = new GPUImage(EditorActivity.this.getActivity());
                        gpuImage.setImage(loadPictureBitmap());
                        gpuImage.setFilter(filter);
                        // getBitmapWithFilterApplied renders on the calling thread, so the filter
                        // runs on the UI thread before the result is shown.
                        gpuImage.requestRender();
                        showEffectBitmap(gpuImage.getBitmapWithFilterApplied());
                        loader.dismiss();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            showEffectBitmap(loadPictureBitmap());
                        } catch (Exception o) {
                            o.printStackTrace();
                        }

                    }
                } else {
                    try {
                        showEffectBitmap(loadPictureBitmap());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }
        });

    }

    /**
     * Swaps the bitmap inside the current PictureView rather than rebuilding it, so the view keeps
     * its place in pictureFrame. A null bitmap only shows a toast.
     */
    private void showEffectBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            pictureView.setPicture(getActivity(), bitmap);
            try {
                pictureView.invalidate();
                pictureFrame.invalidate();
            } catch (Exception e) {

            }

        } else if (bitmap == null) {
            AppHelper.showToast(getActivity(), "Image not found");
        }
    }

    /**
     * pictureView is created with this activity as its second argument; any toggle it reports
     * simply takes sticker edit mode off.
     */
    @Override
    public void onToggle(View v, Boolean pressed) {
        clearSelection();
    }

    /**
     * Called after a successful render. If PREF_SAVEDPATH is non-blank, it passes that file to
     * AppHelper.scanFile and shows the saved toast; a blank preference shows nothing.
     */
    public void saveImage() {

        Logger.logError("SaveImage", "SaveImage");


        try {

            if (PrefsHelper.getStringPref(getActivity(), "Tattoo Editor:PREF_SAVEDPATH", "") != null
                    && PrefsHelper.getStringPref(getActivity(), "Tattoo Editor:PREF_SAVEDPATH", "")
                    .trim().length() > 0) {
                savedPath = PrefsHelper.getStringPref(getActivity(), "Tattoo Editor:PREF_SAVEDPATH", "");
                File file = new File(savedPath);
                AppHelper.scanFile(getActivity(), file);

                showSavedToast();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAsWallpaper() {

        Logger.logError("SetAs", "SetAs");


        Intent intent = null;
        try {

            if (PrefsHelper.getStringPref(getActivity(), "Tattoo Editor:PREF_SAVEDPATH", "") != null
                    && PrefsHelper.getStringPref(getActivity(), "Tattoo Editor:PREF_SAVEDPATH", "")
                    .trim().length() > 0) {
                savedPath = PrefsHelper.getStringPref(getActivity(), "Tattoo Editor:PREF_SAVEDPATH", "");
            }
            intent = new Intent(Intent.ACTION_ATTACH_DATA);

            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(Uri.parse("file://" + savedPath), "image/*");
            intent.putExtra("mimeType", "image/*");
            startActivity(Intent.createChooser(intent, "Set as:"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the saved file through a FileProvider content URI together with a store-link text. If
     * savedPath is still null, new File(null) throws NullPointerException, the catch absorbs it,
     * and no chooser opens.
     */
    public void shareImage() {

        Intent sharingIntent = null;

        try {

            if (PrefsHelper.getStringPref(getActivity(), "Tattoo Editor:PREF_SAVEDPATH", "") != null
                    && PrefsHelper.getStringPref(getActivity(), "Tattoo Editor:PREF_SAVEDPATH", "")
                    .trim().length() > 0) {
                savedPath = PrefsHelper.getStringPref(getActivity(), "Tattoo Editor:PREF_SAVEDPATH", "");
            }
            sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download App(Free):  http://play.google.com/store/apps/details?id=" + getPackageName());
            sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), AppHelper.FILE_PROVIDER_AUTHORITY, new File(savedPath)));
            // Without this flag the receiving app could not read the content URI.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Logger.logError("", "file://" + imagePath);
            startActivity(Intent.createChooser(sharingIntent, "Share Support Image"));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Renders the edited picture off the UI thread, then saves (1), sets as (3) or shares (4) it
    private class ProcessImageTask extends AsyncTask<Integer, Void, Boolean> {
        /**
         * Chosen by the caller. Any value other than 1, 3 or 4 still renders but does nothing
         * afterwards.
         */
        int action;

        public ProcessImageTask(int action) {
            super();
            this.action = action;
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            Bitmap composite = EditorActivity.this.renderComposite();
            // Success needs a non-null bitmap with bytes. onPostExecute runs the action only on
            // success.
            if (composite != null && composite.getByteCount() > 0) {
                Logger.logError("ProcessImageTask", "doInBackground=true");
                return true;
            }
            Logger.logError("ProcessImageTask", "doInBackground=false");
            return false;
        }

        @Override
        protected void onCancelled(Boolean result) {
            super.onCancelled(result);
            Logger.logError("ProcessImageTask", "onCancelled arg");
            loader.dismiss();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            Logger.logError("ProcessImageTask", "onPostExecute");
            loader.dismiss();
            // A failed render returns quietly, with no toast and no action.
            if (!result) {
                return;
            }
            switch (action) {
                case 1:
                    saveImage();
                    break;
                case 3:
                    setAsWallpaper();
                    break;
                case 4:
                    shareImage();
                    break;
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Logger.logError("ProcessImageTask", "onCancelled");
            loader.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loader.run();
            Logger.logError("ProcessImageTask", "onPreExecute");
        }
    }

    /**
     * Each branch acts only on RESULT_OK, non-null data and the expected extra key, and ignores
     * anything else. If getExtras() is null, containsKey throws, and the branch's catch absorbs
     * it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logError("requestCode=" + requestCode, "resultCode=" + resultCode);
        switch (requestCode) {
            case 36554:
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            if (data.getExtras().containsKey("image")) {
                                String sticker_path = (String) data.getExtras().get("image");
                                Logger.logError(logTag, "sticker_path : " + sticker_path);
                                // Picked stickers come back as a path in "image" and are added
                                // with flipOn true.
                                imageLoader.loadImage(sticker_path, new SimpleImageLoadingListener() {
                                    @Override
                                    public void onLoadingComplete(String path, View view, Bitmap bmp) {
                                        addSticker(bmp, true);
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Text images are read from a local file and added with flipOn false. A null decode is
            // only logged and still added, which addSticker allows.
            case 36555:
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            if (data.getExtras().containsKey("image")) {
                                String sticker_path = (String) data.getExtras().get("image");
                                Logger.logError(logTag, "sticker_path : " + sticker_path);
                                try {
                                    File imgFile = new File(sticker_path);
                                    if (imgFile.exists()) {

                                        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        if (bitmap == null)
                                            Logger.logError("bmp", "Null");

                                        addSticker(bitmap, false);
                                    } else {
                                        Logger.logError("imgFile.exists()", "=" + imgFile.exists());
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Logger.logError("Exception", "xxxxxxxxxxxxxxxxxxxxxxxx");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // imagePath is overwritten before the existence check, so even a missing cropped file
            // changes the path that later effects and crops use. The bitmap decoded here is only
            // checked for logging, and loadPicture decodes the file again.
            case 36556:
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            if (data.getExtras().containsKey("imageUri")) {
                                imagePath = (String) data.getExtras().get("imageUri");
                                Logger.logError(logTag, "image_path : " + imagePath);
                                try {
                                    File imgFile = new File(imagePath);
                                    if (imgFile.exists()) {

                                        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        if (bitmap == null)
                                            Logger.logError("bmp", "Null");
                                        loadPicture();
                                    } else {
                                        Logger.logError("imgFile.exists()", "=" + imgFile.exists());
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Logger.logError("Exception", "xxxxxxxxxxxxxxxxxxxxxxxx");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        bindViews();

        pictureFrame = findViewById(R.id.layout_frame_pic);
        saveFrame = findViewById(R.id.save_frame);

        // Both helpers are built before any button can be pressed, since onEditorFinished uses
        // them on the first save.
        rateAppHelper = new RateAppHelper(this, getString(com.ixvovo.ads.R.string.app_name));
        interstitialAd = new InterstitialAdManager(this, getString(R.string.interstitial_ad_id));

        try {
            Bundle extras = getIntent().getExtras();
            // If the intent has no extras, containsKey throws NullPointerException, and the catch
            // below finishes the activity. finish() does not stop the rest of onCreate, so
            // loadPicture still runs and returns early on a null path.
            if (extras.containsKey("Imagepath")) {
                this.imagePath = extras.getString("Imagepath");
                Logger.logError("CroppedImagePath", "" + imagePath);
                if (imagePath == null) {
                    finish();
                }
            } else {
                finish();
            }
            // Optional: a sticker to place as soon as the editor opens, added with flipOn true.
            if (extras.containsKey("starting_sticker_path")) {
                String startingStickerPath = extras.getString("starting_sticker_path");
                imageLoader.loadImage(startingStickerPath, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String path, View view, Bitmap bmp) {
                        addSticker(bmp, true);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        loadPicture();
        trackScreen(this.getLocalClassName(), null);


        pictureFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only down and up events end sticker editing; moves and other events pass through
                // untouched.
                int action = event.getActionMasked();
                // Returning false leaves the touch unconsumed, so it still goes on to other
                // handlers.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) { clearSelection(); }
                return false;
            }
        });

    }
}
