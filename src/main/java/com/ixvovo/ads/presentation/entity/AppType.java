/*
 * Two kinds of promoted application; the string given to each constant is not stored.
 */
package com.ixvovo.ads.presentation.entity;

public enum AppType {
    APP("APP"),
    GAME("GAME");

    AppType(String value) {}
}
