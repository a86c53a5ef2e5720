/*
 * Handles a Boolean activity result for one of two hosts chosen by kind. Kind 0 treats target as
 * AmendmentRevisionFragment and downloads the revision on true. Any other kind treats it as
 * ContractDetailActivity. A false result shows a long offline toast in both cases.
 */
package app.contract.ui2

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.zoho.contract.activity.ContractDetailActivity

class ToastResultObserver(
        private val target: Any,
        private val kind: Int // 0: AmendmentRevisionFragment, otherwise ContractDetailActivity
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        when (kind) {
            0 -> {
                // The cast throws if target does not match kind.
                val f = target as AmendmentRevisionFragment
                if (result) f.downloadRevision()
                else {
                    val failureMsg = f.getString(R.string.offline_message)
                    Toast.makeText(f.requireActivity().applicationContext, failureMsg, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // For the activity, a true result does nothing.
                if (!result) {
                    val activity = target as ContractDetailActivity
                    val failureMsg = activity.getString(R.string.offline_message)
                    Toast.makeText(activity.applicationContext, failureMsg, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
