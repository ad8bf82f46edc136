/*
 * Serializable name and review pair, a class distinct from the billing Testimonial.
 */
package com.ixvovo.user.engagement.presentation.model

import java.io.Serializable

data class Testimonial(var name: String, var review: String): Serializable
