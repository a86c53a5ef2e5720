/*
 * Holds a title, a dropdown title and optional start and end date strings.
 */
package com.zoho.common.model

import androidx.annotation.Keep

@Keep
data class EventDateModel(
    var title: String,
    var dropdownTitle: String,
    var startDate: String?,
    var endDate: String?){
}
