/*
 * Top-level holder for a list of in-app notification groups.
 */
package com.zoho.contracts.notification.model.notificationresponsemodel

import androidx.annotation.Keep

@Keep
data class NotificationResponse(
    val inappnotifications: List<Inappnotification>
)
