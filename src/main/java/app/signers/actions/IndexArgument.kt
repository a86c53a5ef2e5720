/*
 * Configures a navigation argument so it is parsed as an Int.
 */
package app.signers.actions

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class IndexArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
    }
}
