/*
 * Declares a navigation argument as a string by setting NavType.StringType on the builder it
 * receives; SendLetterNavGraph uses it for userType.
 */
package app.contract.sendletter

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class UserTypeNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
