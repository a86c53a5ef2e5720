/*
 * Draws one approver row of a lazy list: it reads the user at the given index from shared state
 * and hands it, with the view model and a click handler, to DelegationUserItem.
 */
package app.approvals.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.contract.detail.ContractApprovalViewModel
import com.zoho.contract.contractactivity.model.delegationuserlist.User

class ApproverItemRenderer(
    private val navController: NavHostController,
    private val viewModel: ContractApprovalViewModel,
    private val approversState: MutableState<List<User>>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val user = approversState.value[index]
        // remember keeps one handler instance across recompositions and rebuilds it only when the
        // controller changes.
        val onClick = remember(navController) { ActivityItem(navController) }
        DelegationUserItem(user, viewModel, onClick)
    }
}
