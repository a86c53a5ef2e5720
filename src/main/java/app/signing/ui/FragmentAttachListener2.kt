/*
 * Connects child fragments to the owning CredentialUpdateFragment as they attach. A
 * CredentialUpdateChooserFragment gets its choose callback and a ReasonPickerFragment its reason
 * callback, both bound to owner methods, and any other fragment is ignored. Wiring at attach time
 * means recreated fragments are rewired too, provided this listener is registered before they
 * attach.
 */
package app.signing.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

import app.chooser.CredentialUpdateChooserFragment

internal class FragmentAttachListener2(private val owner: CredentialUpdateFragment) : FragmentOnAttachListener {
  override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
    when (fragment) {
      is CredentialUpdateChooserFragment -> fragment.onChooseCallback = owner::onCredentialUpdateChooserClick
      is ReasonPickerFragment -> fragment.onReasonSelected = owner::onReasonSelected
    }
  }
}
