/*
 * Mutable app record; its equality and hash change whenever any field is reassigned.
 */
package com.ixvovo.appwall.offer.model

data class App(
    var name: String,
    var appId: String,
    var type: OfferType,
    var iconName: String
)
