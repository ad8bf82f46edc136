package app.wall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.appwall.offer.model.App;

import app.lib.wall.core.AppWallIds;
import app.lib.wall.core.AppWallLayouts;
import app.wall.dialog.adapter.OfferAdapter;

import java.util.ArrayList;

/**
 * The App-Wall dialog which will be presented to the user.
 */
public final class AppWallDialog extends Dialog
{
    /**
     * Builds a full-screen, cancelable grid of the given apps. The orientation is read once here,
     * so the column count stays as chosen at construction.
     */
    public AppWallDialog(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ArrayList<App> appsToShow) {
        super(context);
        // The window throws if a feature is requested after setContentView, so it must come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        /** Set if the dialog can be cancelled by pressing the device's 'Back' button. */
        setCancelable(true);
        setContentView(AppWallLayouts.dialogLayout);
        Window window = getWindow();
        if (window != null) {
            // Fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        if (window != null) {
            // MATCH_PARENT for both width and height, so the dialog fills the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Both ids must exist in dialogLayout. A missing one gives null, and the calls below then
        // throw.
        RecyclerView recyclerView = findViewById(AppWallIds.recyclerViewOffer);
        ImageView imageView = findViewById(AppWallIds.closeButton);
        int orientation = context.getResources().getConfiguration().orientation;

        recyclerView.setLayoutManager(
            /**
             * Depending on the device orientation, set the recycler view layout manager
             * that will show App-Wall items in a specified number of columns.
             */
            (orientation == Configuration.ORIENTATION_LANDSCAPE)
                ? new GridLayoutManager(context, 5)
                : new GridLayoutManager(context, 2)
        );
        /** Set App-Wall items in the recycler view. */
        recyclerView.setAdapter(new OfferAdapter(context, appsToShow));

        /** Set listener to the dialog close button. */
        imageView.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                /** Cancel the dialog on close button click. */
                AppWallDialog.this.cancel();
            }
        }));
    }
}
