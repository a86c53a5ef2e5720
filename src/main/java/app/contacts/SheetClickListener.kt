/*
 * Click handler whose mode picks the host type. Mode 0 dismisses an EmailChipsFragment. Any other
 * mode sets a CredentialUpdateFragment's chooser type to "initial" and shows its credential
 * chooser.
 */
package app.contacts

import android.view.View
import app.signing.ui.CredentialUpdateFragment
import androidx.fragment.app.Fragment

class SheetClickListener(private val host: Fragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = host as EmailChipsFragment
                fragment.dismiss()
            }
            else -> {
                val fragment = host as CredentialUpdateFragment

                fragment.chooserType = "initial"
                fragment.showCredentialChooser()
            }
        }
    }
}
