/*
 * Receives the result of a launched screen and shows a positive-coloured snackbar confirming the
 * contact was added. It does so only when the result is RESULT_OK and carries a CONTACTADDED extra
 * equal to TRUE.
 */
package app.counterparties

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui3.UiUtils

class ContactAddedCallback(private val fragment: PlanFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val text = data.getStringExtra("CONTACTADDED")
                // The comparison ignores case, and a missing extra gives null, which never equals
                // TRUE, so nothing is shown.
                if (text.equals("TRUE", true)) {
                    val rootLayout = fragment.dataBinding.parentLayout
                    val message = fragment.getString(R.string.counterparty_contact_added)
                    val act = fragment.requireActivity()
                    UiUtils.showSnackbar(rootLayout, message, act, R.color.positiveColor)
                }
            }
        }
    }
}
