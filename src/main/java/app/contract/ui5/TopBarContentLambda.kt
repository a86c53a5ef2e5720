/*
 * Top bar row content that, unless the y() branch is taken, emits U.J_2.a with false, a cached
 * NoOpAction and DropdownItemsLambda content for items. It then emits U.A1_2.a with a cached
 * EmptyAction and ComposableIcons.actionIconContent.
 */
package app.contract.ui5

class TopBarContentLambda(
    val items: List<String>,
    val onItemSelected: (String) -> Unit
) : (H.D0_2, d0.m_2, Int) -> Unit {

    override fun invoke(rowScope: H.D0_2, composer: d0.m_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            val empty = d0.m_2.a_2.a

            // Each run block only scopes its own remembered variable; the two blocks run in order.
            run {

                composer.K(943914942)
                var remembered = composer.f()
                // These caches have no keys: the NoOpAction is built only when f returns the
                // marker, and any other stored value is cast and reused.
                if (remembered == empty) {
                    remembered = NoOpAction()
                    composer.D(remembered)
                }
                val backAction = remembered as () -> Unit
                composer.C()

                U.J_2.a(
                    false,
                    backAction,
                    null,
                    0L,
                    null,
                    null,
                    l0.b_2.c(2033664086, DropdownItemsLambda(items, onItemSelected), composer),
                    composer,
                    1572918,
                    60
                )
            }

            run {

                composer.K(943932511)
                var remembered = composer.f()
                // The same rule applies here, for EmptyAction.
                if (remembered == empty) {
                    remembered = EmptyAction()
                    composer.D(remembered)
                }
                val emptyAction = remembered as () -> Unit
                composer.C()

                U.A1_2.a(
                    emptyAction,
                    null,
                    false,
                    null,
                    ComposableIcons.actionIconContent,
                    composer,
                    24582
                )
            }
        }
    }
}
