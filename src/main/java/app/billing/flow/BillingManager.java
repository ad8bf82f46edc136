/*
 * Wraps a BillingClient for one subscription product. The private constructor, reached through
 * Builder.build, creates the client with a purchases-updated listener and starts connecting at
 * once. When setup succeeds, the listener is told billing is ready, and the account's subscription
 * and in-app purchases are queried and passed to it. queryProductDetails loads the subscription's
 * details and keeps one offer per base plan, and launchBillingFlow opens the purchase screen for a
 * chosen offer token. Updated purchases that are purchased but not yet acknowledged get
 * acknowledged, and each acknowledgement reconnects, which runs both purchase queries again.
 */
package app.billing.flow;

import android.app.Activity;

import app.billing.listener.BillingListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * The class responsible for handling communication with the Billing Library.
 */
public final class BillingManager
{
    /**
     * Used to build the client and to launch the billing flow; a null value makes the constructor
     * throw NullPointerException.
     */
    private Activity activity;
    private BillingListener listener;
    /**
     * Starts empty; each product-details response is appended here with addAll, so repeated
     * queries add their results again.
     */
    private ArrayList<ProductDetails> productDetailsList;
    /**
     * Assigned once in the constructor; every billing request in this class goes through this
     * client.
     */
    private BillingClient billingClient;
    private String subscriptionId;
    private ArrayList<String> productIds;
    /**
     * Passed to every acknowledgePurchase call; its callback reconnects so that purchases are
     * queried again.
     */
    private AcknowledgePurchaseResponseListener acknowledgeListener;

    /**
     * Collects the constructor inputs; only the activity is required, and listener and
     * subscriptionId stay null unless their setters are called.
     */
    public final static class Builder {
        private Activity activity;
        private ArrayList<String> productIds;
        private String subscriptionId;
        private BillingListener listener;

        /**
         * Builder class constructor.
         */
        public Builder(@org.jetbrains.annotations.NotNull Activity activity) {
            this.activity = activity;
        }

        /**
         * BillingListener setter.
         */
        @org.jetbrains.annotations.NotNull
        public final Builder setListener(@org.jetbrains.annotations.NotNull BillingListener billingListener) {
            this.listener = billingListener;
            return this;
        }

        /**
         * Activity getter.
         */
        @org.jetbrains.annotations.NotNull
        public final Activity getActivity() {
            return activity;
        }

        /**
         * Subscription product id setter.
         */
        @org.jetbrains.annotations.NotNull
        public final Builder setSubscriptionId(@org.jetbrains.annotations.NotNull String subscriptionId) {
            this.subscriptionId = subscriptionId;
            return this;
        }

        /**
         * ProductIds getter.
         */
        @org.jetbrains.annotations.Nullable
        public final ArrayList<String> getProductIds() {
            return this.productIds;
        }

        /**
         * BillingListener getter.
         */
        @org.jetbrains.annotations.Nullable
        public final BillingListener getListener() {
            return this.listener;
        }

        /**
         * Subscription id getter.
         */
        @org.jetbrains.annotations.Nullable
        public final String getSubscriptionId() {
            return this.subscriptionId;
        }

        /**
         * Builds and returns current instance.
         */
        @org.jetbrains.annotations.NotNull
        public final BillingManager build() {
            // Each call creates a new BillingManager, which builds its own client and starts
            // connecting before this returns.
            return new BillingManager(this);
        }
    }

    /**
     * configures the params used to query subscription.
     */
    private final QueryProductDetailsParams.Builder buildSubscriptionQueryParams() {
        // Builds a query for exactly one product of type "subs" (the library's subscription type)
        // and returns the unbuilt builder, so the caller calls build.
        QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
        String productId = this.subscriptionId;
        if (productId == null) {
            productId = "";
        }

        QueryProductDetailsParams.Product.Builder params = productBuilder.setProductId(productId).setProductType("subs");
        QueryProductDetailsParams.Builder queryParams = QueryProductDetailsParams.newBuilder().setProductList(CollectionsKt.listOf(params.build()));
        return queryParams;
    }

