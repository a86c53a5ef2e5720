/*
 * Receives the result of the storage permission request. It shows a long toast only when
 * permission is refused, and a grant does nothing here.
 */
package app.contract.notification

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback

class PermissionDeniedCallback(val fragment: NotificationDetailFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (!granted) {
            // The string comes from the fragment's own resources, so the fragment has to be
            // attached when the result arrives.
            val message = fragment.getString(2131953343)
            Toast.makeText(
                fragment.requireActivity().applicationContext,
                message,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
