/*
 * Identifies a notification recipient by numeric id, email and display name.
 */
package com.zoho.contracts.notification.model.notificationresponsemodel

import androidx.annotation.Keep

@Keep
data class Recipient(
    val email_id: String,
    val id: Long,
    val display_name: String
)
