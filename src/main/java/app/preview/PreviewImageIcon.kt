/*
 * Unless the skip check holds, loads R.drawable.document through U0.d_2.a and passes it to q3_2.a
 * with an empty description; PreviewLambdas wraps it as iconContent.
 */
package app.preview

import Z.q3_2

object PreviewImageIcon : Function2<d0.m_2, Int, Unit> {

    override fun invoke(composer: d0.m_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            q3_2.a(
                U0.d_2.a(R.drawable.document, composer, 0),
                "",
                null,
                0L,
                composer,
                56,
                12
            )
        }
    }
}
