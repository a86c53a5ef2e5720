/*
 * Puts a styled title into the empty-state title view whenever a non-null SpannableString arrives.
 * A null value leaves the current title unchanged.
 */
package app.contract.detail2

import android.text.SpannableString
import com.zoho.contract.activity.ContractDetailActivity

class SpannableTitleSetter(private val activity: ContractDetailActivity) : (SpannableString?) -> Unit {
    override operator fun invoke(spannableString: SpannableString?) {
        if (spannableString != null) {
            val binding = activity.binding
            binding.emptyStateTitle.setText(spannableString)
        }
    }
}
