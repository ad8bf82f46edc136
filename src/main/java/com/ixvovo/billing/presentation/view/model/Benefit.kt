/*
 * Serializable row with basic and pro flags, where isHeader stays false unless passed.
 */
package com.ixvovo.billing.presentation.view.model

import java.io.Serializable

data class Benefit(
    var name: String,
    var basic: Boolean,
    var pro: Boolean,
    var isHeader: Boolean = false
) : Serializable
