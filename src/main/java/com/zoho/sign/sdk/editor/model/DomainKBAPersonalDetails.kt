/*
 * Holds name, birth year, SSN, address and zip, each a non-null string.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
internal data class DomainKBAPersonalDetails(
    var firstName: String,
    var lastName: String,
    var yob: String,
    var ssn: String,
    var address: String,
    var zip: String
)
