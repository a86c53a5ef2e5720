/*
 * A single click listener serves two screens and branches on mode. Mode 0 confirms a
 * ConfirmDialogFragment: with a network it asks the view model to refresh the draft and closes the
 * dialog, without one it shows a toast. Any other mode opens the job-status filter selection for a
 * RevisionFilterActivity. The target is cast only at click time, so a target that does not match
 * its mode throws ClassCastException on the first click.
 */
package app.dialog

import android.view.View
import android.widget.Toast
import app.R
import app.contract.detail2.RevisionFilterSelectionListener
import app.resources.AppResources
import selection.SelectionDialogs
import com.zoho.contract.activity.RevisionFilterActivity

// mode 0: confirm button of ConfirmDialogFragment; otherwise: status filter of RevisionFilterActivity
class DialogClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> (target as ConfirmDialogFragment).run {
                // The check runs on each click, so a user who gets the no-network toast can tap
                // again once the connection returns.
                if (AppResources.isNetworkAvailable()) {
                    viewModel.refreshDraft()
                    // The dialog closes only after the refresh has been requested; when offline it
                    // stays open.
                    dismissAllowingStateLoss()
                } else {
                    // A long toast explains why nothing happened, and the dialog stays open.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.zs_no_network),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> (target as RevisionFilterActivity).run {
                // Shows the status filter items with the activity as host, the job-status title,
                // the activity's current contractStatusList, and a RevisionFilterSelectionListener
                // bound to the activity to receive the choice.
                SelectionDialogs.show(
                    statusFilterItems,
                    this,
                    getString(R.string.zs_filter_by_job_status),
                    false,
                    contractStatusList,
                    RevisionFilterSelectionListener(this)
                )
            }
        }
    }
}
