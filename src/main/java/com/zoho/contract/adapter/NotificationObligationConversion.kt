/*
 * Holds one obligation entry of a notification, with a nullable name and url.
 */
package com.zoho.contract.adapter

import androidx.annotation.Keep

@Keep
data class NotificationObligationConversion(
        val name : String?,
        val url : String?
)
