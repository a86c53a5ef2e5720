package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2
import androidx.annotation.Keep

@Keep
data class NetworkNotificationSettings(
    @a_2 @c_2("MyRequestCompleted") val myRequestCompleted:Boolean = false,
    @a_2 @c_2("MyRequestRecalled") val myRequestRecalled:Boolean = false,
    @a_2 @c_2("MyRequestSigned") val myRequestSigned:Boolean = false,
    @a_2 @c_2("MyRequestRejected") val myRequestRejected:Boolean = false,
    @a_2 @c_2("RequestCompleted") val requestCompleted:Boolean = false,
    @a_2 @c_2("RequestRecalled") val requestRecalled:Boolean = false,
    @a_2 @c_2("RequestSigned") val requestSigned:Boolean = false,
    @a_2 @c_2("RequestRejected") val requestRejected:Boolean = false,
    @a_2 @c_2("email_notification") val emailNotification:Boolean = false,
    @a_2 @c_2("RequestApproved") val requestApproved:Boolean = false
)
