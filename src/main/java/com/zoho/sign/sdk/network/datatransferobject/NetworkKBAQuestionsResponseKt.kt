/*
 * Turns a KBA questions response into a domain object: copies the unique id and maps each
 * question, in order, to a domain question model.
 */
@file:JvmName("NetworkKBAQuestionsResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.editor.model.DomainKBAQuestions
import com.zoho.sign.sdk.editor.model.DomainKBAQuestionsModel

fun NetworkKBAQuestionsResponse.asDomainModel(): DomainKBAQuestions {

    val uniqueId = kbaQuestions.uniqueId
    val questions = kbaQuestions.questions.map { question ->
        DomainKBAQuestionsModel(question.answer, question.type, question.prompt)
    }

    return DomainKBAQuestions(uniqueId, questions)
}
