/*
 * Bundles a show-screen flag, an optional message, error details and button flags, and flattens
 * these into a string-valued map.
 */
package com.zoho.common.model.errorscreen

import androidx.annotation.Keep

import java.util.HashMap

@Keep
data class ErrorScreenDataHolder(val showScreen:Boolean=false,val APIErrorMessage:String?=null,val errorDetails: ErrorDetails?=null,val showRetryButton:Boolean?=false,val showReportButton:Boolean?=false){
    fun getErrorDetailsHashMap():HashMap<String, Any>{
        // Missing text fields become empty strings, but httpErrorCode and errorImage go through
        // toString, so a null shows as "null"; zohoOneRedirectURL and test are left out.
        return hashMapOf<String, Any>("httpErrorCode" to errorDetails?.httpErrorCode.toString(),
                "errorCode" to (errorDetails?.errorCode ?:  ""),
                "errorMessage" to (errorDetails?.errorMessage ?: ""),
                "errorImage" to errorDetails?.errorImage.toString(),
                "errorHint" to (errorDetails?.errorHint ?:  ""),
                "APIErrorMessage" to (APIErrorMessage ?: "")
        )
    }
}
