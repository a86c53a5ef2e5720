/*
 * Names a renewal's stage by an API name and a name.
 */
package com.zoho.contract.model.renewalresponsedata

import androidx.annotation.Keep

/**
 * Unlike the other models here, both fields are non-nullable.
 */
@Keep
data class Stage(
    val apiName: String,
    val name: String
)
