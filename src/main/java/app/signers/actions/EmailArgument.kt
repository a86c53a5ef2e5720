/*
 * Configures a navigation argument so it is parsed as a String.
 */
package app.signers.actions

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class EmailArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
