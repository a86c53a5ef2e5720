/*
 * Holds a visibility action and condition type, both null by default.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseVisibilityCriteria(
    var action: String? = null,
    var conditionType: String? = null
)
