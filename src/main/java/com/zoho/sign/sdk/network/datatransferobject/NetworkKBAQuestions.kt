package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * No defaults: uniqueId and questions must both be supplied.
 */
@Keep
data class NetworkKBAQuestions(
    @c_2("unique_id")
    var uniqueId: Long,
    @c_2("questions")
    var questions: List<NetworkKBAQuestionsModel>,
)
