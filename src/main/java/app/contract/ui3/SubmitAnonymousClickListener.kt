/*
 * A click listener whose action depends on kind. With kind 0, target is an ApprovalStatusFragment:
 * the checkbox state is put into a PayloadObject under "makeAnonymous", and EditCounterpartyWorker
 * is started with the fragment's title and subtitle as name and email. The sheet is then closed
 * and isFiltering is cleared. With any other kind, target is a ContractActivityFilter, and the
 * same selection dialog as in SelectFilterClickListener opens.
 */
package app.contract.ui3

import android.view.View
import androidx.lifecycle.viewModelScope
import app.contract.detail2.ActivityFilterSelectionListener
import selection.SelectionDialogs
import com.zoho.contract.activity.ContractActivityFilter
import json.PayloadObject
import kotlinx.coroutines.launch

class SubmitAnonymousClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0->{
                val makeAnonymousPayload = PayloadObject()
                val fragment = target as ApprovalStatusFragment
                // This reads the checkbox once at click time, as true or false.
                val makeAnonymous = fragment.binding.checkBox.isChecked
                makeAnonymousPayload.addProperty("makeAnonymous", makeAnonymous)

                val viewModel = fragment.viewModel
                val cpName = fragment.title
                val emailId = fragment.subtitle
                // The work runs in viewModelScope, so it continues after the sheet is dismissed
                // and is cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.EditCounterpartyWorker(cpName, emailId, makeAnonymousPayload)
                }
                // This runs right after launch returns, without waiting for the edit to finish.
                fragment.dismissSheet()
                fragment.viewModel.isFiltering.value = false
            }
            else->{
                val filter = target as ContractActivityFilter

                SelectionDialogs.showAnonymisedInfoDialog(filter.taskTypeItems, filter, filter.getString(R.string.account_filter_title),
                    false, filter.activityTypeItems,
                    ActivityFilterSelectionListener(filter)
                )
            }
        }
    }
}
