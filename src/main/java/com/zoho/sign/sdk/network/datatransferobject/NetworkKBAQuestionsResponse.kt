package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * kbaQuestions is non-null with no default; asDomainModel reads it directly.
 */
@Keep
data class NetworkKBAQuestionsResponse(
    @c_2("kba_questions")
    var kbaQuestions: NetworkKBAQuestions,
) : NetworkSignSDKApiResponse()
