/*
 * Registers two navigation destinations on a NavGraphBuilder and takes each route name from the
 * screen's string resources.
 */
package app.contract.ui5

import androidx.compose.runtime.State
import com.zoho.common.model.ActivityItemModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.zoho.contract.contractactivity.activity.ActivitiesObligationDetailScreen
import com.zoho.contract.contractactivity.activity.ObligationDetailRouteLambda
import com.zoho.contract.contractactivity.activity.ObligationNavRouteLambda

class NavHostContentBuilder(
    private val navController: NavHostController,
    private val screen: ActivitiesObligationDetailScreen,
    private val state: State<ActivityItemModel?>
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The first destination renders the obligation detail content, which needs the controller,
        // the screen and the observed activity item state.
        navGraphBuilder.composable(
            screen.getString(2131952820).toString(),
            content = ObligationDetailRouteLambda(navController, screen, state)
        )
        // The second destination receives only the controller, so its content cannot read the
        // screen or the activity item.
        navGraphBuilder.composable(
            screen.getString(2131952822).toString(),
            content = ObligationNavRouteLambda(navController)
        )
    }
}
