package com.zoho.contract.model.signactivitycycle

import androidx.annotation.Keep

/**
 * Container object that holds the list of interparty and thirdParty signers in each cycle
 */
@Keep
data class Signers(
    /**
     * List of interparty signers in each cycle
     */
    val interpartySigners: List<InterpartySigner>,
    /**
     * List of thirdParty signers in each cycle
     */
    val thirdpartySigners: List<ThirdpartySigner>
)
