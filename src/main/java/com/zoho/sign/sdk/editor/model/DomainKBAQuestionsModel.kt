package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

/**
 * Kept intact under code shrinking; selectedAnswer stays null until the user chooses.
 */
@Keep
data class DomainKBAQuestionsModel(
    /**
     * Possible answers
     */
    var answer: List<String>,
    /**
     * Type of question
     */
    var type: String,
    /**
     * Question
     */
    var prompt: String,
    /**
     * Answer selected by the user
     */
    var selectedAnswer: Int? = null
)
