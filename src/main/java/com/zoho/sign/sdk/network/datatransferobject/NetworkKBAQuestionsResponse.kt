/*
 * Response carrying, under kba_questions, the unique id and question entries that asDomainModel
 * converts.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkKBAQuestionsResponse(
    @SerializedName("kba_questions")
    var kbaQuestions: NetworkKBAQuestions,
) : NetworkSignSDKApiResponse()
