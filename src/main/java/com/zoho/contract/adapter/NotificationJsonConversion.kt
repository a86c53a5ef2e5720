/*
 * Carries one notification's data as nullable strings plus an optional obligation list; @Keep
 * stops shrinking from removing it.
 */
package com.zoho.contract.adapter

import androidx.annotation.Keep

@Keep
data class NotificationJsonConversion(
        val name : String?,
        val count : String?,
        val obligations : List<NotificationObligationConversion>?,
        val orgDomain : String?,
        val contractName : String?,
        val contractApiName : String?,
        val url : String?,
        val type : String?,
        val zuid : String?
)
