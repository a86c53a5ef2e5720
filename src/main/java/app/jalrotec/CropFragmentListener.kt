/*
 * Records the crop fragment in the owner dialog when it attaches to the watched FragmentManager;
 * any other attaching fragment is ignored.
 */
package app.jalrotec

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.yalantis.ucrop.UCropFragment

/** Captures the [UCropFragment] when it attaches. */
internal class CropFragmentListener(private val owner: SignDialogFragment) : FragmentOnAttachListener {
    override fun onAttachFragment(
        fm: FragmentManager,
        fragment: Fragment,
    ) {
        if (fragment is UCropFragment) {
            owner.cropFragment = fragment
        }
    }
}
