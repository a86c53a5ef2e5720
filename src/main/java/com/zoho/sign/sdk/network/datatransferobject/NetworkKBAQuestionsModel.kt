/*
 * Describes one KBA question: its prompt text, its type string and the list of answer strings.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkKBAQuestionsModel(
    @SerializedName("answer")
    var answer: List<String>,
    @SerializedName("type")
    var type: String,
    @SerializedName("prompt")
    var prompt: String
)
