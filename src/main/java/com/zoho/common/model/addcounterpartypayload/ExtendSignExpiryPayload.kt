/*
 * Carries one optional expireBy string that is null by default, so the payload can be built empty.
 */
package com.zoho.common.model.addcounterpartypayload

import androidx.annotation.Keep

@Keep
data class ExtendSignExpiryPayload(
    val expireBy: String? = null
)
