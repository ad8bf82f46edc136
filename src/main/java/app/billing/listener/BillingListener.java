/*
 * Declares the callbacks through which BillingManager reports readiness, purchases, the first
 * queried product and its filtered offers.
 */
package app.billing.listener;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingListener
{

    void onBillingReady();

    void onInAppPurchases(@org.jetbrains.annotations.Nullable List<? extends Purchase> purchase);

    /** Receives the subscription offers, or null when none could be loaded. */
    void onOffersLoaded(@org.jetbrains.annotations.Nullable List<ProductDetails.SubscriptionOfferDetails> offerList);

    /**
     * BillingManager passes only the first product of a non-empty details response here, before
     * calling onOffersLoaded.
     */
    void onProductDetails(@org.jetbrains.annotations.NotNull ProductDetails productDetails);

    void onSubscriptionPurchases(@org.jetbrains.annotations.Nullable List<? extends Purchase> purchase);
}
