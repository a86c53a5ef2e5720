/*
 * Handles an observed value in one of two ways chosen by kind. Kind 0 stores a list of added users
 * on a SignatureFragment and sets its icon click listener. Kind 1 turns a busy state on or off on
 * a ContractDetailActivity.
 */
package app.contract.ui2

import android.view.View
import com.zoho.contract.activity.ContractDetailActivity

/**
 * Kind 0 expects an ArrayList and a SignatureFragment, and kind 1 a Boolean and a
 * ContractDetailActivity.
 */
class ContractDetailHandler(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any kind other than 0 or 1 does nothing.
        when (kind) {
            0 -> {
                val addedUsers = value as ArrayList<*>
                val fragment = target as SignatureFragment
                fragment.userDetails = addedUsers
                fragment.binding.iconImage.setOnClickListener(SignatureIconClickListener(fragment))
            }
            1 -> {
                // True means busy: the progress bar is shown and all three action buttons are
                // disabled. False hides the bar and enables the buttons again, so both branches
                // always leave the three buttons in the same state.
                if (value as Boolean) {
                    val activity = target as ContractDetailActivity
                    activity.dataBinding.progressBar.visibility = View.VISIBLE
                    activity.dataBinding.secondaryButton.isEnabled = false
                    activity.dataBinding.primaryButton.isEnabled = false
                    activity.dataBinding.tertiaryButton.isEnabled = false
                } else {
                    val activity = target as ContractDetailActivity
                    activity.dataBinding.progressBar.visibility = View.GONE
                    activity.dataBinding.secondaryButton.isEnabled = true
                    activity.dataBinding.primaryButton.isEnabled = true
                    activity.dataBinding.tertiaryButton.isEnabled = true
                }
            }
        }
    }
}
