package com.zoho.contracts.onboarding

import A.V_2
import H.A0_2
import U.W_2
import actions.JoinClickAction
import d0.O1_2
import d0.m_2
import d0.u0_2
import organization.CreateOrgClickAction

class CreateOrJoinButtons(
    private val activity: CreateOrJoinOrganizationActivity,
    private val joinFlag: u0_2<Boolean>
) : Function2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // The body is skipped only when changed masked with 3 equals 2 and t() is true. For
        // example, 2 may skip, while 3 always draws.
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val modifier = androidx.compose.foundation.layout.f_2.g(
                androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.g_2.a_2.a, 1f), 16f, 8f
            )
            val rowMeasurePolicy = A0_2.b(H.d_2.b, q0.c_2.a_2.j, composer, 6)
            val compositeKeyHash = composer.E()
            val localMap = composer.A()
            val materializedModifier = androidx.compose.ui.e_2.c(modifier, composer)
            val nodeFactory = P0.g_2.a_2.b_4
            // A null v() ends with NullPointerException before s() or any node work runs.
            if (composer.v() == null) {
                d0.j_2.b()
                throw NullPointerException()
            }
            composer.s()
            // w(nodeFactory) runs when m() is true; otherwise B() runs instead.
            if (composer.m()) {
                composer.w(nodeFactory)
            } else {
                composer.B()
            }

            O1_2.a(composer, rowMeasurePolicy, P0.g_2.a_2.g_4)
            O1_2.a(composer, localMap, P0.g_2.a_2.f_4)
            val setCompositeKeyHash = P0.g_2.a_2.j
            // The key hash is written only when m() is true or the stored value differs from E().
            if (composer.m() || composer.f() != compositeKeyHash) {
                V_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            O1_2.a(composer, materializedModifier, P0.g_2.a_2.d_4)

            composer.K(1686573770)
            val activityChanged = composer.l(activity)
            var createClick = composer.f()
            val empty = m_2.a_2.a
            // Rebuilt whenever l(activity) reports a change, so the click action follows the
            // current activity.
            if (activityChanged || createClick == empty) {
                createClick = CreateOrgClickAction(activity, joinFlag)
                composer.D(createClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onCreateClick = createClick as () -> Unit
            composer.C()
            W_2.b(
                onCreateClick,
                null,
                null,
                l0.b_2.c(135046734, CreateOrgButtonLabel(activity), composer),
                composer,
                805306368,
                510
            )

            composer.K(1686607971)
            var joinClick = composer.f()
            // Unlike createClick, this is not keyed on activity and is built only when f() returns
            // the empty marker.
            if (joinClick == empty) {
                joinClick = JoinClickAction(1, joinFlag)
                composer.D(joinClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onJoinClick = joinClick as () -> Unit
            composer.C()
            W_2.b(
                onJoinClick,
                null,
                null,
                l0.b_2.c(-115156809, JoinOrgButtonLabel(activity), composer),
                composer,
                805306374,
                510
            )
            // Runs after both buttons, so both are emitted between s() and I().
            composer.I()
        }
    }
}
