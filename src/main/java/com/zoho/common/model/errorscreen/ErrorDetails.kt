/*
 * Describes an error with an HTTP code, codes, texts and an image; every field is nullable and
 * defaults to null.
 */
package com.zoho.common.model.errorscreen

import androidx.annotation.Keep

@Keep
data class  ErrorDetails(
        val httpErrorCode:Int?=null,
        val errorCode:String?=null,
        val errorMessage:String?=null,
        val errorImage:Int?=null,
        val errorHint:String?=null,
        val zohoOneRedirectURL:String?=null,
        val test:String?=null
)
