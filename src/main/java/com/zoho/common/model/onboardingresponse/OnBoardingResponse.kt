/*
 * Bundles onboarding data: whether an organization can be created, the currencies and default
 * currency code, invites, the user and further details.
 */
package com.zoho.common.model.onboardingresponse

import androidx.annotation.Keep

@Keep
data class OnBoardingResponse(
    val canCreateOrg: Boolean,
    val currencies: List<Currency>,
    val default_currency: String,
    val invites: List<Invite>,
    val orgsDetails: List<Any>,
    val user: User,
    val zOneDetails: ZOneDetails
)
