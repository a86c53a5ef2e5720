package com.zoho.contract.model.signactivitycycle

import androidx.annotation.Keep

/**
 * Container object holding all signer activity details of every cycle
 */
@Keep
data class SignActivity(
    /**
     * Sign amendment type of the cycle
     */
    val amendmentType: Int,
    /**
     * Cycle number of the sign activity
     */
    val cycleNumber: Int,
    /**
     * Document URL associated with the cycle
     */
    val documentURL: String,
    /**
     * Download URL of the document
     */
    val downloadURL: String?,
    /**
     * Sign service for the current sign activity
     */
    val signService: Int,
    val signServiceStatus: Int,
    /**
     * Interparty and thirdParty signers associated in the sign activity
     */
    val signers: Signers,
    /**
     * Signer status of the cycle
     */
    val status: Int,
    /**
     * Time for the cycle
     */
    val time: Long,
    /**
     * Request ID associated with the cycle
     */
    val zsRequestId: String
)
