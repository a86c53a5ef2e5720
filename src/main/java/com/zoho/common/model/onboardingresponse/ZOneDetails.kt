/*
 * Immutable holder of three Boolean flags and a redirect URL string, all required and non-null.
 */
package com.zoho.common.model.onboardingresponse

import androidx.annotation.Keep

@Keep
data class ZOneDetails(val hasZOne: Boolean,
                       val zOneRedirectURL: String,
                       val isZOneAdmin: Boolean,
                       val isZOneHasZContracts: Boolean)
