/*
 * Subscription periods mapped to display text. Some labels are adjectives such as "Weekly", others
 * phrases like "for four weeks".
 */
package com.ixvovo.user.engagement.presentation.model;

public enum SubscriptionPeriod {
    P1W("Weekly"),
    P4W("for four weeks"),
    P1M("Monthly"),
    P3M("for three months"),
    P6M("for six months"),
    P1Y("Yearly");

    private final String displayName;

    SubscriptionPeriod(String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return displayName;
    }
}
