/*
 * Holds the list of active users carried by one response.
 */
package com.zoho.common.model.activeuser

import androidx.annotation.Keep

@Keep
data class ActiveUserModelResponse(
    val activeusers: List<Activeuser>
)
