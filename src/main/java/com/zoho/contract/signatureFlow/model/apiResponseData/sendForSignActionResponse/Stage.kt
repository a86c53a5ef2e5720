/*
 * Describes an action's stage by three names, each nullable.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.sendForSignActionResponse

import androidx.annotation.Keep

@Keep
data class Stage(
    val apiName: String?,
    val name: String?,
    val nameUC: String?
)
