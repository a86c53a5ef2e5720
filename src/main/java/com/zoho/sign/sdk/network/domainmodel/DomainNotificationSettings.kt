/*
 * Holds nine mutable Boolean notification toggles. Each defaults to false, so building one with no
 * arguments leaves every flag off.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainNotificationSettings(
    var myRequestCompleted:Boolean = false,
    var myRequestRecalled:Boolean = false,
    var requestCompleted:Boolean = false,
    var requestRejected:Boolean = false,
    var myRequestSigned:Boolean = false,
    var requestRecalled:Boolean = false,
    var myRequestRejected:Boolean = false,
    var requestSigned:Boolean = false,
    var emailNotification:Boolean = false
)
