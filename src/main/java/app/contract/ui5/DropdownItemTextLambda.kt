/*
 * Row content that sends its text and the composer to Z.i7_2.b, with the other arguments fixed.
 */
package app.contract.ui5

class DropdownItemTextLambda(
    val text: String
) : (H.D0_2, d0.m_2, Int) -> Unit {
    override fun invoke(rowScope: H.D0_2, composer: d0.m_2, changed: Int) {
        // The masked bits must equal exactly 0x10 and t() must be true for the y() branch to be
        // taken; changed = 16 qualifies, while 17 or 0 never does.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            Z.i7_2.b(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    }
}
