/*
 * Renders one approval user group: a row per user with separators between them, then an optional
 * status line. Each invocation sets up the layout node through p2, then draws every user through
 * DelegationUserItem. It then picks a single status string from the group's mapped ApprovalStatus,
 * the users' approval actions, the cycle status and the group's position in the workflow. A shared
 * IntRef carries a 1-based group position from a group with status 35 to the text shown for cycle
 * status 35.
 */
package app.approvals.ui

import A.I_2
import app.api.UrlProvider
import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.Cycle
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.UserGroup
import d0.O1_2
import d0.m_2
import kotlin.jvm.internal.Ref

internal class UserGroupStatusContent(
    val group: UserGroup,
    val ref: Ref.IntRef,
    val index: Int,
    val cycleStatus: Int?,
    val cycle: Cycle,
    val urlProvider: UrlProvider,
    val actorName: String
) : (I_2, m_2, Int) -> Unit {
    override fun invoke(p1: I_2, p2: m_2, p3: Int) {
        val modifier = androidx.compose.ui.g_2.a_2
        // Emits the layout node that holds the group's rows and the status line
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
        // If fromStatus returns null, both comparisons hold, so actions are shown.
        val showActions = ApprovalStatus.fromStatus(group.status) != ApprovalStatus.NoAction
                && ApprovalStatus.fromStatus(group.status) != ApprovalStatus.Skipped
        // Written before the when below reads it. For example, index 2 stores 3, which later fills
        // the formatted string for cycle status 35.
        if (group.status == 35) {
            ref.element = index + 1
        }
        var statusText: String? = null
        // Each p2.K call in this method is closed by a matching p2.C; keep them paired when adding
        // branches.
        p2.K(725963965)
        group.users.forEachIndexed { idx, user ->
            DelegationUserItem(user, showActions, urlProvider, p2, 0x200)
            p2.K(725968953)
            // Separators go only between users. One user gets none, and an empty list draws
            // nothing.
            if (idx != userCount - 1) {
                H.G0_2.a(androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 2f, 0.0f, 0.0f, 13), p2)
                Divider(null, p2, 0)
            }
            p2.C()
        }
        p2.C()

        // Branches follow the declaration order of ApprovalStatus
        when (ApprovalStatus.fromStatus(group.status)?.ordinal) {
            // A null status gives a null ordinal and falls to else, so this branch and else both
            // leave statusText null.
            0 -> {
            }
            // Every matching action overwrites statusText, so the last type-3 action across all
            // users wins.
            1 -> for (user in group.users) {
                val approvalActions = user.approvalActions
                if (approvalActions != null) {
                    for (action in approvalActions) {
                        if (action.type == 3) {
                            statusText = AppResources.getFormattedString(2131951769, user.displayName ?: "", action.time)
                        }
                    }
                }
            }
            // Every action sets statusText, so the text comes from the last action of the last
            // user with actions.
            3 -> for (user in group.users) {
                val approvalActions = user.approvalActions
                if (approvalActions != null) {
                    for (action in approvalActions) {
                        if (action.type == 5) {
                            user.displayName
                            // Names actorName rather than the acting user, and appends a second
                            // sentence after a period.
                            statusText = AppResources.getFormattedString(2131953089, actorName, action.time) + "." + AppResources.getString(2131951880)
                        } else if (action.type == 6) {
                            statusText = AppResources.getFormattedString(2131953089, user.displayName ?: "", action.time)
                        } else {
                            statusText = AppResources.getString(2131951880)
                        }
                    }
                }
            }
            2 -> for (user in group.users) {
                val approvalActions = user.approvalActions
                if (approvalActions != null) {
                    for (action in approvalActions) {
                        if (action.type == 4) {
                            statusText = AppResources.getFormattedString(2131953108, user.displayName ?: "", action.time)
                        }
                    }
                }
            }
            // Keyed on cycleStatus, not the group's status. A null or unlisted value falls back to
            // the same text as 2.
            4 -> statusText = when (cycleStatus) {
                2 -> AppResources.getString(2131953499)
                33 -> AppResources.getString(2131951748)
                35 -> {
                    val element = ref.element
                    // -1 means no group recorded its position in ref.
                    if (element != -1) {
                        AppResources.getFormattedString(2131951757, element)
                    } else {
                        AppResources.getString(2131951758)
                    }
                }
                else -> AppResources.getString(2131953499)
            }
            // Compares against the workflow's group count. With 3 groups, index 2 is the last one
            // and takes the first string.
            5 -> statusText = if (cycle.contractworkflow.userGroups.size - 1 == index) {
                AppResources.getString(2131953297)
            } else {
                AppResources.getString(2131953298)
            }
            else -> {
            }
        }
        p2.K(726198832)
        val text = statusText
        // Nothing is drawn when no branch or action produced text.
        if (text != null) {
            val padding = 5f
            U.E0_2.a(androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, padding, 0.0f, padding, 5), 0L, 0.0f, 0.0f, p2, 6, 14)
            Z.i7_2.b(
                text, null, U0.b_2.a(2131099731, p2), m1.u_2.b(12), null, d1.F_2.q, UiUtils.appFontFamily, 0L, null, null,
                m1.u_2.b(18), 0, false, 0, 0, null, null, p2, 199680, 6, 129938
            )
        }
        p2.C()
        p2.I()
    }
}
