/*
 * One dropdown option with its id, order and text; only the value and the deletion flag can change
 * after construction.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseDropDownValue(
    val id: Int = 0,
    val dropdownValueId: String? = null,
    val dropdownOrder: Int = 0,
    var dropdownValue: String? = null,
    var isDeleted :Boolean = false
)
