/*
 * Shows a long toast with the screenshot_not_allowed text, through the application context, when
 * the returned Boolean is false; true does nothing.
 */
package app.contract.detail2

import android.widget.Toast
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import androidx.activity.result.ActivityResultCallback

class SignFailureToastCallback(private val activity: ContractDetailActivity): ActivityResultCallback<Boolean> {

    override fun onActivityResult(booleanValue: Boolean) {
        if (!booleanValue) {
            Toast.makeText(activity.applicationContext, activity.getString(R.string.screenshot_not_allowed), Toast.LENGTH_LONG).show()
        }
    }
}
