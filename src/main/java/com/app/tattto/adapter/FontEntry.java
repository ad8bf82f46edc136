/*
 * Pairs a font's path, from which FontAdapter loads the typeface, with a title.
 */
package com.app.tattto.adapter;

public class FontEntry {
    public String path;
    public String title;

    public FontEntry(String path, String title) {
        this.path = path;
        this.title = title;
    }
}
