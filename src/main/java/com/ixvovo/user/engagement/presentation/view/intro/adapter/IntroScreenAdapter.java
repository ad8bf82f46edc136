/*
 * Turns a list of IntroScreen values into pages, inflating one shared item layout for every page
 * and deciding in the holder's bind which part of that layout to show. bind checks benefits first,
 * then testimonials, and otherwise falls back to the basic screen. The two list cases install a
 * new BenefitAdapter or TestimonialAdapter on the page's inner RecyclerView, while the basic case
 * fills the icon, title and message. The text colour is read from IntroConfigs.config on every
 * bind, so a changed configuration shows up on pages bound afterwards.
 */
package com.ixvovo.user.engagement.presentation.view.intro.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.user.engagement.presentation.model.BasicScreen;
import com.ixvovo.user.engagement.presentation.model.Benefit;
import com.ixvovo.user.engagement.presentation.model.IntroScreen;
import com.ixvovo.user.engagement.presentation.model.Testimonial;

import engagement.sdk.core.app.LayoutIds;
import engagement.sdk.core.app.StringIds;
import engagement.sdk.core.app.ViewIds;
import engagement.sdk.core.app.config.intro.IntroConfigs;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per IntroScreen. Each page shows a benefits list, a testimonials list or a basic
 * icon/title/message screen.
 */
public final class IntroScreenAdapter extends RecyclerView.Adapter<IntroScreenAdapter.IntroScreenViewHolder> {
  private final Activity activity;
  private List<IntroScreen> introScreens;

  public IntroScreenAdapter(List<IntroScreen> introScreens, Activity activity) {
    super();
    Intrinsics.checkNotNullParameter(introScreens, "introScreens");
    Intrinsics.checkNotNullParameter(activity, "activity");
    // The list is stored as given, not copied, and both getItemCount and onBindViewHolder read it
    // on each call.
    this.introScreens = introScreens;
    this.activity = activity;
  }

  @Override
  public void onBindViewHolder(IntroScreenViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The element is not null-checked here; a null IntroScreen is rejected by the parameter check
    // at the start of bind.
    IntroScreen introScreen = this.introScreens.get(position);
    holder.bind(introScreen);
  }

