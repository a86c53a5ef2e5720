/*
 * Immutable record for one contract amendment, filled by Gson from JSON keys that match each
 * property name.
 */
package com.zoho.contracts

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AmendmentModel(
    @SerializedName("contractStage")
    val contractStage: String,
    @SerializedName("sequenceNumber")
    val sequenceNumber: Int,
    @SerializedName("isCurrent")
    val isCurrent: Boolean,
    @SerializedName("amendmentNumber")
    val amendmentNumber: Int,
    @SerializedName("isLatest")
    val isLatest: Boolean,
    @SerializedName("amendmentType")
    val amendmentType: Int,
    @SerializedName("stageApiName")
    val stageApiName: String,
    @SerializedName("amendmentId")
    val amendmentId: String,
    @SerializedName("status")
    val status: String
)
