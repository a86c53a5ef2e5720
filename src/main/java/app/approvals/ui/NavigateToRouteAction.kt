/*
 * Opens the approvals list route after popping back to the detail route, so repeated calls don't
 * stack several list screens on top of detail.
 */
package app.approvals.ui

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.resources.AppResources

class NavigateToRouteAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val route = AppResources.getString(R.string.APPROVALS_LIST_ROUTE)
        val builder = NavigateAction()
        val options = navOptions(builder)
        navController.navigate(route, options)
    }
}
