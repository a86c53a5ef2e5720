package app.signers.actions

import animation.ContentScope
import app.compose.lambda.ComposableLambdaImpl
import navigation.NavBackStackEntry
import runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function4

/**
 * Passes the back-stack entry on to [content] with the change flags moved to its slot.
 */
class NavLambdaAdapter(@JvmField val content: ComposableLambdaImpl) :
    Function4<ContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(animatedScope: ContentScope, entry: NavBackStackEntry, composer: Composer, flags: Int) {
        // Bits 4 to 6 move to bits 1 to 3 and all other bits are cleared, e.g. 120 shr 3 = 15, and
        // 15 and 14 = 14.
        val flagsInt = flags shr 3 and 14
        this.content.invoke(entry, composer, flagsInt)
    }
}
