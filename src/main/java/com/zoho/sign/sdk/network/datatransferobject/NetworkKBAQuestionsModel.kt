package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * All three fields are required; none has a default value.
 */
@Keep
data class NetworkKBAQuestionsModel(
    @c_2("answer")
    var answer: List<String>,
    @c_2("type")
    var type: String,
    @c_2("prompt")
    var prompt: String
)
