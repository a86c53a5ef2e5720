/*
 * Holds a single email id, kept from code shrinking.
 */
package com.zoho.common.model

import androidx.annotation.Keep

@Keep
data class Users(
    val emailId: String
)
