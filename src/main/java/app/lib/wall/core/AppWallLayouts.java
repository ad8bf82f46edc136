package app.lib.wall.core;

import tatoo.tattoo.design.R;

// layout resource ids of the app wall dialog and its items
public final class AppWallLayouts {
    public static final int dialogLayout = R.layout.app_wall_dialog;
    public static final int offerItemLayout = R.layout.app_wall_item;
}
