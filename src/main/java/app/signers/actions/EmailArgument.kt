package app.signers.actions

import navigation.NavArgumentBuilder
import navigation.NavType
import kotlin.Unit
import kotlin.jvm.functions.Function1

class EmailArgument : Function1<NavArgumentBuilder, Unit> {
    /**
     * {emailId} in replaceCounterpartySigner is typed as a String.
     */
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type(NavType.StringType)
    }
}
