package app.signers.actions

import navigation.NavArgumentBuilder
import navigation.NavType
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ZuidArgument : Function1<NavArgumentBuilder, Unit> {
    /**
     * {zuid} is typed as a Long to hold the full value.
     */
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type(NavType.LongType)
    }
}
