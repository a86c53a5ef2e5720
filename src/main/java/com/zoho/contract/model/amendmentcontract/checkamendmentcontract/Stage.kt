/*
 * Immutable stage record pairing an API name with a display name.
 */
package com.zoho.contract.model.amendmentcontract.checkamendmentcontract

import androidx.annotation.Keep

@Keep
data class Stage(
    val apiName: String,
    val name: String
)