    /* Query productDetails of subscription id to be used to show prices. */
    public final void queryProductDetails() {
        // With no subscription id, no query is sent and onOffersLoaded(null) is called right away
        // on the calling thread.
        if (this.subscriptionId != null) {
            BillingClient client = this.billingClient;
            QueryProductDetailsParams queryParams = buildSubscriptionQueryParams().build();

            /*
             * ProductDetailsResponseListener interface that provide a callback
             * listener when product details have been found.
             */
            client.queryProductDetailsAsync(queryParams, new ProductDetailsResponseListener() {
                // Runs when the asynchronous query finishes; billingResult is not read, so the
                // branch depends only on whether productList is empty.
                @Override
                public final void onProductDetailsResponse(@org.jetbrains.annotations.NotNull BillingResult billingResult, @org.jetbrains.annotations.NotNull List<ProductDetails> productList) {
                    BillingManager.this.productDetailsList.addAll(productList);
                    BillingListener currentListener;
                    // Only productList.get(0) is reported, and onProductDetails always comes
                    // before onOffersLoaded for the same response.
                    if (productList.size() > 0) {
                        currentListener = BillingManager.this.listener;
                        if (currentListener != null) {
                            currentListener.onProductDetails(productList.get(0));
                        }

                        BillingListener offersListener = BillingManager.this.listener;
                        if (offersListener != null) {
                            ProductDetails firstProduct = productList.get(0);
                            List<ProductDetails.SubscriptionOfferDetails> offers;
                            if (firstProduct != null) {
                                List<ProductDetails.SubscriptionOfferDetails> offerDetails = firstProduct.getSubscriptionOfferDetails();
                                if (offerDetails != null) {
                                    offers = BillingManager.this.keepLongestOffers(offerDetails);
                                } else {
                                    offers = null;
                                }
                            } else {
                                offers = null;
                            }

                            // offers is null when the first product has no subscription offer
                            // list, so the listener sees the same null as for an empty response.
                            offersListener.onOffersLoaded(offers);
                        }
                    } else {
                        // An empty response calls only onOffersLoaded(null); onProductDetails is
                        // not called.
                        currentListener = BillingManager.this.listener;
                        if (currentListener != null) {
                            currentListener.onOffersLoaded( null);
                        }
                    }

                }
            });
        } else {
            BillingListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onOffersLoaded( null);
            }
        }
    }

    /**
     * Among offers that share the same key, keeps only the one with the most pricing phases.
     */
    private final List<ProductDetails.SubscriptionOfferDetails> keepLongestOffers(List<ProductDetails.SubscriptionOfferDetails> offerList) {
        // Keys are compared with getBasePlanId(). The output never holds two offers with equal keys, so
        // repeatingOffer has at most one entry. Example: A(key k, 1 phase), B(key k, 2 phases) and
        // C(key k, 2 phases) give [B]. B replaces A, and C is dropped because a tie keeps the
        // earlier offer.
        ArrayList<ProductDetails.SubscriptionOfferDetails> resultOutput = new ArrayList<>();
        Iterator<ProductDetails.SubscriptionOfferDetails> offerIterator = offerList.iterator();

        while(offerIterator.hasNext()) {
            ProductDetails.SubscriptionOfferDetails offer = offerIterator.next();
            ArrayList<ProductDetails.SubscriptionOfferDetails> repeatingOffer = new ArrayList<>();
            Iterator<ProductDetails.SubscriptionOfferDetails> resultIterator = resultOutput.iterator();

            while(resultIterator.hasNext()) {
                ProductDetails.SubscriptionOfferDetails existing = resultIterator.next();
                // Objects.equals makes two null base plan ids count as the same key.
                if (Objects.equals(existing.getBasePlanId(), offer.getBasePlanId())) {
                    repeatingOffer.add(existing);
                }
            }

            // A replacement goes to the end of the output rather than into the slot of the offer
            // it replaces: A(k1, 1 phase), B(k2, 1 phase), C(k1, 2 phases) give [B, C].
            if (!repeatingOffer.isEmpty()) {
                int size = offer.getPricingPhases().getPricingPhaseList().size();
                // The comparison is <=, so a later offer must have strictly more phases to replace
                // the one kept.
                if (size <= repeatingOffer.get(0).getPricingPhases().getPricingPhaseList().size()) {
                    continue;
                }
                resultOutput.remove(repeatingOffer.get(0));
            }

            resultOutput.add(offer);
        }

        return resultOutput;
    }

    /* Request billing flow UI through the billing library. */
    public final int launchBillingFlow(@org.jetbrains.annotations.NotNull ProductDetails productDetails, @org.jetbrains.annotations.NotNull String offerToken) {
        // Builds a single ProductDetailsParams that pairs the given product with the given offer
        // token.
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());
        BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList);
        BillingClient client = this.billingClient;
        Activity currentActivity = this.activity;
        // A null activity throws before the library is called.
        if (currentActivity == null) {
            throw new NullPointerException();
        }

        BillingResult result = client.launchBillingFlow(currentActivity, flowParams.build());
        // This is only the result of launching the flow; the purchase outcome arrives later
        // through onPurchasesUpdated in the constructor.
        return result.getResponseCode();
    }

    /** Start Billing Library connection with Google Play. */
    public final void startConnection() {
        /* Interface that developers implement for callbacks of Billing Library setup. */
        this.billingClient.startConnection(new BillingClientStateListener() {
            /**
             * The method called on startConnection to notify that billing library setup is finished with
             * {@param billingResult} of status.
             */
            @Override
            public void onBillingSetupFinished(@org.jetbrains.annotations.NotNull BillingResult billingResult) {
                // 0 is the library's OK response code; on any other code nothing reaches the
                // listener and no retry is made here.
                if (billingResult.getResponseCode() == 0) {
                    BillingListener currentListener = BillingManager.this.listener;
                    if (currentListener != null) {
                        currentListener.onBillingReady();
                    }

                    /** Query available purchased subscriptions on the Play Store account of current user. */
                    BillingManager.this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                        // The subscription purchases are forwarded without checking billingResult;
                        // this query and the in-app one below run independently, so their
                        // callbacks can arrive in either order.
                        @Override
                        public final void onQueryPurchasesResponse(@org.jetbrains.annotations.NotNull BillingResult billingResult, @org.jetbrains.annotations.NotNull List<Purchase> purchases) {
                            BillingListener currentListener = BillingManager.this.listener;
                            if (currentListener != null) {
                                currentListener.onSubscriptionPurchases(purchases);
                            }

                        }
                    });

                    /** Query available purchased in-app products on the Play Store account of current user. */
                    BillingManager.this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchasesResponseListener() {
                        // Same as the subscription query, but with type "inapp", and the result
                        // goes to onInAppPurchases.
                        @Override
                        public final void onQueryPurchasesResponse(@org.jetbrains.annotations.NotNull BillingResult billingResult, @org.jetbrains.annotations.NotNull List<Purchase> purchases) {
                            BillingListener currentListener = BillingManager.this.listener;
                            if (currentListener != null) {
                                currentListener.onInAppPurchases(purchases);
                            }

                        }
                    });
                }

            }

            /** The method called on startConnection when service hasn't obtained a connection to billing service. */
            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects with the same client by calling startConnection again, which
                // registers a new state listener.
                BillingManager.this.startConnection();
            }
        });
    }

    private final void acknowledgePurchase(Purchase purchase) {
        // State 1 is the library's PURCHASED state; already-acknowledged purchases are skipped, so
        // a repeated update does not send a second acknowledgement.
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgeParams;
            acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

            // The response goes to acknowledgeListener, which reconnects.
            this.billingClient.acknowledgePurchase(acknowledgeParams, this.acknowledgeListener);
        }

    }

    private BillingManager(Builder builder) {
        // Created first so that product-details callbacks always have a list to append to.
        this.productDetailsList = new ArrayList<>();
        this.activity = builder.getActivity();
        this.subscriptionId = builder.getSubscriptionId();
        this.productIds = builder.getProductIds();
        this.listener = builder.getListener();
        PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
            /** The method called on notifying purchases updates. */
            @Override
            public final void onPurchasesUpdated(@org.jetbrains.annotations.NotNull BillingResult billingResult, @org.jetbrains.annotations.Nullable List<Purchase> purchases) {
                // Updates are processed only when the code is 0 (OK) and the list is non-null;
                // cancelled or failed updates are ignored.
                if (billingResult.getResponseCode() == 0 && purchases != null) {
                    Iterator<Purchase> purchaseIterator = purchases.iterator();

                    while(purchaseIterator.hasNext()) {
                        Purchase purchase = purchaseIterator.next();
                        // A null element throws, and any purchases after it in the list are not
                        // acknowledged.
                        if (purchase == null) {
                            throw new NullPointerException();
                        }

                        BillingManager.this.acknowledgePurchase(purchase);
                    }
                }

            }
        };

        Activity currentActivity = this.activity;
        if (currentActivity == null) {
            throw new NullPointerException();
        }

        /** Set of default methods for communication with the Billing Library. */
        BillingClient client = BillingClient.newBuilder(currentActivity).setListener(purchasesListener).enablePendingPurchases().build();
        this.billingClient = client;
        // Connects right away; the setup result arrives later in onBillingSetupFinished.
        this.startConnection();

        /** Acknowledge purchase interface provides a callback listener when a purchase acknowledgement is done. */
        this.acknowledgeListener = new AcknowledgePurchaseResponseListener() {

            /** The method called on purchase acknowledge. */
            @Override
            public final void onAcknowledgePurchaseResponse(@org.jetbrains.annotations.NotNull BillingResult it) {
                // Reconnects after every acknowledgement response, whatever its result, so
                // onBillingReady and both purchase queries run again and give the listener updated
                // purchase lists.
                BillingManager.this.startConnection();
            }
        };
    }
}
