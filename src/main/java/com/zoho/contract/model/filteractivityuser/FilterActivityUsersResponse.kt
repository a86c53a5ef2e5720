/*
 * Wraps a non-null list of Activityuser records; @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.zoho.contract.model.filteractivityuser

import androidx.annotation.Keep

@Keep
data class FilterActivityUsersResponse(
    val activityusers: List<Activityuser>
)
