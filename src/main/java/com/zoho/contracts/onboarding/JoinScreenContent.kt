package com.zoho.contracts.onboarding

import A.r_2
import B2.k_2
import d0.m_2
import kotlin.jvm.internal.Ref
import organization.JoinInviteAction
import organization.org_composeKt

class JoinScreenContent(
    private val activity: CreateOrJoinOrganizationActivity,
    private val inviteUrlRef: Ref.ObjectRef<String>,
    private val joinFlag: Ref.BooleanRef
) : Function4<r_2, k_2, m_2, Int, Unit> {

    override fun invoke(
        scope: r_2,
        entry: k_2, composer: m_2, changed: Int
    ) {
        // The refs themselves are shared, not their current values, so later changes to either ref
        // reach JoinInviteAction.
        val viewModel = activity.viewModel!!
        com.zoho.contracts.onboarding.JoinScreenContent(
            viewModel,
            JoinInviteAction(activity, inviteUrlRef, joinFlag),
            composer,
            0
        )
    }
}
