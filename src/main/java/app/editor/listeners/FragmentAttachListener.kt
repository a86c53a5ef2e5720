/*
 * Connects fragments to the fields edit activity as they attach: a SpinnerListFragment gets the
 * activity as its callback, and a ValidityBottomSheet gets it as its listener. Other fragments are
 * left untouched.
 */
package app.editor.listeners

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import app.recipient.ValidityBottomSheet
import app.signing.ui.SpinnerListFragment

class FragmentAttachListener(private val activity: ZSSDKFieldsEditActivity) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is SpinnerListFragment) {
            fragment.callback = activity
        } else if(fragment is ValidityBottomSheet){
            fragment.listener = activity
        }
    }
}
