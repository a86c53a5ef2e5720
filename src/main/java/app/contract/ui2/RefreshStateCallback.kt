/*
 * Dispatches on kind. Kind 0 treats the target as a SignatureFragment and reports a sign resend
 * result: a success snackbar over its swipe-refresh layout on true, a warning snackbar otherwise.
 * Any other kind treats the target as ContractDetailActivity and, on true, opens approval details.
 */
package app.contract.ui2

import app.contract.ui.ApprovalDetailsFragment
import app.ui3.UiUtils
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity

class RefreshStateCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as SignatureFragment
                // Null counts as failure here, so it shows the resend error snackbar.
                if (p1 as Boolean? == true) {
                    UiUtils.showSnackbar(
                        fragment.binding.signSwipeRefresh,
                        fragment.getString(R.string.sign_resent),
                        fragment.requireActivity(),
                        R.color.success_color
                    )
                } else {
                    UiUtils.showSnackbar(
                        fragment.binding.signSwipeRefresh,
                        fragment.getString(R.string.sign_resend_error),
                        fragment.requireActivity(),
                        R.color.warning_color
                    )
                }
            }

            else -> {
                val activity = target as ContractDetailActivity
                if (p1 as Boolean? == true) {
                    // False or null leaves the screen unchanged; only true creates and shows a new
                    // ApprovalDetailsFragment on the activity's fragment manager.
                    val dialog = ApprovalDetailsFragment()
                    dialog.o(
                        activity.supportFragmentManager,
                        dialog.tag
                    )
                }
            }
        }
    }
}
