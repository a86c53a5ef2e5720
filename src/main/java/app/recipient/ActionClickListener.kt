/*
 * Handles one click in one of two ways, chosen by the integer mode fixed at construction. The
 * untyped target is cast only when a click arrives, so a target that does not match its mode fails
 * with a ClassCastException at click time rather than at construction.
 */
package app.recipient

import android.view.View
import app.binding2.RecipientFormBinding
import app.contract.detail2.RevisionFilterSelectionListener
import app.filter.showFilterOptionsDialog
import com.zoho.contract.activity.RevisionFilterActivity
import com.zoho.sign.sdk.extension.performPressClick

// Shared listener: mode 0 opens the action field of a recipient form, any other mode shows the revision filter options
class ActionClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only 0 selects the form branch; every other value, negative ones included, takes the
        // activity branch.
        when (mode) {
            0 -> (target as RecipientFormBinding).actionEditTV.performPressClick()
            else -> {
                val activity = target as RevisionFilterActivity
                val title = activity.getString(2131953200)
                // The filter options, the current selection and the selection listener all come
                // from the same activity, and the title is resolved from a raw string resource id.
                showFilterOptionsDialog(
                    activity.filterOptions,
                    activity,
                    title,
                    false,
                    activity.selectedFilter,
                    RevisionFilterSelectionListener(activity)
                )
            }
        }
    }
}
