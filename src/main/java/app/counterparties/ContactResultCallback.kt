/*
 * Handles the result of the add-or-edit contact screen. On RESULT_OK with data, each of the
 * CONTACTUPDATED and CONTACTADDED extras that equals TRUE, ignoring case, shows its own green
 * success snackbar in the inner layout.
 */
package app.counterparties

import android.app.Activity
import app.ui3.UiUtils

class ContactResultCallback(private val fragment: FeaturePlanFragment):
    androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        // Cancelled results, and any result code other than RESULT_OK, are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                if(data.getStringExtra("CONTACTUPDATED").equals("TRUE",true)){
                    UiUtils.showSnackbar(
                        fragment.dataBinding.innerLayout,
                        fragment.getString(R.string.success_description_edit_contact_details),
                        fragment.requireActivity(),
                        R.color.greenJade
                    )
                }
                // This is checked independently of the first extra, so when both extras are TRUE
                // both snackbar calls run.
                if(data.getStringExtra("CONTACTADDED").equals("TRUE",true)){
                    UiUtils.showSnackbar(
                        fragment.dataBinding.innerLayout,
                        fragment.getString(R.string.success_description_add_contact_details),
                        fragment.requireActivity(),
                        R.color.greenJade
                    )
                }


            }
        }

    }

}
