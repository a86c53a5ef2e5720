/*
 * Carries the users for a send-reminder request as a single string.
 */
package com.zoho.contract.model.sendreminder

import androidx.annotation.Keep

@Keep
data class SendReminderData(
    val users: String
)
