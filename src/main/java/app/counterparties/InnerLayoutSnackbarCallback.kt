/*
 * On true, shows the green edit-contact success snackbar in the binding's inner layout. False does
 * nothing.
 */
package app.counterparties

import app.ui3.UiUtils

class InnerLayoutSnackbarCallback(private val fragment: FeaturePlanFragment): (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        if (newValue) {
            UiUtils.showSnackbar(
                fragment.binding.innerLayout,
                fragment.getString(R.string.success_description_edit_contact_details),
                fragment.requireActivity(),
                R.color.greenJade
            )
        }
    }
}
