/*
 * Period option pairing a type with an API value and an optional date picker type.
 */
package com.zoho.common.model

import androidx.annotation.Keep

@Keep
data class PeriodModel(
    var type: String,
    var apiValue:String,
    var datePickerType:String? =null)
