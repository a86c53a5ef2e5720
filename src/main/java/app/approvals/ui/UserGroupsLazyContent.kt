/*
 * Adds one lazy-list row per user group of the cycle's workflow. Helper objects built over the
 * same group list supply the content type and the row content.
 */
package app.approvals.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.api.UrlProvider
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.Cycle

class UserGroupsLazyContent(
    private val cycle: Cycle,
    private val handler: UrlProvider,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val userGroups = cycle.contractworkflow.userGroups
        val size = userGroups.size
        val contentType = UserGroupIndexLookup(userGroups)
        val itemContent = ApprovalGroupItemContent(userGroups, cycle, handler)
        // A null key falls back to position-based keys.
        lazyListScope.items(size, null, contentType, itemContent)
    }
}
