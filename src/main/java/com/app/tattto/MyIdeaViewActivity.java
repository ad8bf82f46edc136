/*
 * Shows one idea image by URL in a zoomable view and lets the user save or share it. Both buttons
 * record the wanted action in pendingAction and start an ImageDownloadTask that fetches the URL
 * again, decodes it to a bitmap and saves it through AppHelper. When the task finishes it closes
 * the progress dialog and, for share, sends the saved file through a FileProvider URI. The
 * progress dialog is also dismissed on pause, resume and destroy.
 */
package com.app.tattto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.app.tattto.util.AppHelper;
import com.app.tattto.util.Logger;
import com.ixvovo.ads.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import views.ZoomableImageView;

public class MyIdeaViewActivity extends BaseActivity {
    private String imageUrl;
    private ZoomableImageView imageView;
    private ImageView saveButton;
    private ImageView shareButton;

    /**
     * 0 means save and 1 means share. The field is read when a download finishes, not when it
     * starts, so the latest click decides what every unfinished task does.
     */
    private int pendingAction = 0;


    private void onInitComplete() {
        
    }

    private void onSaveComplete() {
        
    }

    private void bindViews() {
        imageView = findViewById(R.id.image);
        saveButton = findViewById(tatoo.tattoo.design.R.id.img_save);
        shareButton = findViewById(tatoo.tattoo.design.R.id.img_share);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 0;
                // Each click starts a new download of imageUrl, which onCreate must already have
                // set.
                new ImageDownloadTask().execute(imageUrl);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 1;
                new ImageDownloadTask().execute(imageUrl);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(tatoo.tattoo.design.R.layout.activity_my_idea_view);
        bindViews();

        try {
            // With no extras the screen closes at once; with extras but no usable ImageUrl it
            // stays open with no image shown.
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("ImageUrl")) {
                    imageUrl = getIntent().getStringExtra("ImageUrl");
                    if (AppHelper.isNotEmptyString(imageUrl)) {
                        imageLoader.displayImage(imageUrl, imageView);
                    }
                }
            } else {
                finish();
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        trackScreen(getLocalClassName(), null);
        onInitComplete();
    }


    private class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Set in doInBackground and read in onPostExecute, which runs after it.
         */
        String fileName = "";

        @Override
        protected Bitmap doInBackground(String... urls) {
            String url = urls[0];
            // The saved file name is the URL's last path segment; for example, a URL ending in
            // /img/rose.png gives rose.png.
            fileName = url.substring(url.lastIndexOf('/') + 1);

            Bitmap bitmap = null;
            try {
                // try-with-resources closes the stream. A network error or undecodable data gives
                // a null bitmap, which onPostExecute reports as a failure.
                try (InputStream stream = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(stream);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            try {
                if (result != null) {
                    // The returned path is the file that a share sends.
                    String path = AppHelper.saveBitmap(getActivity(), fileName, result);
                    AppHelper.showToast(getActivity(), "Downloading Successfully");
                    progressDialog.dismiss();
                    if (pendingAction == 1) {
                        Logger.logError("ShareImage", "SharImage");
                        try {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/*");
                            share.putExtra(Intent.EXTRA_TEXT, "Tattoo Editor:");
                            // FileProvider turns the saved file into a content URI, and
                            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it.
                            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), AppHelper.FILE_PROVIDER_AUTHORITY, new File(path)));
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Logger.logError("", "file://" + path);

                            startActivity(Intent.createChooser(share, "Share Image"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // For save the file is already written, so only the empty hook runs.
                        onSaveComplete();
                    }
                } else {
                    AppHelper.showToast(getActivity(), "Downloading failed");
                    progressDialog.dismiss();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            try {
                AppHelper.showToast(getActivity(), "Downloading cancelled");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The dialog belongs to the base class; if showing it throws, the error is printed
                // and the download still runs.
                progressDialog.setTitle("Download");
                progressDialog.setMessage("Please wait while download");
                progressDialog.setIndeterminate(false);
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissal is repeated in onPause and onResume, so no leftover dialog stays on screen
        // when the activity is left or comes back; errors are printed and ignored.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
