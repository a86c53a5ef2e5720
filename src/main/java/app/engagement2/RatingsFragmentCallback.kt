/*
 * Handles every fragment event in the same way, ignoring the event type: it passes the fragment's
 * canonical class name to B and first writes a debug log line when the check allows.
 */
package app.engagement2

import android.util.Log
import androidx.fragment.app.Fragment
import app.callbacks.FragmentCallback
import app.callbacks.FragmentEvent
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.rateus.ZennonixInAppRatings

class RatingsFragmentCallback : FragmentCallback {
    override fun accept(event: FragmentEvent, fragment: Fragment) {
        // Anonymous and local classes have no canonical name, so those fragments are skipped.
        val fragmentName = fragment::class.java.canonicalName ?: return
        val message = "ZennonixRatings- The $fragmentName  screen has been added to the in-app rating listener."
        // The line is logged only when d_2.a_2.h() returns true, while B is called either way.
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", message, null)
        }
        ZennonixInAppRatings.B(fragmentName)
    }
}
