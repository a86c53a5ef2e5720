/*
 * One active user, with display name, email, id and numeric zuid.
 */
package com.zoho.common.model.activeuser

import androidx.annotation.Keep

@Keep
data class Activeuser(
    val displayName: String,
    val emailId: String,
    val id: String,
    val zuid: Long
)
