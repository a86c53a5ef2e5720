/*
 * Handles taps for two sheets, chosen by the mode given at construction. Mode 0 acts on an
 * ErrorScreenFragment. With a network, it launches ContractStatusHandler on the view model's scope
 * and closes the sheet. Without one, it shows a long toast and leaves the sheet open so the user
 * can retry. Every other mode reports the approver action to an ActionTypeFragment's callback, if
 * one is set, and closes that sheet.
 */
package app.contract.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.ContractStatusHandler
import app.recipient.ActionTypeFragment
import app.resources.AppResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.sign.sdk.extension.RecipientActionType
import kotlinx.coroutines.launch

// mode 0 retries from an ErrorScreenFragment, any other mode picks the approver action in an ActionTypeFragment
internal class ApproverActionClickListener(
    private val fragment: BottomSheetDialogFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val networkAvailable = AppResources.isNetworkAvailable()
                val errorScreen = fragment as ErrorScreenFragment
                if (networkAvailable) {
                    val viewModel = errorScreen.viewModel
                    // The coroutine belongs to the view model's scope, not the fragment's, so
                    // dismissing the sheet on the next line does not cancel it.
                    viewModel.viewModelScope.launch { ContractStatusHandler(viewModel)() }
                    errorScreen.dismiss()
                } else {
                    val networkErr =
                        errorScreen.getString(R.string.check_internet_connectivity_and_try_again)
                    // The toast uses the application context, but requireContext throws unless the
                    // fragment is still attached when the tap arrives.
                    Toast.makeText(
                        errorScreen.requireContext().applicationContext, networkErr, Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {
                val actionTypeFragment = fragment as ActionTypeFragment
                val type = RecipientActionType.APPROVER
                actionTypeFragment.onActionSelected?.invoke(type)
                actionTypeFragment.dismiss()
            }
        }
    }
}
