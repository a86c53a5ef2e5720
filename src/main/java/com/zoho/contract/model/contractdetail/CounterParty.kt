/*
 * Immutable pair of a party name and its organization API name.
 */
package com.zoho.contract.model.contractdetail

import androidx.annotation.Keep

@Keep
data class CounterParty(val name:String,val organizationApiName:String)
