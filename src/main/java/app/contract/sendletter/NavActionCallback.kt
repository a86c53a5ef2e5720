/*
 * Navigates the given NavController when invoked: kind 0 goes to the fixed route select_users/cc,
 * and every other kind goes to the route read from an app string resource.
 */
package app.contract.sendletter

import androidx.navigation.NavController
import app.resources.AppResources

class NavActionCallback(
    val owner: NavController,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> owner.navigate("select_users/cc")
            else -> {
                val route = AppResources.getString(2131952821)
                owner.navigate(route)
            }
        }
    }
}
