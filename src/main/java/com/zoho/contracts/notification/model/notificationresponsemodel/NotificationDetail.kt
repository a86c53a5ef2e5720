/*
 * Describes one notification entry; avatar_type and target are nullable, so either may be absent.
 */
package com.zoho.contracts.notification.model.notificationresponsemodel

import androidx.annotation.Keep

@Keep
data class NotificationDetail(
    val activity_time: String,
    val content: String,
    val is_read: Boolean,
    val id: Long,
    val avatar_type: String?,
    val target: Int?,
)
