/*
 * Holds one email user's id, name and address, with validity and manual-entry flags.
 */
package com.zoho.common.model.emailUserModel

import androidx.annotation.Keep

@Keep
data class EmailUser(
        val id: String,
        val zuid: Long? = 0L,
        val name: String,
        val email: String,
        val isValid: Boolean = true,
        val isManuallyAdded: Boolean = false
)
