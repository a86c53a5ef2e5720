/*
 * Fills a lazy list with one row per user in shared state, keys each row by user id and passes the
 * drawing to ApproverItemRenderer.
 */
package app.approvals.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.contract.detail.ContractApprovalViewModel
import com.zoho.contract.contractactivity.model.delegationuserlist.User

class ContractListLazyContent(
    private val navController: NavHostController,
    private val viewModel: ContractApprovalViewModel,
    private val contractsState: MutableState<List<User>>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val size = contractsState.value.size
        // Kind 0 maps an index to that user's id, and Compose requires keys to be unique, so two
        // users with the same id would throw.
        val itemKey = ListItemCallback(0, contractsState)
        val itemRenderer = ApproverItemRenderer(navController, viewModel, contractsState)
        lazyListScope.items(
            count = size,
            key = itemKey as (Int) -> Any,
            itemContent = { index -> with(itemRenderer) { invoke(index) } },
        )
    }
}
