package app.signers.actions

import navigation.NavArgumentBuilder
import navigation.NavType
import kotlin.Unit
import kotlin.jvm.functions.Function1

class IndexArgument : Function1<NavArgumentBuilder, Unit> {
    /**
     * {index} in editRepresentative/{index} is typed as an Int.
     */
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type(NavType.IntType)
    }
}
