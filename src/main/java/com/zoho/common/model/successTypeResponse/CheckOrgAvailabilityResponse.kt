/*
 * Holds one non-null string, Type, as its only field.
 */
package com.zoho.common.model.successTypeResponse

import androidx.annotation.Keep

@Keep
data class CheckOrgAvailabilityResponse(
        val Type: String
)
