/*
 * Shows a swipeable full-screen gallery of image files whose paths arrive in the launching Intent,
 * and lets the user delete or share the image on screen. onCreate reads the extras into imagePaths
 * and currentPosition, then builds the pager. Each page fragment looks up its own path in the
 * host's imagePaths by index. The page listener keeps currentPath in step with the visible page,
 * and both buttons act only on currentPath. A storage permission request runs after setup, and
 * EasyPermissions results are only logged.
 */
package com.app.tattto;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.tattto.util.AppHelper;
import com.app.tattto.util.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import tatoo.tattoo.design.R;

public class MyWorkViewActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private String TAG = getClass().getSimpleName();
    private ViewPager viewPager;
    private ImageView shareButton;
    private ImageView deleteButton;
    /**
     * Paths of the images, one per pager page. The adapter's count and every PhotoFragment read
     * this list directly, so it must be filled before initViews runs.
     */
    private ArrayList<String> imagePaths;

    /**
     * Index and path of the page on screen. currentPath stays empty when the Intent carries no
     * position extra, so delete and share show the not-found toast until the user swipes to
     * another page.
     */
    int currentPosition = 0;
    private String currentPath = "";
    private ProgressDialog waitDialog;

    private void initViews() {
        deleteButton = findViewById(R.id.img_delete);
        shareButton = findViewById(R.id.img_share);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // Opens the pager on the page the caller asked for; readIntentExtras has already set
        // currentPosition.
        viewPager.setCurrentItem(currentPosition);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.logError("Delete File Path", currentPath);
                // An empty list or an empty currentPath means there is nothing to act on, so only
                // a toast is shown.
                if (imagePaths.size() > 0 && AppHelper.isNotEmptyString(currentPath)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Delete");
                    builder.setMessage("Are you sure you want to remove this image?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        // This field is set when the dialog is built, so the file deleted is the
                        // one that was on screen when delete was tapped.
                        File file = new File(currentPath);

                        public void onClick(DialogInterface dialog, int which) {
                            if (file.exists()) {
                                file.delete();

                                String filePath = file.toString();

                                // Let the media store drop the deleted image
                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {

                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });

                                // The activity closes after a delete instead of removing the page
                                // from the pager, since imagePaths still holds the deleted path.
                                finish();

                            } else {
                                // Reached when the path no longer exists on disk, for example if
                                // it was removed after the gallery opened.
                                Toast toast = Toast.makeText(getApplicationContext(), "file not Deleted " + "", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "File not Found " + "", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.logError("Share File Path", currentPath);
                if (imagePaths.size() > 0 && AppHelper.isNotEmptyString(currentPath)) {

                    File file = new File(currentPath);

                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);

                        // FileProvider turns the path into a content URI under the app's
                        // authority. It throws when the file lies outside the paths configured for
                        // that provider, and the catch below absorbs that.
                        Uri uri = FileProvider.getUriForFile(getActivity(), AppHelper.FILE_PROVIDER_AUTHORITY, file);

                        share.setType("image/*");
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        // Lets the app chosen in the chooser read the content URI without holding
                        // storage permission itself.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(share, "Share Image"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "File not Found " + "", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPath on the visible page; with three paths, selecting position 2
                // sets imagePaths.get(2), the last one.
                currentPath = imagePaths.get(position);
                refreshPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onPostInit() {
    }

    private void requestStoragePermission() {
        try {
            // Asks only when the permission is missing. Request code 1010 comes back through
            // onRequestPermissionsResult to the callbacks below.
            boolean hasStoragePermission = EasyPermissions.hasPermissions(getActivity(), AppHelper.storagePermission());
            if (!hasStoragePermission)
                EasyPermissions.requestPermissions(getActivity(), getString(R.string.permission_write), 1010, AppHelper.storagePermission());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshPage() {

    }

    private void readIntentExtras() {
        try {
            // With no extras at all the activity closes, because there is nothing to show.
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("img_path")) {
                    String[] paths = getIntent().getStringArrayExtra("img_path");
                    imagePaths = new ArrayList<>(Arrays.asList(paths));
                }
                if (getIntent().getExtras().containsKey("position")) {
                    currentPosition = getIntent().getIntExtra("position", 0);
                    // Relies on img_path having been read just above; the position indexes into
                    // that array, so position 1 with three paths selects the second.
                    currentPath = imagePaths.get(currentPosition);
                }
            } else
                finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_view);

        waitDialog = new ProgressDialog(getActivity());
        waitDialog.setMessage("Please wait...");

        // Extras must be read before initViews, because the adapter and setCurrentItem depend on
        // imagePaths and currentPosition.
        readIntentExtras();
        initViews();
        requestStoragePermission();

        trackScreen(getLocalClassName(), null);
        onPostInit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, getActivity());
    }

    /**
     * One pager page. It keeps only its index in its arguments and reads the path from the host
     * activity, so it works only inside MyWorkViewActivity.
     */
    public static class PhotoFragment extends Fragment {
        private String TAG = PhotoFragment.class.getSimpleName();

        /**
         * Used as a factory on a throwaway instance. It ignores the receiver and returns a new
         * fragment that carries the position in its arguments, which survive fragment re-creation.
         */
        public PhotoFragment newInstance(int position) {
            PhotoFragment pageFragment = new PhotoFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            pageFragment.setArguments(args);

            return pageFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageLoader imageLoader = AppHelper.initImageLoader(getActivity());

            View rootView = inflater.inflate(R.layout.item_full_mage_view, null);
            ImageView imageView = rootView.findViewById(R.id.img_full_photo);

            imageLoader.displayImage("file://" + ((MyWorkViewActivity)getActivity()).imagePaths.get(getArguments().getInt("position")), imageView);

            return rootView;
        }
    }

    /**
     * An inner class, so getCount and getItemPosition can read the activity's imagePaths.
     */
    public class PhotoPagerAdapter extends FragmentPagerAdapter {
        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Fragment getItem(int position) {
            return new PhotoFragment().newInstance(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns the object's index in imagePaths, or POSITION_NONE when it is absent, which
            // makes the pager drop and rebuild that page on a data change.
            int index = imagePaths.indexOf(object);
            if (index == -1)
                return POSITION_NONE;
            else
                return index;
        }
    }

}
