/*
 * Primary-button handler for CloudProviderFragment: passes selectedCloudProvider to
 * onProviderSelected, if one is set, then dismisses the sheet.
 */
package app.signing.ui

import android.view.View

class ProviderClickListener(
    private val fragment: CloudProviderFragment
) : View.OnClickListener {

    override fun onClick(it: View?) = with(fragment) {
        onProviderSelected?.invoke(selectedCloudProvider)
        dismiss()
    }
}
