/*
 * Holds an attachment choice's id and the name shown for it.
 */
package com.zoho.contract.fragment.contractdetail.sendLetter.model

import androidx.annotation.Keep

@Keep
data class AttachmentOption(
    val id: String,
    val displayName: String
)
