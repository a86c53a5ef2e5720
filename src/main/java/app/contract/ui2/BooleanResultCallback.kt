package app.contract.ui2

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback

/**
 * Receives the storage permission result. If it is granted, the fragment's pending download
 * resumes; if it is denied, a long toast with the storage-denied message is shown through the
 * application context.
 */
class BooleanResultCallback(
    private val fragment: ContractFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val ctx = this.fragment
        if (result) {
            this.fragment.startPendingDownload()
        } else {
            val message = ctx.getString(R.string.zcontracts_storage_denied)
            val ctx2 = this.fragment.requireActivity()
            Toast.makeText(ctx2.applicationContext, message, Toast.LENGTH_LONG).show()
        }
    }
}
