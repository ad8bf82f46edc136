/*
 * Three optional parts, null by default; each held type is Serializable, which serializing an
 * IntroScreen requires.
 */
package com.ixvovo.user.engagement.presentation.model

import java.io.Serializable

data class IntroScreen(var basicScreen: BasicScreen? = null,
                       var benefits: ArrayList<Benefit>? = null,
                       var testemonials: java.util.ArrayList<Testimonial>? = null): Serializable
