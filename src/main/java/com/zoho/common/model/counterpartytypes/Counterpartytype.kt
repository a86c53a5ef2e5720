/*
 * One counterparty type: its name, apiName key and id, who added and last modified it, and both
 * times kept as strings.
 */
package com.zoho.common.model.counterpartytypes

import androidx.annotation.Keep

@Keep
data class Counterpartytype(
    val addedBy: AddedBy,
    val addedTime: String,
    val apiName: String,
    val id: String,
    val modifiedBy: ModifiedBy,
    val modifiedTime: String,
    val name: String
)
