/*
 * Callback with a nullable flag: only true makes the detail activity set RESULT_OK and finish;
 * false or null leave it open.
 */
package app.contacts.activity

import android.app.Activity
import com.zoho.counterparties.activity.CounterpartyDetailActivity

class ResultFinishListener(private val activity: CounterpartyDetailActivity) : (Boolean?) -> Unit {
    override fun invoke(isEdit: Boolean?) {
        if (isEdit == true) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
