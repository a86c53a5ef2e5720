/*
 * User record with a string name, email and id, plus a numeric Long zuid.
 */
package com.zoho.contract.model.filteractivityuser

import androidx.annotation.Keep

@Keep
data class Activityuser(
    val displayName: String,
    val emailId: String,
    val id: String,
    val zuid: Long
)
