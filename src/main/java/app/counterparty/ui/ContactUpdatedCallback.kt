/*
 * Turns the edit activity's result into a refresh request: onDataClick gets true only for
 * RESULT_OK when the CONTACTUPDATED extra is TRUE.
 */
package app.counterparty.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ContactUpdatedCallback(private val adapter: ContactsAdapter) : ActivityResultCallback<ActivityResult>{
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val status = intent?.getStringExtra("CONTACTUPDATED")
            // The match is case-sensitive, so a lowercase true is ignored.
            if (status?.equals("TRUE") == true) {
                adapter.onDataClick.invoke(true)
            }
        }
    }
}
