package app.signers.actions

import navigation.NavArgumentBuilder
import navigation.NavType
import kotlin.Unit
import kotlin.jvm.functions.Function1

class GroupIdArgument : Function1<NavArgumentBuilder, Unit> {
    /**
     * {id} in selectSignersGroup/{id} is typed as an Int.
     */
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type(NavType.IntType)
    }
}
