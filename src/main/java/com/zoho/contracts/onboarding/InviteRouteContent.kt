package com.zoho.contracts.onboarding

import A.r_2
import B2.a0_2
import B2.k_2
import actions.InviteCancelAction
import android.os.Bundle
import d0.m_2
import d0.u0_2
import kotlin.jvm.internal.Ref
import organization.org_composeKt

class InviteRouteContent(
    private val activity: CreateOrJoinOrganizationActivity,
    private val inviteUrlRef: Ref.ObjectRef<String>,
    private val navController: a0_2,
    private val joinFlag: u0_2<Boolean>
) : Function4<r_2, k_2, m_2, Int, Unit> {

    override fun invoke(
        scope: r_2,
        entry: k_2, composer: m_2, changed: Int
    ) {
        // The !! throws NullPointerException when activity.viewModel is null.
        val viewModel = activity.viewModel!!
        // May be null; it is read straight from inviteUrlRef.
        val inviteUrl = inviteUrlRef.element

        // Cancel action is cached in the composition
        composer.K(1686493875)
        var cancelAction = composer.f()
        if (cancelAction == m_2.a_2.a) {
            // Built only when f() returns the empty marker; it is not keyed on joinFlag, so it
            // keeps the first one.
            cancelAction = InviteCancelAction(1, joinFlag)
            composer.D(cancelAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onCancelInviteFlow = cancelAction as () -> Unit
        composer.C()

        org_composeKt.JoinOrgScreen(viewModel, navController, inviteUrl, onCancelInviteFlow, composer, 3072)

        // Clear intent after handling
        activity.intent?.replaceExtras(Bundle())
        activity.intent?.extras?.keySet()?.forEach {
            activity.intent.removeExtra(it)
        }
        activity.intentExtras = null
    }
}
