/*
 * Maps the signing screen's result codes to feedback. Codes 1000, 1001 and 1002 show a success
 * snackbar and then post a fragment result that asks the sign fragment to reload. Code 111 shows
 * the returned error text. Code 30 opens a confirmation dialog, and 222 or any other code does
 * nothing.
 */
package app.contract.detail2

import android.content.Intent
import android.os.Bundle
import app.contract.ui.ConfirmDialogFragment2
import app.ui3.UiUtils
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class SignResultCallback(private val activity: ContractDetailActivity): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // result codes sent back by the signing screen
        when(result.resultCode) {
            1000 -> {
                UiUtils.showSnackbar(
                    activity.dataBinding.root,
                    activity.getString(R.string.signed_manually),
                    activity,
                    R.color.successSnackBarColor
                )
                // The result goes to the listener registered for the "RELOAD SIGN FRAGMENT" key
                // with "RELOAD SIGN PAGE" set to true. FragmentManager keeps the latest result for
                // a key until a listener receives it.
                val bundle = Bundle()
                bundle.putBoolean("RELOAD SIGN PAGE", true)
                activity.supportFragmentManager.setFragmentResult("RELOAD SIGN FRAGMENT", bundle)
            }

            // Same steps as 1000, with only the snackbar text differing; 1002 below follows the
            // same pattern.
            1001 -> {
                UiUtils.showSnackbar(
                    activity.dataBinding.root,
                    activity.getString(R.string.sign_declined),
                    activity,
                    R.color.successSnackBarColor
                )
                val bundle = Bundle()
                bundle.putBoolean("RELOAD SIGN PAGE", true)
                activity.supportFragmentManager.setFragmentResult("RELOAD SIGN FRAGMENT", bundle)
            }

            1002 -> {
                UiUtils.showSnackbar(
                    activity.dataBinding.root,
                    activity.getString(R.string.sign_declined_with_feedback),
                    activity,
                    R.color.successSnackBarColor
                )
                val bundle = Bundle()
                bundle.putBoolean("RELOAD SIGN PAGE", true)
                activity.supportFragmentManager.setFragmentResult("RELOAD SIGN FRAGMENT", bundle)
            }

            // The error text from the ERROR_MESSAGE extra is shown as is, in the error color. No
            // reload is requested, and a missing intent or extra shows nothing.
            111 -> {
                val data: Intent? = result.data
                val message = data?.getStringExtra("ERROR_MESSAGE")
                if (data != null && message != null) {
                    UiUtils.showSnackbar(
                        activity.dataBinding.root,
                        message,
                        activity,
                        R.color.colorError
                    )
                }
            }

            222 -> {
                //do nothing
            }

            // The dialog gets a title resource and a fixed message about representative signers.
            30 -> {
                val dialog = ConfirmDialogFragment2(
                    activity.getString(R.string.some_issue_title),
                    "Since the other representative signers in the Signers list contain your organization's users, you cannot send the contract for signature. Please update them and try again.",
                    true
                )
                dialog.show(activity.supportFragmentManager, dialog.tag)
            }
        }
    }
}
