/*
 * Two categories of offer; the string given to each constant is not kept.
 */
package com.ixvovo.appwall.offer.model;

public enum OfferType {
    APP("APP"),
    GAME("GAME");

    OfferType(String value) {}
}
