package app.lib.wall.core;

import tatoo.tattoo.design.R;

// view ids of the app wall dialog and its items
public final class AppWallIds {
    public static final int recyclerViewOffer = R.id.recyclerViewOffer;
    public static final int closeButton = R.id.imageViewAppWallClose;
    public static final int textViewName = R.id.textViewOfferName;
    public static final int imageViewIcon = R.id.imageViewOfferIcon;
}
