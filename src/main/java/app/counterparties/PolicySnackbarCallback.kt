/*
 * On true, shows the green share-locked snackbar in the parent layout, then passes false to
 * isStopped through k. False does nothing.
 */
package app.counterparties

import app.ui3.UiUtils

class PolicySnackbarCallback(
    private val fragment: FeaturePlanFragment
) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        if (newValue) {
            UiUtils.showSnackbar(
                fragment.dataBinding.parentLayout,
                fragment.getString(R.string.share_locked_snackbar),
                fragment.requireActivity(),
                R.color.greenJade
            )
            fragment.getViewModel()?.isStopped?.k(false)
        }
    }
}
