/*
 * Column content for the filter menu: one U.J_2.b entry per label in items, whose click runs an
 * InstanceFilterAction over instances and the three shared states, and whose content is a
 * FilterMenuItemLambda told whether that label is the current selection.
 */
package app.contract.ui5

import com.zoho.common.model.Instance

class FilterItemsLambda(
    val items: List<String>,
    val instances: List<Instance>?,
    val selectedState: d0.u0_2<String>,
    val showMenuState: d0.u0_2<Boolean>,
    val filteredState: d0.u0_2<List<Instance>?>
) : (H.s_2, d0.m_2, Int) -> Unit {

    override fun invoke(columnScope: H.s_2, composer: d0.m_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            for (item in items) {

                // Compared with ==, so every duplicate label equal to selectedState.value is shown
                // as selected.
                val isSelected = item == selectedState.value

                composer.K(1462594494)
                // Only item and instances are keys; the state holders are captured when the action
                // is built, but changes to them never force a rebuild.
                val keysChanged = composer.J(item) or composer.l(instances)
                var remembered = composer.f()
                if (keysChanged || remembered == d0.m_2.a_2.a) {
                    val filterAction = InstanceFilterAction(
                        value = item,
                        instances = instances,
                        selectedState = selectedState,
                        showMenuState = showMenuState,
                        filteredState = filteredState
                    )
                    composer.D(filterAction)
                    remembered = filterAction
                }
                val onClickAction = remembered as () -> Unit
                composer.C()

                U.J_2.b(
                    onClickAction,
                    null,
                    false,
                    null,
                    null,
                    l0.b_2.c(-562322418, FilterMenuItemLambda(item, isSelected), composer),
                    composer,
                    196608,
                    30
                )
            }
        }
    }
}
