/*
 * Configures a navigation argument so it is parsed as a Long.
 */
package app.signers.actions

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class ZuidArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.LongType
    }
}