  @Override
  public IntroScreenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the page itself; passing the parent
    // still lets the layout's root take matching layout parameters.
    View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.INTRO_SCREEN_ITEM, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new IntroScreenViewHolder(view);
  }

  @Override
  public int getItemCount() {
    // Page count equals list size, so a list holding one benefits page and one basic page gives
    // two pages.
    return this.introScreens.size();
  }

  /**
   * A single RecyclerView, benefitsList, hosts either the benefits or the testimonials, depending
   * on the page.
   */
  public final class IntroScreenViewHolder extends RecyclerView.ViewHolder {
    private final ImageView            iconView;
    private final TextView             titleText;
    private final TextView             messageText;
    private final TextView             listTitleText;
    private final RecyclerView         benefitsList;
    /**
     * Shown only on basic pages; both list branches hide it.
     */
    private final LinearLayout         featureLayout;

    public IntroScreenViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      // Views are looked up once per holder here and reused on every later bind.
      this.iconView = itemView.findViewById(ViewIds.ICON);
      this.titleText = itemView.findViewById(ViewIds.TITLE_TEXT);
      this.messageText = itemView.findViewById(ViewIds.MESSAGE_TEXT);
      this.listTitleText = itemView.findViewById(ViewIds.LIST_TITLE_TEXT);
      this.benefitsList = itemView.findViewById(ViewIds.BENEFITS_LIST);
      this.featureLayout = itemView.findViewById(ViewIds.FEATURE_LAYOUT);
    }

    // Shows the benefits list, else the testimonials list, else the basic feature screen
    public final void bind(IntroScreen intro) {
      Intrinsics.checkNotNullParameter(intro, "intro");
      RecyclerView recyclerView;
      TextView textView;
      LinearLayout layout;
      // A null benefits list and an empty one both fall through to the testimonials check.
      if (intro.getBenefits() != null) {
        ArrayList<Benefit> benefitList = intro.getBenefits();
        int benefitCount;
        if (benefitList != null) {
          benefitCount = benefitList.size();
        } else {
          benefitCount = 0;
        }

        // Every branch sets the visibility of the list, the list title and the feature layout,
        // because holders are reused across pages of different kinds.
        if (benefitCount > 0) {
          // Example: a page with three benefits shows the list with four rows, because
          // BenefitAdapter adds its header row; with zero benefits this branch is skipped.
          recyclerView = this.benefitsList;
          Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewBenefits");
          recyclerView.setVisibility(View.VISIBLE);
          layout = this.featureLayout;
          Intrinsics.checkNotNullExpressionValue(layout, "layoutFeature");
          layout.setVisibility(View.GONE);
          textView = this.listTitleText;
          Intrinsics.checkNotNullExpressionValue(textView, "textViewListTitle");
          textView.setVisibility(View.VISIBLE);
          textView = this.listTitleText;
          Intrinsics.checkNotNullExpressionValue(textView, "textViewListTitle");
          // The title comes from the activity's string resources, so it follows the device locale.
          textView.setText(IntroScreenAdapter.this.activity.getString(StringIds.BENEFITS_TITLE));
          textView = this.listTitleText;
          // A null configured colour falls back to white. Color.parseColor throws
          // IllegalArgumentException on a malformed colour string.
          String textColor = IntroConfigs.config.getTextColor();
          if (textColor == null) {
            textColor = "#FFFFFF";
          }

          textView.setTextColor(Color.parseColor(textColor));
          ArrayList<Benefit> benefits = intro.getBenefits();
          // The getter is read again here rather than reusing benefitList, and checkNotNull guards
          // that second read.
          Intrinsics.checkNotNull(benefits);
          // A fresh adapter is built on every bind, replacing the one left by the page this holder
          // showed before.
          BenefitAdapter benefitAdapter = new BenefitAdapter(benefits, IntroScreenAdapter.this.activity);
          recyclerView = this.benefitsList;
          if (recyclerView != null) {
            recyclerView.setAdapter(benefitAdapter);
          }

          // Returning here keeps the testimonial and basic branches below from overriding the
          // views just set up.
          return;
        }
      }

      // Testimonials are used only when benefits are null or empty. If a page has both, benefits
      // win.
      if (intro.getTestemonials() != null) {
        ArrayList<Testimonial> testimonialList = intro.getTestemonials();
        int testimonialCount;
        if (testimonialList != null) {
          testimonialCount = testimonialList.size();
        } else {
          testimonialCount = 0;
        }

        // Example: empty benefits and two testimonials give a two-row list with no header, since
        // TestimonialAdapter adds none.
        if (testimonialCount > 0) {
          // Testimonials reuse the same inner RecyclerView as benefits; the setAdapter call below
          // swaps its content.
          recyclerView = this.benefitsList;
          Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewBenefits");
          recyclerView.setVisibility(View.VISIBLE);
          textView = this.listTitleText;
          Intrinsics.checkNotNullExpressionValue(textView, "textViewListTitle");
          textView.setVisibility(View.VISIBLE);
          textView = this.listTitleText;
          Intrinsics.checkNotNullExpressionValue(textView, "textViewListTitle");
          textView.setText(IntroScreenAdapter.this.activity.getString(StringIds.TESTIMONIALS_TITLE));
          textView = this.listTitleText;
          String textColor = IntroConfigs.config.getTextColor();
          // Same lookup and white fallback as the benefits branch; a malformed colour string
          // throws here too.
          if (textColor == null) {
            textColor = "#FFFFFF";
          }

          textView.setTextColor(Color.parseColor(textColor));
          layout = this.featureLayout;
          Intrinsics.checkNotNullExpressionValue(layout, "layoutFeature");
          layout.setVisibility(View.GONE);
          ArrayList<Testimonial> testimonials = intro.getTestemonials();
          Intrinsics.checkNotNull(testimonials);
          // TestimonialAdapter keeps this list without copying, unlike BenefitAdapter, which
          // copies it before adding its header.
          TestimonialAdapter testimonialAdapter = new TestimonialAdapter(testimonials);
          recyclerView = this.benefitsList;
          if (recyclerView != null) {
            recyclerView.setAdapter(testimonialAdapter);
          }

          // Same early return as the benefits branch, so the basic screen is never filled for a
          // list page.
          return;
        }
      }

      // Reached only when neither list has items. The basic screen must then be non-null, or
      // checkNotNull throws NullPointerException.
      recyclerView = this.benefitsList;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewBenefits");
      // Hiding the inner list leaves its last adapter attached; that adapter is replaced the next
      // time a list page is bound to this holder.
      recyclerView.setVisibility(View.GONE);
      textView = this.listTitleText;
      Intrinsics.checkNotNullExpressionValue(textView, "textViewListTitle");
      textView.setVisibility(View.GONE);
      layout = this.featureLayout;
      Intrinsics.checkNotNullExpressionValue(layout, "layoutFeature");
      layout.setVisibility(View.VISIBLE);
      BasicScreen basicScreen = intro.getBasicScreen();
      Intrinsics.checkNotNull(basicScreen);
      // getIcon() is passed as a drawable resource id.
      this.iconView.setImageDrawable(ContextCompat.getDrawable(IntroScreenAdapter.this.activity, basicScreen.getIcon()));
      // Only the title takes the configured colour here; the message's text colour is not set in
      // this method.
      TextView label = this.titleText;
      String textColor = IntroConfigs.config.getTextColor();
      if (textColor == null) {
        textColor = "#FFFFFF";
      }

      label.setTextColor(Color.parseColor(textColor));
      label = this.titleText;
      Intrinsics.checkNotNullExpressionValue(label, "this.textViewTitle");
      // getBasicScreen is called and checked again before the title and again before the message,
      // so each of these reads must return non-null.
      basicScreen = intro.getBasicScreen();
      Intrinsics.checkNotNull(basicScreen);
      label.setText(basicScreen.getTitle());
      label = this.messageText;
      Intrinsics.checkNotNullExpressionValue(label, "this.textViewMessage");
      basicScreen = intro.getBasicScreen();
      Intrinsics.checkNotNull(basicScreen);
      label.setText(basicScreen.getMessage());
    }
  }
}
