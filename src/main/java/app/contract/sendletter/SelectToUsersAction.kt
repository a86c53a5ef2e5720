/*
 * Each call navigates navigator to the fixed route "select_users/to".
 */
package app.contract.sendletter

import androidx.navigation.NavController

class SelectToUsersAction(
    private val navigator: NavController
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate("select_users/to")
    }
}
