// Stand-in for the Google Play Billing client's ProductDetails (not served): one product of the
// stand-in catalogue (products.json next to this file) with its subscription offers.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(JSONObject json) {
        this.productId = json.optString("productId");
        this.productType = json.optString("productType");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers != null) {
            subscriptionOfferDetails = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOfferDetails.add(new SubscriptionOfferDetails(offers.optJSONObject(i)));
            }
        } else {
            subscriptionOfferDetails = null;
        }
    }

    /**
     * Package-private in this stub, unlike the Play Billing library, where getProductId and
     * getProductType are public.
     */
    String getProductId() {
        return productId;
    }

    String getProductType() {
        return productType;
    }

    /** Null for a product without subscription offers (an in-app product). */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerToken;
        private final List<String> offerTags = new ArrayList<>();
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject json) {
            this.basePlanId = json.optString("basePlanId");
            this.offerToken = json.optString("offerToken");
            JSONArray tags = json.optJSONArray("offerTags");
            if (tags != null) {
                for (int i = 0; i < tags.length(); i++) {
                    offerTags.add(tags.optString(i));
                }
            }
            this.pricingPhases = new PricingPhases(json.optJSONArray("pricingPhases"));
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    /** The phases in the order they are billed: a trial phase first, the recurring phase last. */
    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList = new ArrayList<>();

        PricingPhases(JSONArray phases) {
            if (phases != null) {
                for (int i = 0; i < phases.length(); i++) {
                    pricingPhaseList.add(new PricingPhase(phases.optJSONObject(i)));
                }
            }
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /**
     * The library's PricingPhase also gives getBillingCycleCount and getRecurrenceMode, while this
     * stub holds only the period, the price and the currency.
     */
    public static final class PricingPhase {
        private final String billingPeriod;
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        PricingPhase(JSONObject json) {
            this.billingPeriod = json.optString("billingPeriod");
            this.formattedPrice = json.optString("formattedPrice");
            this.priceAmountMicros = json.optLong("priceAmountMicros");
            this.priceCurrencyCode = json.optString("priceCurrencyCode");
        }

        /** ISO 8601 period, e.g. P1W, P1M, P1Y. */
        public String getBillingPeriod() {
            return billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
