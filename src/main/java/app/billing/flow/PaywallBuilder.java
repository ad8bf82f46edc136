/*
 * Collects paywall content, product ids and colour strings through a chained Builder. Building
 * copies the seven id and colour values into the static BillingStore, where later builds overwrite
 * them, including with null for values left unset. The instance keeps only the benefit and
 * testimonial lists. createFragment passes these lists to PremiumFragment.Companion.newInstance,
 * using empty lists in place of null.
 */
package app.billing.flow;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.billing.store.BillingStore;

import billing.ui.premium.PremiumFragment;

import com.ixvovo.billing.presentation.view.model.Benefit;
import com.ixvovo.billing.presentation.view.model.Testimonial;

import java.util.ArrayList;

public final class PaywallBuilder
{
    /**
     * Taken from the Builder; no method shown here reads it.
     */
    private final Activity activity;
    private ArrayList<Benefit> benefits;
    private ArrayList<Testimonial> testimonials;
    /**
     * The single Companion instance; its private constructor stops any other instance from being
     * created.
     */
    public static final Companion companion = new Companion();

    /**
     * Creates a new fragment on each call; the stored lists are passed in as they are.
     */
    @org.jetbrains.annotations.NotNull
    public final Fragment createFragment() {
        ArrayList<Benefit> benefitList = this.benefits;
        // A missing list becomes a new empty list, so the fragment never gets null, while the
        // field itself stays null.
        if (benefitList == null) {
            benefitList = new ArrayList<>();
        }

        ArrayList<Testimonial> testimonialList = this.testimonials;
        if (testimonialList == null) {
            testimonialList = new ArrayList<>();
        }

        return PremiumFragment.Companion.newInstance(benefitList, testimonialList);
    }

    /**
     * Each setter stores its value without validation and returns this for chaining; a value never
     * set stays null and is still written to BillingStore by build.
     */
    public final static class Builder {
        private Activity activity;
        private ArrayList<Benefit> benefits;
        private ArrayList<Testimonial> testimonials;
        private String primaryHex;
        private String secondaryHex;
        private String mostPopularSku;
        private String bestValueSku;
        private String lightGradientHex;
        private String darkGradientHex;
        private String subscriptionId;

        public Builder(@org.jetbrains.annotations.NotNull Activity activity) {
            this.activity = activity;
        }

        @org.jetbrains.annotations.NotNull
        public final Builder setBenefits(@org.jetbrains.annotations.NotNull ArrayList<Benefit> benefits) {
            this.benefits = benefits;
            return this;
        }

        @org.jetbrains.annotations.NotNull
        public final Builder setTestimonials(@org.jetbrains.annotations.NotNull ArrayList<Testimonial> testimonials) {
            this.testimonials = testimonials;
            return this;
        }

        @org.jetbrains.annotations.NotNull
        public final Builder setSubscriptionId(@org.jetbrains.annotations.NotNull String subscriptionId) {
            this.subscriptionId = subscriptionId;
            return this;
        }

        @org.jetbrains.annotations.NotNull
        public final Builder setMostPopularSku(@org.jetbrains.annotations.NotNull String mostPopularSku) {
            this.mostPopularSku = mostPopularSku;
            return this;
        }

        @org.jetbrains.annotations.NotNull
        public final Builder setBestValueSku(@org.jetbrains.annotations.NotNull String bestValueSku) {
            this.bestValueSku = bestValueSku;
            return this;
        }

        @org.jetbrains.annotations.NotNull
        public final Builder setGradientColors(@org.jetbrains.annotations.NotNull String lightGradientHex, @org.jetbrains.annotations.NotNull String darkGradientHex) {
            this.lightGradientHex = lightGradientHex;
            this.darkGradientHex = darkGradientHex;
            return this;
        }

        @org.jetbrains.annotations.NotNull
        public final Builder setPrimaryHex(@org.jetbrains.annotations.NotNull String hexColor) {
            this.primaryHex = hexColor;
            return this;
        }

        @org.jetbrains.annotations.NotNull
        public final Builder setSecondaryHex(@org.jetbrains.annotations.NotNull String hexColor) {
            this.secondaryHex = hexColor;
            return this;
        }

        @org.jetbrains.annotations.NotNull
        public final Activity getActivity() {
            return this.activity;
        }

        @org.jetbrains.annotations.Nullable
        public final ArrayList<Benefit> getBenefits() {
            return this.benefits;
        }

        @org.jetbrains.annotations.Nullable
        public final ArrayList<Testimonial> getTestimonials() {
            return this.testimonials;
        }

        @org.jetbrains.annotations.Nullable
        public final String getSubscriptionId() {
            return this.subscriptionId;
        }

        @org.jetbrains.annotations.Nullable
        public final String getMostPopularSku() {
            return this.mostPopularSku;
        }

        @org.jetbrains.annotations.Nullable
        public final String getBestValueSku() {
            return this.bestValueSku;
        }

        @org.jetbrains.annotations.Nullable
        public final String getLightGradientHex() {
            return this.lightGradientHex;
        }

        @org.jetbrains.annotations.Nullable
        public final String getDarkGradientHex() {
            return this.darkGradientHex;
        }

        @org.jetbrains.annotations.Nullable
        public final String getPrimaryHex() {
            return this.primaryHex;
        }

        @org.jetbrains.annotations.Nullable
        public final String getSecondaryHex() {
            return this.secondaryHex;
        }

        @org.jetbrains.annotations.NotNull
        public final PaywallBuilder build() {
            // Building copies the configuration into the static BillingStore as a side effect, so
            // it should happen before anything reads those values.
            return new PaywallBuilder(this);
        }
    }

    /**
     * The benefit and testimonial fields refer to the same list objects the Builder holds.
     */
    private PaywallBuilder(Builder builder) {
        this.activity = builder.getActivity();
        this.testimonials = builder.getTestimonials();
        this.benefits = builder.getBenefits();
        // All seven values are written unconditionally, so the most recent build replaces values
        // from any earlier build, and fields left unset on this builder are cleared to null.
        BillingStore.Companion store = BillingStore.Companion;
        store.setSubscriptionId(builder.getSubscriptionId());
        store.setMostPopularSku(builder.getMostPopularSku());
        store.setBestValueSku(builder.getBestValueSku());
        store.setDarkGradientHex(builder.getDarkGradientHex());
        store.setLightGradientHex(builder.getLightGradientHex());
        store.setSecondaryHex(builder.getSecondaryHex());
        store.setPrimaryHex(builder.getPrimaryHex());
    }

    public final static class Companion {
        private Companion() {
        }
    }
}
