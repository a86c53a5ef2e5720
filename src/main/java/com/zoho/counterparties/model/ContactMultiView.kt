/*
 * Closed set of list row kinds: a text header row or a row wrapping one Contact.
 */
package com.zoho.counterparties.model

import androidx.annotation.Keep

sealed class ContactMultiView {

    @Keep
    data class ContactHeaderView(val header: String) : ContactMultiView()
    @Keep
    data class ContactContentView(val data: Contact) : ContactMultiView()
}
