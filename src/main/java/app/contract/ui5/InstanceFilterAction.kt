/*
 * Click action for one filter label: a label equal to the current selection does nothing. Any
 * other label is stored, showMenuState becomes false, and filteredState receives instances
 * narrowed by status 11, 12 or 14, narrowed by isOverDue, or left whole, depending on which string
 * the label matches.
 */
package app.contract.ui5

import com.zoho.common.model.Instance
import app.resources.AppResources

class InstanceFilterAction(
    val value: String,
    val instances: List<Instance>?,
    val selectedState: d0.u0_2<String>,
    val showMenuState: d0.u0_2<Boolean>,
    val filteredState: d0.u0_2<List<Instance>?>
) : () -> Unit {

    override fun invoke() {

        val isDifferent = value != selectedState.value

        if (!isDifferent) return

        selectedState.value = value

        showMenuState.value = false

        // The strings are resolved on each click. A label that matches none of them keeps the
        // whole list, and null instances yields null in every branch.
        val filtered = if (value == AppResources.getString(2131951686)) {
            instances
        } else {

            when (value) {

                AppResources.getString(2131952938) -> {
                    instances?.filter { it.status == 11 }
                }

                AppResources.getString(2131952563) -> {
                    instances?.filter { it.status == 12 }
                }

                AppResources.getString(2131951938) -> {
                    instances?.filter { it.status == 14 }
                }

                AppResources.getString(2131953011) -> {
                    instances?.filter { it.isOverDue }
                }

                else -> instances
            }
        }

        filteredState.value = filtered
    }
}
