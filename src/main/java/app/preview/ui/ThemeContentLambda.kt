package app.preview.ui

import d0.T0_2
import d0.m_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Restart block that calls [Mdc3Theme.ProvideMdc3Theme] again with its
 * original arguments when the group is recomposed.
 */
class ThemeContentLambda(
    val useDarkTheme: Boolean,
    val content: l0.a_2,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<m_2, Int, Unit> {
    /**
     * Setting the low bit makes the restarted call keep useDarkTheme as passed instead of
     * recomputing it, unless c0() returns true.
     */
    override fun invoke(composer: m_2, changed: Int) {
        val updatedFlags = T0_2.a(changedFlags or 1)
        Mdc3Theme.ProvideMdc3Theme(
            useDarkTheme,
            content,
            composer,
            updatedFlags
        )
    }
}
