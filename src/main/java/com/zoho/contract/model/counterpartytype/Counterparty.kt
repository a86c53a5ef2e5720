/*
 * One counterparty entry: its type, who added and last modified it and when, a numeric status and
 * a list of user strings.
 */
package com.zoho.contract.model.counterpartytype

import androidx.annotation.Keep

@Keep
data class Counterparty(
    val addedBy: AddedBy,
    val addedTime: String,
    val counterPartyType: CounterPartyType,
    val id: String,
    val modifiedBy: ModifiedBy,
    val modifiedTime: String,
    val name: String,
    val organizationApiName: String,
    val status: Int,
    val users: List<String>
)
