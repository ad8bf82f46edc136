// Stand-in for the Google Play Billing client's BillingClient (not served). It answers as for a
// user who has paid nothing: setup succeeds, products come from products.json next to this file,
// purchase queries list only purchases a test added with addTestPurchase, and a billing flow never
// completes a purchase (its update reports USER_CANCELED). Callbacks arrive on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ERROR = 6;

    private static final List<Purchase> testSubsPurchases = new ArrayList<>();
    private static final List<Purchase> testInAppPurchases = new ArrayList<>();
    private static String lastLaunchedOfferToken;

    /** Test hook: the purchase is listed by later purchase queries of that type ("subs"/"inapp"). */
    public static void addTestPurchase(String productType, Purchase purchase) {
        ("subs".equals(productType) ? testSubsPurchases : testInAppPurchases).add(purchase);
    }

    /** Test hook: forgets every purchase added with addTestPurchase. */
    public static void clearTestPurchases() {
        testSubsPurchases.clear();
        testInAppPurchases.clear();
        lastLaunchedOfferToken = null;
    }

    /** Test hook: the offer token of the last billing flow launched, or null. */
    public static String getLastLaunchedOfferToken() {
        return lastLaunchedOfferToken;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, while the library's build() throws IllegalArgumentException unless
         * pending purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Accepts a null listener and ignores the context, while the library's build() throws
         * IllegalArgumentException when no purchases-updated listener is set.
         */
        public BillingClient build() {
            return new LocalBillingClient(listener);
        }
    }

    private static final class LocalBillingClient extends BillingClient {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesUpdatedListener;

        LocalBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
            this.purchasesUpdatedListener = purchasesUpdatedListener;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Never calls onBillingServiceDisconnected, unlike the library, whose connection to
            // the store can drop.
            mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(OK)));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> found = new ArrayList<>();
            int code = OK;
            try {
                List<ProductDetails> catalogue = loadCatalogue();
                for (QueryProductDetailsParams.Product product : params.productList) {
                    for (ProductDetails details : catalogue) {
                        if (details.getProductId().equals(product.productId)
                                && details.getProductType().equals(product.productType)) {
                            found.add(details);
                        }
                    }
                }
            } catch (Exception e) {
                code = ERROR;
            }
            BillingResult result = new BillingResult(code);
            mainHandler.post(() -> listener.onProductDetailsResponse(result, found));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            List<Purchase> purchases = new ArrayList<>("subs".equals(params.productType) ? testSubsPurchases : testInAppPurchases);
            mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(OK), purchases));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            lastLaunchedOfferToken = params.productDetailsParamsList.isEmpty() ? null : params.productDetailsParamsList.get(0).offerToken;
            // The purchase screen opens, and the user leaves it without paying.
            if (purchasesUpdatedListener != null) {
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null));
            }
            return new BillingResult(OK);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            for (Purchase purchase : testSubsPurchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) purchase.setAcknowledged();
            }
            for (Purchase purchase : testInAppPurchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) purchase.setAcknowledged();
            }
            mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(OK)));
        }

        private static List<ProductDetails> loadCatalogue() throws Exception {
            List<ProductDetails> catalogue = new ArrayList<>();
            try (InputStream in = BillingClient.class.getResourceAsStream("products.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                JSONArray products = new JSONObject(out.toString("UTF-8")).getJSONArray("products");
                for (int i = 0; i < products.length(); i++) {
                    catalogue.add(new ProductDetails(products.getJSONObject(i)));
                }
            }
            return catalogue;
        }
    }
}
