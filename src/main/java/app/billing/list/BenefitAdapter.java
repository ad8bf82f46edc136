/*
 * Shows a RecyclerView list with a header row followed by one row per benefit. Each benefit row
 * shows an on or off icon for its basic flag and another for its pro flag. The constructor builds
 * the adapter's own list with the header in front. onBindViewHolder passes the item at each
 * position to BenefitViewHolder.bind, which switches a row between header mode, with two text
 * labels, and benefit mode, with two icons.
 */
package app.billing.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.BillingIds;
import app.billing.Drawables;
import app.ids.LayoutIds;

import com.ixvovo.billing.presentation.view.model.Benefit;

import java.util.ArrayList;

/**
 * Adapter that is used to display benefit list
 */
public final class BenefitAdapter extends RecyclerView.Adapter<BenefitAdapter.BenefitViewHolder> {

    /**
     * A copy of the caller's list with the header inserted at 0, so the caller's list is never
     * changed and each benefit sits one index later here.
     */
    private ArrayList<Benefit> benefits;
    /**
     * Read by the inner holders to load the icon drawables for each bound row.
     */
    private final Activity activity;

    /**
     * @param benefits - list of benefits
     * @param activity - activity used to load the icons
     */
    public BenefitAdapter(ArrayList<Benefit> benefits, Activity activity) {
        // Copying first means the insert below changes only this adapter's list, so a caller's
        // list of 3 benefits becomes 4 items here.
        this.benefits = new ArrayList<>(benefits);
        this.activity = activity;
        // header row shown above the benefits
        this.benefits.add(0, new Benefit("", false, false, true));
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder holder, int position) {
        // Position 0 is the header row. Positions 1..n hold the given benefits 0..n-1.
        holder.bind(benefits.get(position));
    }

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No getItemViewType override exists, so every row, header included, inflates the same
        // layout, and bind decides which of its views are visible.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.offerItemLayout, parent, false);
        return new BenefitViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the header too, so an empty benefit list still gives one row.
        return benefits.size();
    }

    /**
     * Looks up the five row views once per inflated row, so rebinding a recycled row needs no
     * further lookups.
     */
    public final class BenefitViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewName;
        private final TextView textViewBasic;
        private final TextView textViewPro;
        private final ImageView imageViewBasic;
        private final ImageView imageViewPro;

        public BenefitViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(BillingIds.nameId);
            textViewBasic = itemView.findViewById(BillingIds.basicId);
            textViewPro = itemView.findViewById(BillingIds.proId);
            imageViewBasic = itemView.findViewById(BillingIds.basicImageId);
            imageViewPro = itemView.findViewById(BillingIds.proImageId);
        }

        public final void bind(Benefit benefit) {
            textViewName.setText(benefit.getName());
            // Rows are recycled, so each branch sets the visibility of all four views. Setting
            // only the shown ones would leave a reused row with the wrong views visible from its
            // previous use.
            if (benefit.isHeader()) {
                textViewBasic.setVisibility(View.VISIBLE);
                textViewPro.setVisibility(View.VISIBLE);
                imageViewBasic.setVisibility(View.GONE);
                imageViewPro.setVisibility(View.GONE);
            } else {
                textViewBasic.setVisibility(View.GONE);
                textViewPro.setVisibility(View.GONE);
                imageViewBasic.setVisibility(View.VISIBLE);
                imageViewPro.setVisibility(View.VISIBLE);
                // Each flag picks one of the two icons, so a benefit with basic true and pro false
                // shows iconOn in the basic image and iconOff in the pro image.
                imageViewBasic.setImageDrawable(
                        ContextCompat.getDrawable(
                                activity,
                                benefit.getBasic() ? Drawables.iconOn : Drawables.iconOff
                        )
                );
                imageViewPro.setImageDrawable(
                        ContextCompat.getDrawable(
                                activity,
                                benefit.getPro() ? Drawables.iconOn : Drawables.iconOff
                        )
                );
            }
        }
    }
}
