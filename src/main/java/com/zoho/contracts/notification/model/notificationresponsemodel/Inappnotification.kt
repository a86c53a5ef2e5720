/*
 * Groups a list of notification details with their recipient and unread_count.
 */
package com.zoho.contracts.notification.model.notificationresponsemodel

import androidx.annotation.Keep

@Keep
data class Inappnotification(
    val list: List<NotificationDetail>,
    val recipient: Recipient,
    val unread_count: Int
)
