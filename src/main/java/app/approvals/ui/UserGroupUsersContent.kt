/*
 * Renders one user group as a column of DelegationUserItem rows, with a spacer and separator
 * between consecutive users and no status line. p2 is first used to set up the layout node, then
 * each user is drawn in list order. Here actions are hidden only when the group's status maps to
 * ApprovalStatus.NoAction. A skipped group therefore still shows actions, unlike in the status
 * variant. A null mapping also shows them.
 */
package app.approvals.ui

import A.I_2
import app.api.UrlProvider
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.UserGroup
import d0.O1_2
import d0.m_2

internal class UserGroupUsersContent(val group: UserGroup, val urlProvider: UrlProvider) : (I_2, m_2, Int) -> Unit {
    override fun invoke(p1: I_2, p2: m_2, p3: Int) {
        val modifier = androidx.compose.ui.g_2.a_2
        // Emits the layout node that holds the group's rows
        val measurePolicy = H.p_2.a(H.d_2.c, q0.c_2.a_2.m, p2, 0)
        val compositeKeyHash = p2.E()
        val localMap = p2.A()
        val materialized = androidx.compose.ui.e_2.c(modifier, p2)
        val constructor = P0.g_2.a_2.b_4
        if (p2.v() == null) {
            d0.j_2.b()
        }
        p2.s()
        if (p2.m()) {
            p2.w(constructor)
        } else {
            p2.B()
        }
        O1_2.a(p2, measurePolicy, P0.g_2.a_2.g_4)
        O1_2.a(p2, localMap, P0.g_2.a_2.f_4)
        val setCompositeKeyHash = P0.g_2.a_2.j
        if (p2.m() || p2.f() != compositeKeyHash) {
            A.V_2.b(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
        }
        O1_2.a(p2, materialized, P0.g_2.a_2.d_4)

        val userCount = group.users.size
        val showActions = ApprovalStatus.fromStatus(group.status) != ApprovalStatus.NoAction
        p2.K(-1940935334)
        // Each K here is balanced by a C after the row, so the structure stays stable across
        // recompositions.
        group.users.forEachIndexed { idx, user ->
            DelegationUserItem(user, showActions, urlProvider, p2, 512)
            p2.K(-1940930346)
            // The last user gets no trailing separator. One user gets none at all.
            if (idx != userCount - 1) {
                H.G0_2.a(androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 5f, 0.0f, 0.0f, 13), p2)
                U.E0_2.a(null, 0L, 0.0f, 0.0f, p2, 0, 15)
            }
            p2.C()
        }
        p2.C()
        p2.I()
    }
}
