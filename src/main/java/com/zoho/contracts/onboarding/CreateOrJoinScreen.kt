package com.zoho.contracts.onboarding

import B2.j0_2
import C2.x_2
import Lc.H_2
import U.E_2
import d0.W_2
import d0.m_2
import d0.u0_2
import d0.x1_2
import kotlin.jvm.internal.Ref
import organization.BackPressAction
import app.onboarding.DialogDismissAction
import organization.OrgDialogSingletons
import organization.OrgNavGraph

/**
 * Passes navController with the start route createOrJoinOrganizationScreen to C2.W_2.b, and adds
 * the E_2 dialog of create and join buttons while joinFlag is true.
 */
class CreateOrJoinScreen(private val activity: CreateOrJoinOrganizationActivity) :
    Function2<m_2, Int, Unit> {

    companion object {
        @JvmStatic
        fun setJoinFlag(joinFlag: u0_2<Boolean>, value: Boolean) {
            joinFlag.setValue(value)
        }
    }

    override fun invoke(composer: m_2, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            composer.K(952374877)
            var joinFlagState = composer.f()
            val empty = m_2.a_2.a
            if (joinFlagState == empty) {
                // joinFlag starts false, so the dialog stays hidden until something sets it.
                joinFlagState = x1_2.g(false)
                composer.D(joinFlagState)
            }
            @Suppress("UNCHECKED_CAST")
            val joinFlag = joinFlagState as u0_2<Boolean>
            composer.C()

            val navController = x_2.b(emptyArray<j0_2>(), composer)
            val viewModel = activity.viewModel
            var inviteUrl: String? = null
            val showCreateOrgFlow = viewModel?.showCreateOrgFlow

            composer.K(952379883)
            // This is null when viewModel or showCreateOrgFlow is null; OrgCreationNavigator then
            // takes its q branch.
            val isOrgCreationFlag: u0_2<Boolean>? =
                if (showCreateOrgFlow == null) null else x1_2.b(showCreateOrgFlow, composer)
            composer.C()

            composer.K(952382207)
            val keysChanged = composer.J(isOrgCreationFlag) or composer.l(navController)
            var navigateEffect = composer.f()
            // The effect is rebuilt when the flag object or navController changes, and W_2.d
            // receives isOrgCreationFlag alongside it.
            if (keysChanged || navigateEffect == empty) {
                val effect: suspend H_2.() -> Unit = {
                    OrgCreationNavigator(navController, isOrgCreationFlag).navigate()
                }
                navigateEffect = effect
                composer.D(navigateEffect)
            }
            @Suppress("UNCHECKED_CAST")
            val onFlagChanged = navigateEffect as suspend H_2.() -> Unit
            composer.C()
            W_2.d(composer, isOrgCreationFlag, onFlagChanged)

            composer.K(952393321)
            val activityChanged = composer.l(activity)
            var backAction = composer.f()
            // Rebuilt when the activity changes, so BackPressAction never keeps an earlier
            // activity.
            if (activityChanged || backAction == empty) {
                backAction = BackPressAction(activity, joinFlag)
                composer.D(backAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onBack = backAction as () -> Unit
            composer.C()
            f.g_2.a(true, onBack, composer, 6, 0)

            val isJoinInvite = Ref.BooleanRef()
            val extras = activity.intentExtras
            // Bundle.getBoolean returns false for a missing key, so only an explicit true marks a
            // join invite.
            isJoinInvite.element = extras != null && extras.getBoolean("IS JOIN INVITE URL")
            val inviteUrlRef = Ref.ObjectRef<String>()
            if (isJoinInvite.element) {
                inviteUrl = activity.intentExtras?.getString("INVITE URL")
                // A join invite with no INVITE URL yields "" instead of null; for non-invites
                // inviteUrl stays null.
                if (inviteUrl == null) {
                    inviteUrl = ""
                }
            }
            // This is filled before OrgNavGraph is created, so the graph holds a ref that already
            // carries this composition's URL.
            inviteUrlRef.element = inviteUrl

            C2.W_2.b(
                navController,
                "createOrJoinOrganizationScreen",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                OrgNavGraph(activity, inviteUrlRef, navController, joinFlag, isJoinInvite),
                composer,
                48,
                0
            )

            if (joinFlag.value) {
                composer.K(952470798)
                var dismissAction = composer.f()
                if (dismissAction == empty) {
                    dismissAction = DialogDismissAction(joinFlag)
                    composer.D(dismissAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissAction as () -> Unit
                composer.C()
                E_2.b(
                    onDismiss,
                    l0.b_2.c(-1314287281, CreateOrJoinButtons(activity, joinFlag), composer),
                    null,
                    null,
                    OrgDialogSingletons.content,
                    null,
                    0L,
                    0L,
                    null,
                    composer,
                    24630,
                    492
                )
            }
        }
    }
}
