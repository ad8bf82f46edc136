/*
 * Serializable name and review pair, so it can be written with Java serialization.
 */
package com.ixvovo.billing.presentation.view.model

import java.io.Serializable

data class Testimonial(
    var name: String,
    var review: String
) : Serializable
