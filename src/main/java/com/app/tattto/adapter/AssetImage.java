/*
 * Holds one asset image entry: an id, the asset folder and file name that locate it, and an
 * optional thumbnail bitmap.
 */
package com.app.tattto.adapter;

import android.graphics.Bitmap;

public class AssetImage {
    public String folder;
    public String fileName;
    public String id;
    Bitmap thumbnail = null;

    public AssetImage(String id, String folder, String fileName, Bitmap thumbnail) {
        this.id = id;
        this.folder = folder;
        this.fileName = fileName;
        this.thumbnail = thumbnail;
    }
}
