/*
 * Carries a required error code and message plus two nullable strings.
 */
package com.zoho.common.model.errormodel

import androidx.annotation.Keep

@Keep
data class Errors(
        val ErrorCode:String,
        val ErrorMessage:String,
        val APIErrorMessage:String?,
        val zohoOneRedirectURL:String?
)
