/*
 * Holds a nullable, reassignable contract name.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

@Keep
data class ContractApiName(var contractName: String?)
{
    /**
     * Returns contractName as it stands, null included.
     */
    fun getSetContractName() = contractName
}
