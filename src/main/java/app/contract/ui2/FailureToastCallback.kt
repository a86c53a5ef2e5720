/*
 * Listens for a boolean activity result and, only when it is false, shows a long toast with a
 * string resource.
 */
package app.contract.ui2

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback

class FailureToastCallback(
    private val fragment: RenewalFragment,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (!result) {
            val f = fragment
            val message = f.getString(2131953343)
            // requireActivity throws if the fragment is not attached when the result arrives.
            Toast.makeText(f.requireActivity().applicationContext, message, Toast.LENGTH_LONG).show()
        }
    }
}
