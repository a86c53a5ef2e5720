package app.contract.ui

import android.view.View

/**
 * The notify sheet's cancel (its hint view): closes the sheet without sending. Kind 0 is the
 * notify sheet, the only one its caller passes.
 */
class CredentialFragment(private val fragment: NotifySettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
