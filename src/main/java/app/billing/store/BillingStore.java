/*
 * Holds seven paywall strings in static fields shared by the whole process. The values are set by
 * PaywallBuilder's constructor and read by any code through either the static accessors or the
 * Companion instance. Each Companion method just forwards to the matching static method, so both
 * paths read and write the same fields. Every value is null until it is first set, and each new
 * build overwrites it.
 */
package app.billing.store;

/**
 * Holds the paywall configuration values set by the paywall builder,
 * so that other classes can read them.
 */
public final class BillingStore
{
    /**
     * Static, so one value is shared by every caller and kept until the next setter call or the
     * end of the process.
     */
    private static String subscriptionId;
    private static String mostPopularSku;
    private static String bestValueSku;
    private static String lightGradientHex;
    private static String darkGradientHex;
    private static String secondaryHex;
    private static String primaryHex;
    /**
     * The only Companion instance, because its constructor is private; it carries no state of its
     * own.
     */
    public static final BillingStore.Companion Companion = new BillingStore.Companion();

    /**
     * Gives a second way to reach the same static fields; it stores nothing itself.
     */
    public final static class Companion {
        private Companion() {
        }

        /**
         * subscriptionId getter.
         */
        public final String getSubscriptionId() {
            // Forwards to the static getter, so the value matches what
            // BillingStore.getSubscriptionId returns.
            return BillingStore.getSubscriptionId();
        }

        /**
         * subscriptionId setter.
         */
        public final void setSubscriptionId(String value) {
            BillingStore.setSubscriptionId(value);
        }

        /**
         * mostPopularSku getter.
         */
        public final String getMostPopularSku() {
            return BillingStore.getMostPopularSku();
        }

        /**
         * mostPopularSku setter.
         */
        public final void setMostPopularSku(String value) {
            BillingStore.setMostPopularSku(value);
        }

        /**
         * darkGradientHex getter.
         */
        public final String getDarkGradientHex() {
            return BillingStore.getDarkGradientHex();
        }

        /**
         * darkGradientHex setter.
         */
        public final void setDarkGradientHex(String value) {
            BillingStore.setDarkGradientHex(value);
        }

        /**
         * lightGradientHex getter.
         */
        public final String getLightGradientHex() {
            return BillingStore.getLightGradientHex();
        }

        /**
         * lightGradientHex setter.
         */
        public final void setLightGradientHex(String value) {
            BillingStore.setLightGradientHex(value);
        }

        /**
         * secondaryHex getter.
         */
        public final String getSecondaryHex() {
            return BillingStore.getSecondaryHex();
        }

        /**
         * secondaryHex setter.
         */
        public final void setSecondaryHex(String value) {
            BillingStore.setSecondaryHex(value);
        }

        /**
         * primaryHex setter.
         */
        public final void setPrimaryHex(String value) {
            BillingStore.setPrimaryHex(value);
        }

        /**
         * primaryHex getter.
         */
        public final String getPrimaryHex() {
            return BillingStore.getPrimaryHex();
        }

        /**
         * bestValueSku setter.
         */
        public final void setBestValueSku(String value) {
            BillingStore.setBestValueSku(value);
        }

        /**
         * bestValueSku getter.
         */
        public final String getBestValueSku() {
            return BillingStore.getBestValueSku();
        }
    }

    /**
     * The static accessors read and write the fields directly; a setter given null clears the
     * value.
     */
    public static final String getBestValueSku() {
        return bestValueSku;
    }

    public static final void setBestValueSku(String value) {
        bestValueSku = value;
    }

    public static final String getPrimaryHex() {
        return primaryHex;
    }

    public static final void setPrimaryHex(String value) {
        primaryHex = value;
    }

    public static final String getDarkGradientHex() {
        return darkGradientHex;
    }

    public static final void setDarkGradientHex(String value) {
        darkGradientHex = value;
    }

    public static final String getLightGradientHex() {
        return lightGradientHex;
    }

    public static final void setLightGradientHex(String value) {
        lightGradientHex = value;
    }

    public static final String getMostPopularSku() {
        return mostPopularSku;
    }

    public static final void setMostPopularSku(String value) {
        mostPopularSku = value;
    }

    public static final String getSubscriptionId() {
        return subscriptionId;
    }

    public static final void setSubscriptionId(String value) {
        subscriptionId = value;
    }

    public static final String getSecondaryHex() {
        return secondaryHex;
    }

    public static final void setSecondaryHex(String value) {
        secondaryHex = value;
    }
}
