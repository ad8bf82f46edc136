/*
 * Feeds a RecyclerView a table of benefits: one row per benefit, plus a header row inserted at
 * construction. onCreateViewHolder inflates the shared row layout and wraps it in a
 * BenefitViewHolder, which looks up its five child views once. onBindViewHolder then passes the
 * benefit at the row's position to bind. A header row shows the two column text views and hides
 * both icons, while every other row does the reverse and picks an included or excluded drawable
 * for each column from the basic and pro flags.
 */
package com.ixvovo.user.engagement.presentation.view.intro.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.user.engagement.presentation.model.Benefit;

import engagement.sdk.core.app.DrawableIds;
import engagement.sdk.core.app.LayoutIds;
import engagement.sdk.core.app.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BenefitAdapter extends RecyclerView.Adapter<BenefitAdapter.BenefitViewHolder> {
  /**
   * Private copy with the header at index 0, so row n shows the benefit passed at index n-1; three
   * benefits passed in give four rows.
   */
  private ArrayList<Benefit> benefits;
  /**
   * Used only as the Context for loading the icon drawables in bind.
   */
  private final Activity activity;

  /**
   * The list is copied and the header is inserted into the copy, so the caller's list is never
   * changed. Item count is one more than the benefits passed in.
   */
  public BenefitAdapter(ArrayList<Benefit> benefits, Activity activity) {
    super();
    // Either argument being null throws here, before any field is set.
    Intrinsics.checkNotNullParameter(benefits, "benefits");
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.benefits = new ArrayList<>(benefits);
    this.activity = activity;
    // Header row showing the "basic" / "pro" column titles
    this.benefits.add(0, new Benefit("", false, false, true));
  }

  @Override
  public void onBindViewHolder(BenefitViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // RecyclerView passes a position in 0..getItemCount()-1, so it indexes the copy directly,
    // header included.
    Benefit benefit = this.benefits.get(position);
    Intrinsics.checkNotNullExpressionValue(benefit, "benefits[position]");
    holder.bind(benefit);
  }

  @Override
  public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
    // so the layout's params are built against it.
    View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.BENEFIT_ITEM, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new BenefitViewHolder(view);
  }

  @Override
  public int getItemCount() {
    // Counts the header too, so an empty input list still yields one row.
    return this.benefits.size();
  }

  /**
   * Inner rather than static so bind can reach the outer activity for drawables.
   */
  public final class BenefitViewHolder extends RecyclerView.ViewHolder {
    private final TextView  nameText;
    private final TextView  basicText;
    private final TextView  proText;
    private final ImageView basicIcon;
    private final ImageView proIcon;

    public BenefitViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      // Lookups run once per holder, not on every bind; an id missing from the layout leaves a
      // null field that bind's checks reject.
      this.nameText = itemView.findViewById(ViewIds.NAME_TEXT);
      this.basicText = itemView.findViewById(ViewIds.BASIC_TEXT);
      this.proText = itemView.findViewById(ViewIds.PRO_TEXT);
      this.basicIcon = itemView.findViewById(ViewIds.BASIC_ICON);
      this.proIcon = itemView.findViewById(ViewIds.PRO_ICON);
    }

    /**
     * Holders are recycled between header and benefit rows, so both branches set all four
     * visibilities. Otherwise a row could keep views that were hidden or shown for a previous
     * item.
     */
    public final void bind(Benefit benefit) {
      Intrinsics.checkNotNullParameter(benefit, "benefit");
      TextView textView = this.nameText;
      Intrinsics.checkNotNullExpressionValue(textView, "textViewName");
      textView.setText(benefit.getName());
      if (benefit.isHeader()) {
        textView = this.basicText;
        Intrinsics.checkNotNullExpressionValue(textView, "textViewBasic");
        textView.setVisibility(View.VISIBLE);
        textView = this.proText;
        Intrinsics.checkNotNullExpressionValue(textView, "textViewPro");
        textView.setVisibility(View.VISIBLE);
        ImageView imageView = this.basicIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageViewBasic");
        imageView.setVisibility(View.GONE);
        imageView = this.proIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageViewPro");
        imageView.setVisibility(View.GONE);
      } else {
        textView = this.basicText;
        Intrinsics.checkNotNullExpressionValue(textView, "textViewBasic");
        textView.setVisibility(View.GONE);
        textView = this.proText;
        Intrinsics.checkNotNullExpressionValue(textView, "textViewPro");
        textView.setVisibility(View.GONE);
        ImageView imageView = this.basicIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageViewBasic");
        imageView.setVisibility(View.VISIBLE);
        imageView = this.proIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageViewPro");
        imageView.setVisibility(View.VISIBLE);
        // Each column's icon is chosen on its own flag, so basic false with pro true shows
        // excluded in the basic column and included in the pro column.
        if (benefit.getBasic()) {
          imageView = this.basicIcon;
          imageView.setImageDrawable(ContextCompat.getDrawable(BenefitAdapter.this.activity, DrawableIds.INCLUDED));
        } else {
          imageView = this.basicIcon;
          imageView.setImageDrawable(ContextCompat.getDrawable(BenefitAdapter.this.activity, DrawableIds.EXCLUDED));
        }

        if (benefit.getPro()) {
          imageView = this.proIcon;
          imageView.setImageDrawable(ContextCompat.getDrawable(BenefitAdapter.this.activity, DrawableIds.INCLUDED));
        } else {
          imageView = this.proIcon;
          imageView.setImageDrawable(ContextCompat.getDrawable(BenefitAdapter.this.activity, DrawableIds.EXCLUDED));
        }
      }

    }
  }
}
