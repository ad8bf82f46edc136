package com.app.tattto.adapter;

/**
 * Listener for a tapped designer sticker; path is "assets://folder/file".
 */
public interface OnStickerSelectedListener {
    void onStickerSelected(String path);
}
