/*
 * Free-trial lengths, each displayed as its day count; for example, P1W shows "7" and P2W shows
 * "14".
 */
package com.ixvovo.user.engagement.presentation.model;

public enum FreeTrialPeriod {
    P1D("1"),
    P2D("2"),
    P3D("3"),
    P4D("4"),
    P5D("5"),
    P6D("6"),
    P1W("7"),
    P2W("14");

    private final String displayName;

    FreeTrialPeriod(String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return displayName;
    }
}
