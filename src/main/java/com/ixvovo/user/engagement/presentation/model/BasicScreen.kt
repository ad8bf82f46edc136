/*
 * Serializable holder of an Int icon with title and message strings.
 */
package com.ixvovo.user.engagement.presentation.model

import java.io.Serializable

data class BasicScreen(
    var icon: Int,
    var title: String,
    var message: String
) : Serializable
