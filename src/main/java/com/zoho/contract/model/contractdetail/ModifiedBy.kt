/*
 * Holds a display name, email id and id as three strings.
 */
package com.zoho.contract.model.contractdetail

import androidx.annotation.Keep

@Keep
data class ModifiedBy (
    val displayName : String,
    val emailId : String,
    val id : String
)
