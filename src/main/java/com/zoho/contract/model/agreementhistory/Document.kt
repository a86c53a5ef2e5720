/*
 * Describes one document within an Agreement: issuer, name, integer type and signers.
 */
package com.zoho.contract.model.agreementhistory

import androidx.annotation.Keep

@Keep
data class Document(
    val issuedBy: String,
    val name: String,
    val signedBy: MutableList<SignedBy>,
    val type: Int
)
