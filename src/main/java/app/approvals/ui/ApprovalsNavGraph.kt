/*
 * Registers the approvals detail and list screens as Compose navigation destinations, using route
 * strings read through the screen's resources. Invoking the object on a NavGraphBuilder adds both
 * destinations. Each one gets the same controller and screen, so content on either route can
 * navigate to the other.
 */
package app.approvals.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.zoho.contract.contractactivity.activity.approvals.ApprovalDetailContent
import com.zoho.contract.contractactivity.activity.approvals.ApprovalListContent
import com.zoho.contract.contractactivity.activity.approvals.ApprovalsDetailActivityScreen

/* ----- Nav graph ----- */

class ApprovalsNavGraph(
    private val navController: NavHostController,
    private val screen: ApprovalsDetailActivityScreen,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        val route = screen.getString(R.string.APPROVALS_DETAIL_ROUTE)
        navGraphBuilder.composable(route) {
            ApprovalDetailContent(navController, screen)
        }
        val route2 = screen.getString(R.string.APPROVALS_LIST_ROUTE)
        navGraphBuilder.composable(route2) {
            ApprovalListContent(navController, screen)
        }
    }
}
