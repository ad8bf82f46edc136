/*
 * Immutable app record; its generated equals and hashCode compare all six fields.
 */
package com.ixvovo.ads.presentation.entity

data class CleverApplication(
    val name: String,
    val description: String,
    val appId: String,
    val type: AppType,
    val icon: String,
    val cover: String
)
