/*
 * Pairs a numeric unique id with its list of KBA question entries, both non-nullable.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkKBAQuestions(
    @SerializedName("unique_id")
    var uniqueId: Long,
    @SerializedName("questions")
    var questions: List<NetworkKBAQuestionsModel>,
)
