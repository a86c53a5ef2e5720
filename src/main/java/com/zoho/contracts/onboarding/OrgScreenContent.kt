package com.zoho.contracts.onboarding

import A.r_2
import B2.a0_2
import B2.k_2
import d0.m_2
import organization.org_composeKt

class OrgScreenContent(
    private val activity: CreateOrJoinOrganizationActivity,
    private val navController: a0_2
) : Function4<r_2, k_2, m_2, Int, Unit> {

    override fun invoke(
        scope: r_2,
        entry: k_2, composer: m_2, changed: Int
    ) {
        // The !! throws NullPointerException if activity.viewModel is null when this route is
        // composed.
        val viewModel = activity.viewModel!!
        org_composeKt.orgCreationScreen(viewModel, navController, composer, 0)
    }
}
