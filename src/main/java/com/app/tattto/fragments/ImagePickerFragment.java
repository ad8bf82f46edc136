/*
 * Gets an image from the camera or the gallery and opens EditorActivity with its path, plus an
 * optional sticker path. launchCamera creates a target file under the app's files directory,
 * stores its path and URI in BasePhotoFragment, and starts the camera for a result.
 * pickFromGallery starts a picker chooser. onActivityResult matches the request code, turns the
 * result into a File or a path, and passes it on to useCapturedPhoto or openEditor. Subclasses
 * call these entry points directly or through createAdCallback after an ad.
 */
package com.app.tattto.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.app.tattto.EditorActivity;
import com.app.tattto.util.AppHelper;
import com.app.tattto.util.FileUtils;
import com.ixvovo.ads.open.OnShowAdCompleteListener;

import java.io.File;

import tatoo.tattoo.design.R;

public class ImagePickerFragment extends BasePhotoFragment {

    /**
     * The path handed to the editor; it is reset to an empty string when handling a result throws.
     */
    private String imagePath;
    /**
     * Empty means no sticker, and openEditor then leaves the starting_sticker_path extra out.
     */
    private String stickerPath = "";
    private String profileImagePath = null;
    /**
     * The file in use: the camera target after launchCamera, or the file resolved from a gallery
     * URI.
     */
    private File photoFile = null;

    private void useCapturedPhoto() {
        // Covers both a gallery URI that could not be resolved to a path and a camera that wrote
        // nothing.
        if (photoFile == null || !photoFile.exists()) {
            AppHelper.showToast(getActivity(), getString(R.string.Picture_not_exist_in_memory_card));
            return;
        }
        imagePath = photoFile.getAbsolutePath();
        openEditor();
    }

    private void openImageSource(boolean fromGallery) {
        if (fromGallery) {
            pickFromGallery();
        } else {
            launchCamera();
        }
    }

    private void openEditor() {
        // A blank or whitespace-only path shows a toast instead of starting the editor.
        if (imagePath == null || imagePath.trim().length() <= 0) {
            AppHelper.showToast(getActivity(), "Select the image from camera or gallery");
            return;
        }
        Intent intent = new Intent(getActivity(), EditorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Imagepath", imagePath);
        if (!stickerPath.isEmpty()) {
            bundle.putString("starting_sticker_path", stickerPath);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void onCameraCaptured() {
        // The field is lost when the activity was recreated while the camera app was in front;
        // the path kept in the instance state still names the file.
        photoFile = new File(getPhotoPath());
        useCapturedPhoto();
    }

    public void launchCamera() {
        // A leftover file with the same name is deleted so the camera writes a fresh one;
        // otherwise the photos directory is created if it is missing.
        photoFile = new File(new File(requireActivity().getFilesDir(), "photos"), AppHelper.createImageFileName());
        if (photoFile.exists()) {
            photoFile.delete();
        } else {
            photoFile.getParentFile().mkdirs();
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera gets a content URI from the FileProvider instead of a file path, so the
        // authority must match the provider declared for the app.
        Uri photoUri = FileProvider.getUriForFile(requireActivity(), AppHelper.FILE_PROVIDER_AUTHORITY, photoFile);

        // The URI and the file's path are stored in BasePhotoFragment, which saves them in the
        // instance state while the camera app is in front.
        setCapturedImageUri(photoUri);
        setPhotoPath(photoFile.getAbsolutePath());

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        // Grants write access to the URI in the way each API level supports. Below Jelly Bean,
        // each matching camera package gets an explicit grant. From Jelly Bean until Lollipop, the
        // URI is also attached as ClipData so the flag covers it. From Lollipop on, the flag alone
        // is added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                for (ResolveInfo resolveInfo : requireActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    requireActivity().grantUriPermission(packageName, photoUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            } else {
                ClipData clip = ClipData.newUri(requireActivity().getContentResolver(), "A photo", photoUri);
                intent.setClipData(clip);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        try {
            // The result comes back to onActivityResult under this request code.
            startActivityForResult(intent, 36552);
        } catch (ActivityNotFoundException e) {
            // With no camera app, the failure is only logged and nothing else happens.
            Log.e("Error", "No camera");
        }
    }

    public void pickFromGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            Intent intentChooser = Intent.createChooser(intent, "Select Picture");
            // The chooser's result arrives under this request code; any exception while starting
            // it is only printed.
            startActivityForResult(intentChooser, 36551);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected OnShowAdCompleteListener createAdCallback(boolean fromGallery) {
        // The callback runs when the ad completes, so the source opens only then.
        return () -> openImageSource(fromGallery);
    }

    public void setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each request code maps to one source: the gallery picker, the camera, or a result
        // carrying a profile_image extra. Unknown codes are ignored.
        switch (requestCode) {
            case 36551:
                try {
                    // Anything but RESULT_OK, or a missing intent, is ignored. So is a result without a
                    // data URI.
                    if (resultCode != Activity.RESULT_OK || intent == null) {
                        return;
                    }
                    if (intent.getData() != null) {
                        Uri uri = intent.getData();
                        String path = FileUtils.getPathFromUri(getActivity(), uri);
                        // A URI that cannot be turned into a path leaves photoFile null, which
                        // useCapturedPhoto reports with a toast.
                        photoFile = path == null ? null : new File(path);
                        useCapturedPhoto();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    imagePath = "";
                    return;
                }
            case 36552:
                try {
                    // RESULT_CANCELED is only logged. Every other non-success code shows a failure toast.
                    if (resultCode == Activity.RESULT_OK) {
                        onCameraCaptured();
                        return;
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        Log.e("Result", "Canceled");
                        return;
                    } else {
                        AppHelper.showToast(requireContext(), getString(R.string.failed_capture_image));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    imagePath = "";
                    return;
                }
            case 36553:
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        // The extra is used directly as the editor's image path and is also kept
                        // in profileImagePath.
                        imagePath = (String) intent.getExtras().get("profile_image");
                        profileImagePath = imagePath;
                        openEditor();
                        return;
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        Log.e("Result", "Canceled");
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    imagePath = "";
                    return;
                }
            default:
                return;
        }
    }
}
