/*
 * Handles the answer to the storage permission request: a refusal shows the permission rationale
 * as a long toast, and a grant does nothing further here.
 */
package app.hilt

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback(private val fragment: StorageFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (!granted) {
            val msg = fragment.getString(R.string.ds_inv_permission_rationale)
            val ctx = fragment.requireContext()
            Toast.makeText(ctx.applicationContext, msg, Toast.LENGTH_LONG).show()
        }
    }
}
