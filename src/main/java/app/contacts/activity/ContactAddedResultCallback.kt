/*
 * When a launched screen returns RESULT_OK with an Intent whose "CONTACTADDED" extra equals
 * "TRUE", shows a success-coloured snackbar with the recipient-added message on the detail
 * activity's root layout. Any other result code, a missing Intent, or any other extra value does
 * nothing.
 */
package app.contacts.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.annotation.ColorRes
import app.ui3.UiUtils
import com.zoho.counterparties.activity.CounterpartyDetailActivity

/**
 * Result callback for contact activity results
 */
class ContactAddedResultCallback(private val activity: CounterpartyDetailActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // A missing extra gives null, which never equals "TRUE", so no separate null check
                // is needed.
                if (data.getStringExtra("CONTACTADDED") == "TRUE") {
                    val layout = activity.binding.root
                    @ColorRes val color = com.zoho.finance.R.color.f75fin_colorSuccessBg
                    val msg = activity.getString(com.zoho.finance.R.string.f208fin_ui3_RECIPIENTADDED)
                    UiUtils.showSnackbar(layout, msg, activity, color)
                }
            }
        }
    }
}
