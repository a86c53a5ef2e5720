/*
 * Dispatches on kind. Kind 0 opens a confirm dialog for the activity's contract type when the
 * argument is true. Any other kind cleans the argument's text and sends it to the onboarding view
 * model as the domain name.
 */
package app.contract.detail2

import app.contract.ui.ConfirmDialogFragment
import app.dashboard.OnboardingViewModel
import com.zoho.contract.activity.ContractDetailActivity

internal class ContractDetailSwitchCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val flag = p1 as Boolean?
                val activity = target as ContractDetailActivity
                if (flag == true) {
                    val dialogFragment = ConfirmDialogFragment(activity.contractTypeCode, false)
                    dialogFragment.show(activity.supportFragmentManager, dialogFragment.tag)
                }
            }
            else -> {
                // Keeps only letters, digits, punctuation and separators, so "ab\tc" becomes "abc"
                // because a tab is a control character; a null argument throws here.
                val candidate = p1!!.toString().replace("[^\\p{L}\\p{N}\\p{P}\\p{Z}]".toRegex(), "")
                (target as OnboardingViewModel).updateDomainName(candidate)
            }
        }
    }
}
