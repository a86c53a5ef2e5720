package com.zoho.contract.model.contractdetail

import T6.c_2
import androidx.annotation.Keep

/**
 * Each annotation argument equals its property name; Keep protects both from shrinking.
 */
@Keep
data class PrimaryContact (
        @c_2("displayName") val displayName : String,
        @c_2("emailId") val emailId : String,
        @c_2("id") val id : String
)
