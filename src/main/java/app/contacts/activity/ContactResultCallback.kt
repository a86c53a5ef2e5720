/*
 * Handles the result of a launched activity. On RESULT_OK with data, it copies the returned
 * contact name and email into the activity's input fields.
 */
package app.contacts.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.counterparties.activity.AddOrEditContactsActivity

class ContactResultCallback(private val activity: AddOrEditContactsActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {

        // A cancelled or failed result leaves the fields as they were.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                // An extra missing from the intent gives null, and setText(null) shows empty text.
                val name = data.getStringExtra("new contact name")
                val email = data.getStringExtra("new contact email")
                activity.binding.thirdInput.setText(name)
                activity.binding.firstInput.setText(email)
            }
        }
    }
}
