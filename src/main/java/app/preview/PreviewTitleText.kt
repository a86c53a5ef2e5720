/*
 * Unless the skip check holds, reads R.string.toolbar_title through U0.g_2.a and hands it to
 * i7_2.b, with the remaining arguments fixed to null, zero or false; PreviewLambdas wraps it as
 * titleTextContent.
 */
package app.preview

import Z.i7_2

object PreviewTitleText : Function2<d0.m_2, Int, Unit> {

    override fun invoke(composer: d0.m_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            i7_2.b(
                U0.g_2.a(R.string.toolbar_title, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
    }
}
