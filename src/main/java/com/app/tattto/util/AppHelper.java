/*
 * Static helpers shared across the app: saving bitmaps to shared storage, naming and preparing
 * image files, listing assets, setting up the image loader, reading the device id, checking
 * connectivity, showing toasts and undoing EXIF rotation. The two save paths reach other code
 * through shared state: saveBitmap hands the written file to the application object for scanning,
 * and saveBitmapToPictures records the last written path in default preferences under a fixed key.
 * Most helpers catch their own exceptions, print the stack trace and fall back to false, 0, null,
 * an empty string or an empty list rather than throwing.
 */
package com.app.tattto.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.tattto.MyApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tatoo.tattoo.design.R;

public class AppHelper {

	/** Authority of the app's FileProvider, as declared in the manifest. */
	public static final String FILE_PROVIDER_AUTHORITY = "tatoo.tattoo.design.provider";

	/**
	 * Tries the store app's market scheme first; when no activity can handle it, opens the same
	 * listing as a web page, and a failure of that second launch is not caught here.
	 */
	public static void openMarket(Activity context, String packageName) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}

	/**
	 * The permission that every gallery, camera and saving gate checks and asks for: READ_MEDIA_IMAGES
	 * from Android 13 on, where it exists; the storage permission that also lets older devices write
	 * the saved works before that.
	 */
	public static String storagePermission() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
				? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
	}

	/**
	 * Builds IMG_ followed by the yyyyMMdd_HHmmss time in the default locale and .PNG, so names
	 * have one-second resolution and two calls within the same second return the same name.
	 */
	public static String createImageFileName() {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		String imageFileName = "IMG_" + timeStamp + ".PNG";
		return imageFileName;
	}

	/**
	 * fileName is a file name under TattooDownload, or a timestamp name when blank. Returns null when
	 * the folder cannot be made or the file cannot be opened.
	 */
	public static String saveBitmap(Activity activity, String fileName, Bitmap bitmap) {

		// Files go to a TattooDownload folder at the external storage root; mkdir makes only that
		// last folder, so if its parent is missing isDirCreated stays false and the method returns
		// null.
		File externalDir = Environment.getExternalStorageDirectory();
		File myDir = new File(externalDir + "/TattooDownload");
		boolean isDirCreated = true;

		if (!myDir.exists()) {
			isDirCreated = myDir.mkdir();
		}

		if (isDirCreated) {

			try {

				String sdcardPath = "";

				if (isNotEmptyString(fileName)) {
					sdcardPath = myDir + "/" + fileName;
				} else {
					sdcardPath = myDir + "/" + createImageFileName();
				}

				// An existing file with this name is left untouched, yet its path is still scanned
				// and returned as if just written.
				if (!fileExists(sdcardPath)) {
					// try-with-resources closes the stream even when compress throws; PNG is
					// lossless, so the quality value of 100 has no effect.
					try (FileOutputStream fout = new FileOutputStream(sdcardPath)) {
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
					}
				}

				Logger.logError("sdcardPath", sdcardPath);

				if ((sdcardPath != null) && (sdcardPath.trim().length() > 0)) {
					scanFile(activity, new File(sdcardPath));

					return sdcardPath;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Returns the platform's per-device id string, or an empty string when the lookup throws.
	 */
	public static String getAndroidId(Context context) {
		try {
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * True only for non-null text with at least one non-whitespace character, so both null and "
	 * " give false.
	 */
	public static boolean isNotEmptyString(String text) {
		try {
			if (text != null) {
				if (text.trim().length() > 0) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Unlike saveBitmap, this writes a new timestamped file whenever the folder is available,
	 * overwriting one of the same name, does not scan it, and returns the input bitmap whether or
	 * not the write succeeded.
	 */
	public static Bitmap saveBitmapToPictures(Activity activity, Bitmap bitmap) {

		File myDir = null;

		// From Android 11 on the folder sits under the public Pictures directory, before that at
		// the external storage root.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			myDir = new File(picturesDir + "/TattooEditor");
		} else {
			File externalDir = Environment.getExternalStorageDirectory();
			myDir = new File(externalDir, "TattooEditor");
		}

		boolean isDirCreated = true;

		if (!myDir.exists()) {
			isDirCreated = myDir.mkdir();
		}

		if (isDirCreated) {

			try {

				String sdcardPath = myDir + "/" + createImageFileName();
				try (FileOutputStream fout = new FileOutputStream(sdcardPath)) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
				}
				Logger.logError("sdcardPath", sdcardPath);

				if ((sdcardPath != null) && (sdcardPath.trim().length() > 0)) {
					// Only the most recent saved path is kept under this key, so each save
					// replaces the one before.
					PrefsHelper.putStringPref(activity, "Tattoo Editor:PREF_SAVEDPATH", sdcardPath);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return bitmap;
	}

	/**
	 * On Lollipop and later, tints the status bar with header_color and returns the display width
	 * in pixels; 0 when the width cannot be read.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int applyStatusBarAndGetWidth(Activity context) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = context.getWindow();
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(context.getResources().getColor(R.color.header_color));
				Display display = context.getWindowManager().getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				return size.x;
			}
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static void showToast(Context context, String msg) {
		try {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the entry names directly under path inside the APK assets, logging each one; the
	 * list is never null and is empty when the folder is missing, empty or unreadable.
	 */
	public static ArrayList<String> listAssets(Context context, String path) {
		AssetManager am = context.getAssets();
		ArrayList<String> strList = new ArrayList<>();
		try {
			String[] filenames = am.list(path);
			if ((filenames != null) && (filenames.length > 0)) {
				for (int i = 0; i < filenames.length; i++) {
					String filename = filenames[i];
					Logger.logError("i=" + i, "=> " + filename);
					strList.add(filename);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return strList;
	}

	/**
	 * Same as listAssets with the path "font", the folder that FontLoader.loadFont reads from.
	 */
	public static ArrayList<String> listFontAssets(Context context) {
		AssetManager am = context.getAssets();
		ArrayList<String> strList = new ArrayList<>();
		try {
			String[] filenames = am.list("font");
			if ((filenames != null) && (filenames.length > 0)) {
				for (int i = 0; i < filenames.length; i++) {
					String filename = filenames[i];
					Logger.logError("i=" + i, "=> " + filename);
					strList.add(filename);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return strList;
	}

	/**
	 * Only builds the File for a timestamped name under the app-specific photos folder; the file
	 * itself is not created here. Returns null when the TattooEditor folder cannot be made.
	 */
	public static File createTempImageFile(Activity activity) {
		File mediaStorageDir = new File(activity.getExternalFilesDir("photos") + File.separator + "TattooEditor");
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Logger.logDebug(".TattooEditor", "Oops! Failed create .TattooEditor directory");
				return null;
			}
		}
		String imageFileName = createImageFileName();
		File imageFile = new File(mediaStorageDir.getPath() + File.separator + imageFileName);
		return imageFile;
	}

	/**
	 * Configures the shared ImageLoader singleton with memory and disk caching, EXACTLY scaling
	 * and RGB_565 bitmaps, which take 2 bytes a pixel instead of 4; disk cache files are named by
	 * the MD5 of the image URI. If the first attempt throws, the same options are tried once more,
	 * and when both throw before getInstance the result is null.
	 */
	public static ImageLoader initImageLoader(Context context) {
		ImageLoader instance = null;
		try {
			StorageUtils.getOwnCacheDirectory(context, Environment.getExternalStorageDirectory().getAbsolutePath() + "/.TattooEditor");

			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).resetViewBeforeLoading(false).bitmapConfig(Bitmap.Config.RGB_565).build();

			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(defaultOptions).diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();

			instance = ImageLoader.getInstance();

			instance.init(config);

		} catch (Exception ex) {
			try {
				DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).resetViewBeforeLoading(false).bitmapConfig(Bitmap.Config.RGB_565).build();

				ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(defaultOptions).diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();

				instance = ImageLoader.getInstance();

				instance.init(config);

			} catch (Exception ae) {
			}
		}
		return instance;
	}

	public static boolean fileExists(String filePath) {

		try {
			File file = new File(filePath);
			if (file.exists()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * True when the mobile network is connected, otherwise only when Wi-Fi is present and
	 * connected; other network types are not checked, and a missing service or any exception gives
	 * false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null) {
				NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (!((mobNetInfo != null) && mobNetInfo.isConnected())) {
					if (wifiNetInfo == null) {
						return false;
					}
					if (!wifiNetInfo.isConnected()) {
						return false;
					}
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Hands the file to the application object; if the application context is not MyApplication
	 * the cast throws and the error is only printed.
	 */
	public static void scanFile(Context context, File file) {
		try {
			MyApplication myApp = (MyApplication) context.getApplicationContext();
			myApp.scanMediaFile(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the EXIF orientation tag from the file at path and rotates by 90, 180 or 270 degrees
	 * to match, so ROTATE_90 turns a 400x300 bitmap into 300x400. Other values, mirrored ones
	 * included, keep the identity matrix. On any failure, such as an unreadable file, the bitmap
	 * passed in is returned.
	 */
	public static Bitmap rotateBitmapByExif(Bitmap bitmap, String path) {
	try {
		ExifInterface ei = new ExifInterface(path);
		int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
		Logger.logDebug("EXIF", "Exif: " + orientation);
		Matrix matrix = new Matrix();
		if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
			matrix.postRotate(90);
			Logger.logDebug("EXIF", "Exif: " + orientation);
		} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
			matrix.postRotate(180);
			Logger.logDebug("EXIF", "Exif: " + orientation);
		} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
			matrix.postRotate(270);
			Logger.logDebug("EXIF", "Exif: " + orientation);
		}
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
	} catch (Exception e) {
		e.printStackTrace();
	}
	return bitmap;
	}
}
