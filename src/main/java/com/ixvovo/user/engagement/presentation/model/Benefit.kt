/*
 * Same shape as the billing Benefit but a separate class, so the two never compare equal.
 */
package com.ixvovo.user.engagement.presentation.model

import java.io.Serializable

data class Benefit(var name: String, var basic: Boolean, var pro: Boolean, var isHeader: Boolean = false) : Serializable
