/*
 * On any non-empty fragment result, and only while a fragment sits in the frameLayout container,
 * passes the activity's pendingRequest to hideAndRemoveFragment. The bundle's contents are never
 * read, and a null pendingRequest does nothing.
 */
package app.contract.detail2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity

class ReloadFragmentListener(private val activity: ContractDetailActivity): FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (bundle.size() > 0) {
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)
            if (fragment != null) {
                activity.pendingRequest?.let { activity.hideAndRemoveFragment(it) }
            }
        }
    }
}
