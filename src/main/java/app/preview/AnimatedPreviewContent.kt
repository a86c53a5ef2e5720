/*
 * Composable content that attaches a WidthStateUpdater to a modifier through
 * androidx.compose.ui.layout.c_2.a and renders PreviewTopBar with that modifier, the title and the
 * preview source; AnimatedPreviewVisibility supplies one as its animated child.
 */
package app.preview

import com.zoho.editor.preview.DeleteDocDirAction
import d0.u0_2

class AnimatedPreviewContent(
    private val topbarPadding: u0_2<Int>,
    private val title: String,
    private val previewSource: DeleteDocDirAction,
    private val flags: Int
) : Function3<A.I_2, d0.m_2, Int, Unit> {

    override fun invoke(scope: A.I_2, composer: d0.m_2, changed: Int) {
        val modifier = androidx.compose.foundation.layout.g_2.e(androidx.compose.ui.g_2.a_2.a, toolbarHeight)

        // Remembered per padding state; recreated when the state changes
        composer.e(1157296644)
        val paddingChanged = composer.J(topbarPadding)
        var updater = composer.f()
        // A new updater is also made when f() returns the d0.m_2.a_2.a sentinel.
        if (paddingChanged || updater === d0.m_2.a_2.a) {
            updater = WidthStateUpdater(topbarPadding)
            composer.D(updater)
        }
        composer.H()

        // Whenever that modifier invokes the updater, topbarPadding receives the value it writes.
        val measured = androidx.compose.ui.layout.c_2.a(modifier, updater as (N0.u_2) -> Unit)
        // Bits 7–9 of flags move to bits 4–6 and bits 25–27 move to bits 7–9; flags 0x80 gives 16.
        PreviewTopBar(
            measured,
            title,
            previewSource,
            composer,
            (flags shr 18 and 896) or (flags shr 3 and 112)
        )
    }
}
