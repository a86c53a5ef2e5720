/*
 * Mutable request defaults; unset fields fall back to false, zero, or thirty expiration days, and
 * each var can be changed later.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainRequestDefault(
    var sendMailFrom: Int = 0,
    var expirationDays: Int = 30,
    var authenticationEmail: Boolean = false,
    var authenticationOffline: Boolean = false,
    var authenticationMandatory: Boolean = false,
    var authenticationSms: Boolean = false
)
