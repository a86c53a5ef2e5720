/*
 * Each time an InputDialogFragment attaches to the FragmentManager this listens on, its listener
 * is set to the owning ActionFragment so the dialog reports back to it; other fragments are left
 * alone.
 */
package app.signing.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.dialog3.InputDialogFragment

class FragmentAttachListener(
    private val owner: ActionFragment
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is InputDialogFragment) {
            fragment.listener = owner
        }
    }
}
