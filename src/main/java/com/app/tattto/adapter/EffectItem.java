/*
 * Pairs an effect name with the drawable resource id that EffectAdapter displays.
 */
package com.app.tattto.adapter;

public class EffectItem {
    public String name;
    public int resId;

    public EffectItem(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
