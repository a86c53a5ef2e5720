/*
 * Content with three arguments that ignores the back-stack entry, composer and flags.
 * SignersScreens wraps it as placeholderScreen.
 */
package app.signers.actions

import navigation.NavBackStackEntry
import runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function3

object PlaceholderScreenLambda : Function3<NavBackStackEntry, Composer, Int, Unit> {
    // Renders nothing for this destination.
    override fun invoke(navBackStackEntry: NavBackStackEntry, composer: Composer, integer: Int) {
    }
}
