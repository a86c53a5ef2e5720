/*
 * On a true success event for kind 0, shows a success snackbar on the fragment's parent layout and
 * passes false to successMessageEvent.k.
 */
package app.counterparties

import app.ui3.UiUtils

class SignerRemovalHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (this.kind) {
            0 -> {
                if (p0 as Boolean) {
                    val b = target as PlanFragment
                    UiUtils.showSnackbar(b.dataBinding.parentLayout, b.getString(2131952079), b.requireActivity(), R.color.bottom_in_app_notification_success)
                    // Skipped when successMessageEvent is null.
                    b.viewModel.successMessageEvent?.k(false)
                }
            }
        }
    }
}
