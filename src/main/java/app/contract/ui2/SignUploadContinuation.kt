/*
 * Reports an upload result as a snackbar in the fragment's parent layout: true shows the edit
 * confirmation in the primary colour.
 */
package app.contract.ui2

import app.R
import app.ui3.UiUtils
import com.zoho.contract.fragment.contractdetail.OneTimeObligationFragment

private class SignUploadContinuation(
    private val fragment: OneTimeObligationFragment
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (p1 == true) {
             UiUtils.showSnackbar(
                fragment.binding.parentLayout, 
                fragment.getString(R.string.title_one_time_obligation_edit), 
                fragment.requireActivity(), 
                R.color.colorAppPrimary
            )
        } else {
             // Both false and null come here, so an unknown result shows the upload error in the
             // danger colour.
             UiUtils.showSnackbar(
                fragment.binding.parentLayout, 
                fragment.getString(R.string.banner_text_upload_error), 
                fragment.requireActivity(), 
                R.color.ripple_color_danger
            )
        }
    }
}
