/*
 * A selectable contact whose email is never null, with optional name and phone.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainUserContact(
    var email: String = "",
    var name: String? = null,
    var phoneNumber: String? = null,
    var isSelected: Boolean = false
)
