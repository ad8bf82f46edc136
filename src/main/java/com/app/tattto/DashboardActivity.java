/*
 * Lets the user pick a photo from the camera or the gallery and opens EditorActivity on its file
 * path; other tiles share a store link, rate the app or show MyWorkActivity. A click on the start
 * tile opens a chooser dialog; camera and gallery results come back through onActivityResult,
 * keyed by request code, and both end in setImageFromFile and then openEditor. The imageFile and
 * imagePath fields carry the chosen image between these steps. onCreate also asks for storage
 * permission and, when online, posts a device registration whose reply is only logged.
 */
package com.app.tattto;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.app.tattto.base.BaseActivity;
import com.app.tattto.util.ApiParams;
import com.app.tattto.util.AppHelper;
import com.app.tattto.util.ConfirmDialog;
import com.app.tattto.util.FileUtils;
import com.app.tattto.util.Logger;
import com.app.tattto.util.PrefsHelper;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import tatoo.tattoo.design.R;

public class DashboardActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * One listener serves every tile and tells them apart by reference, so a view that is not
     * stored in one of the fields below never matches a branch; initViews attaches it to four
     * views.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == ideaLayout) {
                shareApp();
            } else if (v == rateView) {
                // Opens this app's own store listing, identified by its package name.
                AppHelper.openMarket(getActivity(), getPackageName());
                return;
            } else if (v == myWorkLayout) {
                Intent intent = new Intent(getActivity(), MyWorkActivity.class);
                startActivity(intent);
                return;
            } else if (v == startLayout) {
                try {
                    // A title-less dialog offering camera, gallery or cancel; a layout or
                    // view-lookup failure is caught and logged, so a tap then does nothing
                    // visible.
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_image_selation);
                    LinearLayout ll_txt_camera = dialog.findViewById(R.id.txt_camera);
                    LinearLayout ll_txt_gallery = dialog.findViewById(R.id.txt_gallery);
                    ImageView txt_cancel = dialog.findViewById(R.id.txt_cancel);

                    txt_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    ll_txt_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both choices dismiss the dialog before acting. Without permission
                            // the action is not run afterwards: onPermissionsGranted only logs, so
                            // the user must tap again once access is granted.
                            dialog.dismiss();
                            if (EasyPermissions.hasPermissions(getActivity(), AppHelper.storagePermission())) {
                                openCamera();
                            } else {
                                requestStoragePermission();
                            }
                        }
                    });
                    ll_txt_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (EasyPermissions.hasPermissions(getActivity(), AppHelper.storagePermission())) {
                                openGallery();
                            } else {
                                requestStoragePermission();
                            }
                        }
                    });
                    dialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            } else if (v == app1Layout) {
                if (!AppHelper.isNetworkAvailable(getActivity())) {
                    AppHelper.showToast(getActivity(), getString(R.string.connection_required));

                } else {
                    // The package name comes from preferences; when the key is absent the default
                    // is this app's own package, so its own listing opens.
                    AppHelper.openMarket(getActivity(), PrefsHelper.getStringPref(getActivity(), "Tattoo Editor:PREF_APP_PACKAGE_1", getPackageName()));
                }
            } else if (v == app2Layout) {
                if (!AppHelper.isNetworkAvailable(getActivity())) {
                    AppHelper.showToast(getActivity(), getString(R.string.connection_required));

                } else {
                    AppHelper.openMarket(getActivity(), PrefsHelper.getStringPref(getActivity(), "Tattoo Editor:PREF_APP_PACKAGE_2", getPackageName()));
                }
            } else if (v == app3Layout) {
                if (!AppHelper.isNetworkAvailable(getActivity())) {
                    AppHelper.showToast(getActivity(), getString(R.string.connection_required));

                } else {
                    AppHelper.openMarket(getActivity(), PrefsHelper.getStringPref(getActivity(), "Tattoo Editor:PREF_APP_PACKAGE_3", getPackageName()));
                }
            }
        }
    };
    private ConfirmDialog confirmDialog;
    private final String TAG = "DashboardActivity";
    private String imagePath;
    private FrameLayout ideaLayout, startLayout, myWorkLayout;
    private TextView rateView;
    private LinearLayout app3Layout;
    private LinearLayout app2Layout;
    private LinearLayout app1Layout;
    private File imageFile;
    private ProgressDialog loadingDialog;
    /**
     * Set only from the edited-image result (request code 36553) before being copied into
     * imagePath.
     */
    private String pendingImagePath = null;
    /**
     * Store listing prefix; shareApp appends a package id to form the full link.
     */
    private String storeUrl = "https://play.google" +
            ".com/store/apps/details?id=";

    /**
     * Fields are initialised before this body runs, so clickListener already exists here.
     */
    public DashboardActivity() {
        this.confirmDialog = new ConfirmDialog();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Logger.logDebug("EasyPermissions", "onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Logger.logDebug("EasyPermissions", "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("requestCode=" + requestCode, "resultCode=" + resultCode);
        switch (requestCode) {
            // image picked from the gallery
            case 36551:
                try {
                    // A cancelled pick or a result without a Uri leaves state unchanged and shows
                    // nothing.
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            if (data.getData() != null) {
                                Uri tmp_imageUri = data.getData();
                                Logger.logDebug(TAG, "tmp_fileUri : " + tmp_imageUri.getPath());
                                // If the Uri cannot be resolved to a path, imageFile is null and
                                // setImageFromFile shows its toast.
                                String path = FileUtils.getPath(getActivity(), tmp_imageUri);
                                imageFile = path == null ? null : new File(path);
                                Logger.logDebug(TAG, "fileUri : " + path);
                                setImageFromFile();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure clears imagePath, so a later openEditor call would refuse to
                    // continue.
                    imagePath = "";
                }
                break;

            // image captured by the camera
            case 36552:
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        loadCapturedImage(data);
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        return;
                    } else {
                        AppHelper.showToast(getApplicationContext(), getString(R.string.failed_capture_image));
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    imagePath = "";
                }
                break;

            // edited image returned
            case 36553:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // If the result intent or its extras are null the exception is caught and
                        // imagePath is cleared instead of opening the editor.
                        pendingImagePath = (String) data.getExtras().get("profile_image");
                        Logger.logDebug("PIC_CROP SavePath::", "" + pendingImagePath);
                        imagePath = pendingImagePath;
                        openEditor();
                    } catch (Exception e) {
                        e.printStackTrace();
                        imagePath = "";
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound in initViews before anything relies on the listener fields, and the
        // permission prompt is shown as soon as the screen starts.
        setContentView(R.layout.activity_image_selection);
        initViews();
        requestStoragePermission();
        trackScreen(getLocalClassName(), null);
        registerDevice();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity because it implements PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, getActivity());
    }

    private void setImageFromFile() {
        // Null covers a gallery Uri that could not be resolved to a path; exists() covers a path
        // whose file is gone, such as an empty camera temp file that was deleted.
        if (imageFile != null && imageFile.exists()) {
            imagePath = imageFile.getAbsolutePath();
            openEditor();
        } else {
            AppHelper.showToast(getActivity(), getString(R.string.Picture_not_exist_in_memory_card));
        }
    }


    private void registerDevice() {
        // Offline starts are skipped entirely, and the registration is not retried later from this
        // class.
        if (AppHelper.isNetworkAvailable(getActivity())) {
            com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
            // 5 * 60 * 1000 = 300000 ms, a five-minute timeout.
            client.setTimeout(5 * 60 * 1000);
            client.post(ApiParams.backendUrl("http://device-api.example/webadmin/mainapp/api/api/device_registration/postdata/format/json"),
                    ApiParams.buildFirstInstallParams(getActivity()), new RequestTokenHandler());
        }
    }

    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The activity is cast to BaseActivity so the capture Uri and path are kept on it, where
        // loadCapturedImage reads them back after the camera returns.
        BaseActivity context = (BaseActivity) getActivity();
        // Without a camera app to handle the intent, nothing happens and no message is shown.
        if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {
            File photo = null;
            try {
                photo = AppHelper.createTempImageFile(getActivity());
            } catch (Exception ex) {
                // On failure photo stays null, so the camera is not launched.
                AppHelper.showToast(context, getString(R.string.camera_pic_saving_error));
            }

            if (photo != null) {
                // The camera app writes into this FileProvider Uri and needs the write-grant flag
                // below to do so; the matching absolute path must be stored before
                // startActivityForResult because the result intent does not carry it.
                Uri uri = FileProvider.getUriForFile(context, AppHelper.FILE_PROVIDER_AUTHORITY, photo);
                context.setCapturedImageUri(uri);
                context.setCapturedImagePath(photo.getAbsolutePath());
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, context.getCapturedImageUri());
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cameraIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                startActivityForResult(cameraIntent, 36552);
            }
        }
    }

    private void requestStoragePermission() {
        try {
            if (!EasyPermissions.hasPermissions(getActivity(), AppHelper.storagePermission())) {
                // Request code 1010 only reaches the logging callbacks; the rationale text is
                // shown if the user has refused before.
                EasyPermissions.requestPermissions(getActivity(), getString(R.string.permission_write), 1010, AppHelper.storagePermission());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadCapturedImage(Intent data) {
        // The data intent is not read.
        String capturedPath = getCapturedImagePath();
        if (capturedPath != null) {
            imageFile = new File(capturedPath);
            setImageFromFile();
        }
    }

    public void openGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // Wrapped in a chooser so the user picks which gallery app to use; the result arrives
            // under request code 36551.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 36551);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openEditor() {

        // A null, empty or whitespace-only path, for example the "" set after a failed result,
        // shows a toast instead of launching the editor.
        if (imagePath != null && imagePath.trim().length() > 0) {
            Intent editorIntent = new Intent(getActivity(), EditorActivity.class);
            Bundle extras = new Bundle();
            // EditorActivity reads the path under the key "Imagepath", so both sides must use the
            // same spelling.
            extras.putString("Imagepath", imagePath);
            editorIntent.putExtras(extras);
            startActivity(editorIntent);
        } else {
            AppHelper.showToast(getActivity(), "Select the image from camera or gallery");
        }
    }

    private void initViews() {

        // Configured as a non-cancellable progress dialog.
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.setTitle("Loading Ad");
        loadingDialog.setMessage("Please wait while loading advt.");

        // The idea, start and rate-tile ids must exist in activity_image_selection, or the
        // listener calls below throw.
        ideaLayout = findViewById(R.id.txt_idea);
        startLayout = findViewById(R.id.txt_start);
        rateView = findViewById(R.id.txt_rate);
        myWorkLayout = findViewById(R.id.txt_mywork);

        ideaLayout.setOnClickListener(clickListener);
        rateView.setOnClickListener(clickListener);
        myWorkLayout.setOnClickListener(clickListener);
        startLayout.setOnClickListener(clickListener);
    }

    void shareApp() {


        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The chooser is started from the application context, not the activity, so it needs
        // FLAG_ACTIVITY_NEW_TASK to launch outside an activity task.
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getApplication().getResources().getString(R.string.client_name));
        // The shared text is the store prefix followed by a fixed package id, not the value of
        // getPackageName().
        sharingIntent.putExtra(Intent.EXTRA_TEXT, storeUrl + "tatoo.tattoo.design");
        Intent chooserIntent = Intent.createChooser(sharingIntent, getApplication().getResources().getString(R.string.message_share_via));
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(chooserIntent);

    }

    /**
     * Receives the device-registration reply; every callback only logs or passes to the base
     * class, so success and failure do not change the activity's state.
     */
    private class RequestTokenHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
            Logger.logDebug("RequestTokenHandler", "statusCode=" + statusCode);
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onStart() {
            super.onStart();

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                // The body is decoded as UTF-8 for logging; a null body would throw here and be
                // caught below.
                String response = new String(responseBody, "UTF-8");
                Logger.logDebug("RequestTokenHandler", "RESPONSE " + response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
