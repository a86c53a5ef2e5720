/*
 * Column content that emits one U.J_2.b entry per string in items, in list order, each with a
 * cached click action built from that string and onItemSelected and with text content from
 * DropdownItemTextLambda.
 */
package app.contract.ui5

class DropdownItemsLambda(
    val items: List<String>,
    val onItemSelected: (String) -> Unit
) : (H.s_2, d0.m_2, Int) -> Unit {

    override fun invoke(columnScope: H.s_2, composer: d0.m_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            for (item in items) {

                composer.K(335054152)
                // Both J calls run because or does not short-circuit. The action is rebuilt and
                // stored with D when either is true or when f returns the d0.m_2.a_2.a marker;
                // otherwise the stored object is cast and reused.
                val keysChanged = composer.J(onItemSelected) or composer.J(item)
                var remembered = composer.f()
                if (keysChanged || remembered == d0.m_2.a_2.a) {
                    remembered = InvokeStringDeferredAction(
                        item,
                        onItemSelected
                    )
                    composer.D(remembered)
                }
                val menuAction = remembered as () -> Unit
                composer.C()

                U.J_2.b(
                    menuAction,
                    null,
                    false,
                    null,
                    null,
                    l0.b_2.c(380311299, DropdownItemTextLambda(item), composer),
                    composer,
                    196608,
                    30
                )
            }
        }
    }
}
