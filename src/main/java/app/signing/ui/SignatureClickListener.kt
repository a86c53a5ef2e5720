/*
 * Sets the fragment's chooser type to "signature" before opening the credential chooser, so the
 * chooser opens with that type already set.
 */
package app.signing.ui

import android.view.View

internal class SignatureClickListener(private val fragment: CredentialUpdateFragment) : View.OnClickListener {
  override fun onClick(view: View) {
    fragment.chooserType = "signature"
    fragment.showCredentialChooser()
  }
}
