/*
 * Builds the JSON bodies for the knowledge-based authentication steps: submitting answers,
 * submitting personal details and retrying. Each body has one top-level key, kba_answers,
 * kba_personal_details or kba_retry. The answer and retry bodies carry the caller's uniqueId. None
 * of these results is URL-encoded.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.zoho.sign.sdk.editor.model.DomainKBAAnswersModel
import com.zoho.sign.sdk.editor.model.DomainKBAPersonalDetails
import com.zoho.sign.sdk.network.gson

internal object KBAPostParamDataProvider {

    /**
     * Each model becomes a map of prompt_id, type and selected, in list order, and uniqueId
     * appears once beside the answers. An empty list sends an empty answers array.
     */
    fun getKBAAnswersPostParams(domainKBAAnswersModelList:ArrayList<DomainKBAAnswersModel>,uniqueId: Long) : String{
        val answerList = ArrayList<Map<String, Any>>()
        for (domainKBAAnswersModel: DomainKBAAnswersModel in domainKBAAnswersModelList){
            val answer:Map<String, Any> = mutableMapOf(
                "prompt_id" to domainKBAAnswersModel.promptId,
                "type" to domainKBAAnswersModel.type,
                "selected" to domainKBAAnswersModel.selected
            )
            answerList.add(answer)
        }
        return gson.toJson(
            mutableMapOf(
                "kba_answers" to mutableMapOf(
                    "unique_id" to uniqueId,
                    "answers" to answerList
                )
            )
        )
    }

    /**
     * The six personal-detail values are copied under their API keys unchanged, with no checks on
     * format.
     */
    fun getPersonalDetailsPostParams(domainKBAPersonalDetails: DomainKBAPersonalDetails) : String {
        return gson.toJson(
            mutableMapOf(
                "kba_personal_details" to mutableMapOf(
                    "first_name" to domainKBAPersonalDetails.firstName,
                    "last_name" to domainKBAPersonalDetails.lastName,
                    "yob" to domainKBAPersonalDetails.yob,
                    "ssn" to domainKBAPersonalDetails.ssn,
                    "address" to domainKBAPersonalDetails.address,
                    "zip" to domainKBAPersonalDetails.zip

                )
            )
        )
    }

    /**
     * Only uniqueId is sent, nested under kba_retry.
     */
    fun getRetryPostParams(uniqueId: Long):String{
        return gson.toJson(
            mutableMapOf(
                "kba_retry" to mutableMapOf(
                    "unique_id" to uniqueId
                )
            )
        )
    }
}
