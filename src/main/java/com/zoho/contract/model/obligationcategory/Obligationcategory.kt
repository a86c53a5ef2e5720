/*
 * Describes one obligation category: its ids, display name, and who added and modified it, with
 * both times kept as raw strings.
 */
package com.zoho.contract.model.obligationcategory

import androidx.annotation.Keep

@Keep
data class Obligationcategory(
    val addedBy: AddedBy,
    val addedTime: String,
    val apiName: String,
    val displayName: String,
    val id: String,
    val modifiedBy: ModifiedBy,
    val modifiedTime: String
)
