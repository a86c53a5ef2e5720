/*
 * Fills a lazy list with one UserGroupStatusItemContent per user group of the given cycle's
 * workflow, in list order. Every item gets the same cycle, listener, title, selected index and
 * shared groupIndex ref, so items differ only by their group. An empty group list yields no rows.
 */
package app.approvals.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.api.UrlProvider
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.Cycle
import kotlin.jvm.internal.Ref

internal class UserGroupListContent(
    private val cycle: Cycle,
    private val groupIndex: Ref.IntRef,
    private val selectedIndex: Int?,
    private val listener: UrlProvider,
    private val title: String
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val groups = cycle.contractworkflow.userGroups
        val cycleRef = cycle
        scope.items(groups) { usergroup ->
            UserGroupStatusItemContent(
                usergroup = usergroup,
                selectimeline = groupIndex,
                groupid = selectedIndex,
                cycle = cycleRef,
                listener = listener,
                text = title
            )
        }
    }
}
