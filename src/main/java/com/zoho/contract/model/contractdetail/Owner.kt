/*
 * Holds the same three string fields as ModifiedBy, as a separate type.
 */
package com.zoho.contract.model.contractdetail

import androidx.annotation.Keep

@Keep
data class Owner (
    val displayName : String,
    val emailId : String,
    val id : String
)
