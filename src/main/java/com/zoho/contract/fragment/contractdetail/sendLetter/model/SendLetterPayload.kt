/*
 * Holds the recipient and CC addresses, subject, message and an integer attachment option.
 */
package com.zoho.contract.fragment.contractdetail.sendLetter.model

import androidx.annotation.Keep

@Keep
data class SendLetterPayload(
    val receiverEmailList: List<String>,
    val subject: String,
    val attachmentOption: Int,
    val ccEmailList: List<String>,
    val message: String,
)
