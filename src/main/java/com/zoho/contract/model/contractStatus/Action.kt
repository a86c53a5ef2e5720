package com.zoho.contract.model.contractStatus

import androidx.annotation.Keep

/**
 * The next action of an amendment at its current stage.
 */
@Keep
data class Action(
    val action: String,
    val actionNo: Int,
    val requiredAction: Int,
    val stage: Stage,
    val message: String?
)
