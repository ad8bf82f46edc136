package com.toolkit.moreapps.core;

import android.content.Context;

import com.ixvovo.appwall.offer.model.App;

import app.catalog.AppCatalog;
import app.wall.dialog.AppWallDialog;

import java.util.ArrayList;

/**
 * Opens the app wall: the catalogue's apps, then its games, leaving out the current app.
 */
public final class MoreAppsLauncher {

    private final Context context;
    private final String currentAppId;

    public MoreAppsLauncher(Context context, String currentAppId) {
        this.context = context;
        this.currentAppId = currentAppId;
    }

    public void launch() {
        AppCatalog.Companion.setCurrentApp(currentAppId);
        // A copy, so the catalogue's cached lists are not changed.
        ArrayList<App> apps = new ArrayList<>(AppCatalog.Companion.getAppOffers(context));
        apps.addAll(AppCatalog.Companion.getGameOffers(context));
        new AppWallDialog(context, apps).show();
    }
}
