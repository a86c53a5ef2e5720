/*
 * Builds enter and exit transitions and hands androidx.compose.animation.a_2.c the visibility flag
 * plus an AnimatedPreviewContent child carrying the padding state, title, source and flags, unless
 * the skip check on changed and t() holds.
 */
package app.preview

import A.d0_2
import com.zoho.editor.preview.DeleteDocDirAction
import d0.u0_2

class AnimatedPreviewVisibility(
    private val visibleState: u0_2<Boolean>,
    private val topbarPadding: u0_2<Int>,
    private val title: String,
    private val previewSource: DeleteDocDirAction,
    private val flags: Int
) : Function2<d0.m_2, Int, Unit> {

    override fun invoke(composer: d0.m_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            // Inverted: the content is visible while visibleState holds false.
            val visible = visibleState.value.not()
            // Enter gets NegateInt and exit gets NegateIntValue; exit then chains two further
            // values through b.
            val enter = d0_2.g(NegateInt)
            val exit = d0_2.h(NegateIntValue)
                .b(d0_2.f(null, null, 15))
                .b(d0_2.d(null, 3))

            androidx.compose.animation.a_2.c(
                visible, null, enter, exit, null,
                l0.b_2.b(composer, 1649258382, AnimatedPreviewContent(topbarPadding, title, previewSource, flags)),
                composer, 200064, 18
            )
        }
    }
}
