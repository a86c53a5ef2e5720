/*
 * Unless the skip check on changed and t() holds, passes the W.a_2.a() value and the description
 * "backIcon" to q3_2.b; PreviewLambdas wraps it as backIconContent.
 */
package app.preview

import Z.q3_2

object BackIconButton : Function2<d0.m_2, Int, Unit> {

    override fun invoke(composer: d0.m_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            q3_2.b(
                W.a_2.a(),
                "backIcon",
                null,
                0L,
                composer,
                48,
                12
            )
        }
    }
}
