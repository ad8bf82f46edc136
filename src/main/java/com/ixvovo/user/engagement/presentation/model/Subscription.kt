/*
 * Subscription record that is not Serializable, unlike its neighbours; only length may be null.
 */
package com.ixvovo.user.engagement.presentation.model

data class Subscription(var price: String, var length: FreeTrialPeriod?, var subscriptionPeriod: SubscriptionPeriod)
