package app.contract.sendletter

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.resources.AppResources

class SelectCcUsersAction(
    private val navigator: NavController,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // A non-zero kind reads the route from a string resource and requires navigator to be a
        // NavHostController, or the cast throws.
        if (kind != 0) {
            val targetRoute = AppResources.getString(2131952824)
            (navigator as NavHostController).navigate(targetRoute)
        } else {
            navigator.navigate("select_users/cc")
        }
    }

}
