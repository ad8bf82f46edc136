/*
 * Shows each Testimonial as one row of name and review text, one row per list element in list
 * order. onCreateViewHolder inflates the testimonial item layout and caches its two text views in
 * a holder. onBindViewHolder fetches the element at the given position and hands it to the
 * holder's bind, which fills both texts.
 */
package com.ixvovo.user.engagement.presentation.view.intro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.user.engagement.presentation.model.Testimonial;

import engagement.sdk.core.app.LayoutIds;
import engagement.sdk.core.app.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Lists testimonials as name and review rows, with no header row.
 */
public final class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.TestimonialViewHolder> {
  private ArrayList<Testimonial> testimonials;

  /**
   * The list is kept by reference and not copied. Row count follows its size each time it is
   * asked.
   */
  public TestimonialAdapter(ArrayList<Testimonial> testemonials) {
    super();
    Intrinsics.checkNotNullParameter(testemonials, "testemonials");
    this.testimonials = testemonials;
  }

  @Override
  public void onBindViewHolder(TestimonialViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // position comes from RecyclerView and stays below getItemCount; a null element fails the
    // check below before it reaches bind.
    Testimonial testimonial = this.testimonials.get(position);
    Intrinsics.checkNotNullExpressionValue(testimonial, "testemonials[position]");
    holder.bind(testimonial);
  }

  @Override
  public TestimonialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView adds the row itself; the parent is still passed
    // so the layout's root gets matching layout parameters.
    View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.TESTIMONIAL_ITEM, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new TestimonialViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return this.testimonials.size();
  }

  public final class TestimonialViewHolder extends RecyclerView.ViewHolder {
    private final TextView nameText;
    private final TextView reviewText;

    public TestimonialViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      // Both views are looked up once per holder here and not again on each bind.
      this.nameText = itemView.findViewById(ViewIds.NAME_TEXT);
      this.reviewText = itemView.findViewById(ViewIds.REVIEW_TEXT);
    }

    /**
     * Both texts are set on every bind so that a recycled row never shows the previous
     * testimonial.
     */
    public final void bind(Testimonial testimonial) {
      Intrinsics.checkNotNullParameter(testimonial, "testimonial");
      TextView textView = this.nameText;
      Intrinsics.checkNotNullExpressionValue(textView, "textViewName");
      textView.setText(testimonial.getName());
      textView = this.reviewText;
      Intrinsics.checkNotNullExpressionValue(textView, "textViewReview");
      textView.setText(testimonial.getReview());
    }
  }
}
