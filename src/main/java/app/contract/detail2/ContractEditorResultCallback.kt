/*
 * Activity result callback for the sign editor that splits first on the Activity result code and
 * then, for an OK result, on a resultCode field inside a JSON string extra. A non-OK result either
 * refetches signature options or reports the code in an alert snackbar. A successful send sets the
 * view model's busy and refresh flags, then launches ApprovalInfoContinuation in the view model
 * scope and shows a success snackbar. A saved request refetches signature options. Any other code
 * shows an alert with both codes.
 */
package app.contract.detail2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.ApprovalInfoContinuation
import app.ui3.UiUtils
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.sign.sdk.editor.ZSEditorActivityResultCode
import kotlinx.coroutines.launch
import org.json.JSONObject

// Handles the result returned by the sign editor
class ContractEditorResultCallback(
    private val contractDetailActivity: ContractDetailActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val ir = result
        var requestCode: Int
        when {
            ir.resultCode != Activity.RESULT_OK -> {
                when (ir.resultCode) {
                    // 0 equals Activity.RESULT_CANCELED, so a cancelled editor only reloads the
                    // signature options.
                    0 -> {
                        contractDetailActivity.viewModel.fetchSignatureOptions()
                    }

                    else -> {
                        // Every other non-OK code sets this activity's own result to 96 and
                        // reports the code, e.g. resultCode 5 gives the error string followed by
                        // "-Er5".
                        contractDetailActivity.setResult(96)
                        val rootView = contractDetailActivity.dataBinding.root
                        val message = contractDetailActivity.getString(R.string.error) + "-Er" + ir.resultCode
                        UiUtils.showSnackbar(
                            rootView,
                            message,
                            contractDetailActivity,
                            R.color.snackbar_alert
                        )
                    }
                }
            }

            else -> {
                val data = result.data
                val value = data?.getStringExtra("result_data")
                // The JSONObject constructor throws when the result_data extra is missing or not
                // valid JSON, so an OK result must carry it.
                val jo = JSONObject(value)
                // optInt returns 0 instead of throwing when resultCode is absent or not numeric.
                requestCode = jo.optInt("resultCode")
                when {
                    requestCode == ZSEditorActivityResultCode.SUCCESSFULLY_REQUEST_SEND_TO_OTHERS.code -> {
                        // Both flags are set before the launch, so they are already true when the
                        // continuation starts.
                        contractDetailActivity.viewModel.busyFlag.value = true
                        contractDetailActivity.viewModel.refreshBusy.value = true
                        val viewModel = contractDetailActivity.viewModel
                        viewModel.viewModelScope.launch { ApprovalInfoContinuation(viewModel)() }

                        val message =
                            contractDetailActivity.getString(R.string.requestsubmittedsuccessfully)
                        UiUtils.showSnackbar(
                            contractDetailActivity
                                .dataBinding
                                .root, message,
                            contractDetailActivity,
                            R.color.snackbar_success
                        )
                    }

                    requestCode == ZSEditorActivityResultCode.REQUEST_SAVED.code -> {
                        contractDetailActivity.viewModel.fetchSignatureOptions()
                    }

                    else -> {
                        // Here resultCode is always RESULT_OK (-1), e.g. an editor code of 7 gives
                        // the error string followed by "-Er-1 -- 7".
                        val message2 = (contractDetailActivity.getString(R.string.error) + "-Er" + ir
                            .resultCode + " -- " + requestCode)
                        UiUtils.showSnackbar(
                            contractDetailActivity
                                .dataBinding
                                .root, message2,
                            contractDetailActivity,
                            R.color.snackbar_alert
                        )
                    }
                }
            }
        }
    }
}
