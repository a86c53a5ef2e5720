/*
 * Acts on an observed reload flag and does nothing when the flag is false. Kind 0 sends a fragment
 * result keyed RELOAD_CONTRACT_DETAIL_SECTION_KEY from a ContactTypeFragment. Any other kind shows
 * a confirm dialog on a FeaturePlanFragment, using a string resource as the message.
 */
package app.contract.ui2

import android.os.Bundle
import androidx.fragment.app.E_2
import androidx.fragment.app.s_2
import app.counterparties.FeaturePlanFragment

class ReloadSectionHandler(private val kind: Int, private val fragment: s_2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null value throws here, because it is cast to a non-null Boolean.
        val shouldReload = value as Boolean
        when (kind) {
            0 -> {
                if (shouldReload) {
                    val bundle = Bundle()
                    bundle.putBoolean("RELOAD_CONTRACT_DETAIL_SECTION", shouldReload)
                    E_2.a(bundle, fragment as ContactTypeFragment, "RELOAD_CONTRACT_DETAIL_SECTION_KEY")
                }
            }
            else -> {
                if (shouldReload) {
                    val featurePlanFragment = fragment as FeaturePlanFragment
                    val message = featurePlanFragment.getString(2131952137)
                    featurePlanFragment.showConfirmDialog(message)
                }
            }
        }
    }
}
