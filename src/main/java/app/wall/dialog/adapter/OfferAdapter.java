package app.wall.dialog.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.appwall.offer.model.App;

import app.lib.wall.core.AppWallIds;
import app.lib.wall.core.AppWallLayouts;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * RecyclerView adapter that populates the offer items of the App-Wall dialog.
 */
public final class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder>
{
    private final Context context;
    private List<App> apps;

    /**
     * Holds one item's views. A click reads the item from apps at the holder's current adapter
     * position, so it uses the list the adapter holds at click time.
     */
    public final class OfferViewHolder extends RecyclerView.ViewHolder
    {
        private final String storeUrlPrefix;
        private final TextView nameView;
        private final ImageView iconView;

        /**
         * The view holder will be created for every App-Wall item.
         */
        public OfferViewHolder(@org.jetbrains.annotations.NotNull View itemView) {
            super(itemView);
            /** Play Store url to construct package name specific to the App-Wall item. */
            this.storeUrlPrefix = "https://play.google.com/store/apps/details?id=";

            /**
             * Text view used by the current view holder to show an App-Wall item name.
             */
            this.nameView = itemView.findViewById(AppWallIds.textViewName);

            /**
             * Image view used by the current view holder to show an App-Wall item icon.
             */
            this.iconView = itemView.findViewById(AppWallIds.imageViewIcon);
            /**
             * Set the view holder item the user can click on to navigate to an App-Wall item on the Play Store.
             */
            itemView.setOnClickListener((new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    /** Open a Play Store specific to an App-Wall item. */
                    OfferViewHolder.this.openUrl(storeUrlPrefix + apps.get(getAdapterPosition()).getAppId());
                }
            }));
        }

        /**
         * Any exception, for example when no app handles the link, is swallowed and nothing opens.
         */
        private final void openUrl(String url) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }

        /**
         * Image view getter.
         */
        public final ImageView getIconView() {
            return this.iconView;
        }

        /**
         * Text view getter.
         */
        public final TextView getNameView() {
            return nameView;
        }
    }

    /**
     * Loads an image from the app's assets by file name. Returns null when the asset cannot be
     * opened or decoded, and that null leaves the icon view empty.
     */
    private final Drawable loadIcon(String imageName) {
        Drawable drawable = null;
        try (InputStream inputStream = context.getAssets().open(imageName)) {
            drawable = Drawable.createFromStream(inputStream, null);
        } catch (IOException ignored) {
        }
        return drawable;
    }

    /**
     * Binds the name and the icon of the App-Wall item at the given position.
     */
    @Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull OfferViewHolder holder, int position) {
        holder.getNameView().setText(apps.get(position).getName());
        // The icon is opened and decoded from assets again on every bind.
        holder.getIconView().setImageDrawable(this.loadIcon(apps.get(position).getIconName()));
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public OfferViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(AppWallLayouts.offerItemLayout, parent, false);
        return new OfferViewHolder(view);
    }

    @Override
    public int getItemCount() {
        /** Total number of App-Wall items that to be shown. */
        return apps.size();
    }

    /**
     * Keeps a reference to the given list, not a copy. Changes to it need a notify call before the
     * grid shows them.
     */
    public OfferAdapter(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull List<App> apps) {
        super();
        this.context = context;
        this.apps = apps;
    }

}
