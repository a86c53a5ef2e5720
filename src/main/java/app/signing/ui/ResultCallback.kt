/*
 * Handles activity results for two kinds of caller, chosen by the type code. A type of 0 means a
 * credential result for a CredentialUpdateFragment, and any other value means a Boolean result for
 * an ApprovalsDetailActivityScreen. Both target and result are cast without checks, so a type code
 * that does not match the target throws ClassCastException.
 */
package app.signing.ui

import android.widget.Toast

import androidx.activity.result.ActivityResultCallback

import com.zoho.contract.contractactivity.activity.approvals.ApprovalsDetailActivityScreen

import credential.CredentialEvents.CredentialResult
import credential.ChooseTarget

internal class ResultCallback(private val target: Any, private val type: Int) : ActivityResultCallback<Any?> {

  override fun onActivityResult(result: Any?) {
    when (type) {

      // Result of the credential picker launched from CredentialUpdateFragment
      0 -> {
        val it = result as CredentialResult
        val activity = target as CredentialUpdateFragment
        val bitmap = it.bitmap
        // A failed result or a missing bitmap leaves the view model and the screen unchanged.
        if (it.success && bitmap != null) {
          // A successful result must carry a target, or the non-null assertion throws.
          when (it.target!!) {
            ChooseTarget.SIGNATURE -> {
              activity.viewModel.signatureImage = bitmap
              activity.updateSignatureImage()
            }
            ChooseTarget.INITIAL -> {
              activity.viewModel.initialImage = bitmap
              activity.updateInitialImage()
            }
            // The credential form holds only a signature and an initial.
            else -> {}
          }
        }
      }
      else -> {
        val it = result as Boolean
        val activity = target as ApprovalsDetailActivityScreen
        // Only a false result is reported; true shows nothing.
        if (!it) {
          Toast.makeText(
            activity.applicationContext,
            activity.getString(R.string.action_failed_message),
            Toast.LENGTH_LONG
          ).show()
        }
      }
    }
  }

}
