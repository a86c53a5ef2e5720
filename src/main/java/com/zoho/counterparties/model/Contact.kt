/*
 * Immutable contact record that requires a name and allows a missing email or phone.
 */
package com.zoho.counterparties.model

import androidx.annotation.Keep

@Keep
data class Contact(
    val name: String,
    val email: String?,
    val phone: String?
)
