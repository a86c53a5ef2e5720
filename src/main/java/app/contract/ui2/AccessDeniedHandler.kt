/*
 * Dispatches on caseIndex, and target must match the case: the revision fragment for 0, a
 * MutableState holding the selected signer for 1, and the contract detail activity otherwise. Case
 * 0 finishes the activity when access is denied and sends a local broadcast. Case 1 clears a
 * repeated selection, and the other cases toggle the sign-again menu item.
 */
package app.contract.ui2

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import errorhandling.ErrorViewModel
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.viewmodel.AddOrEditSignersList

/**
 * General UI callbacks for contract detail and summary.
 */
class AccessDeniedHandler(private val target: Any, private val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val denied = p1 as Boolean
                if (denied) {
                    val fragment = target as AmendmentRevisionFragment
                    // Held so the activity can still serve as the broadcast context after finish()
                    // below.
                    val requiredActivity = fragment.requireActivity()
                    val intent = Intent("ACCESS DENIED RECEIVER")
                    intent.putExtra("isTrue", true)
                    fragment.requireActivity().finish()
                    LocalBroadcastManager.getInstance(requiredActivity).sendBroadcast(intent)
                    (fragment.getRevisionViewModel() as ErrorViewModel?)?.accessDenied?.k(false)
                }
            }

            1 -> {
                val clicked = p1 as AddOrEditSignersList
                val holder = target as MutableState<AddOrEditSignersList?>
                // Only a click on the signer already held clears it: holding A, clicking A gives
                // null, while clicking B changes nothing.
                if (holder.value == clicked) {
                    holder.value = null
                    clicked.setSelected(false)
                }
            }

            else -> {
                val show = p1 as Boolean?
                val activity = target as ContractDetailActivity
                activity.optionsMenu?.findItem(R.id.menuSignAgain)?.isVisible = show!!
            }
        }
    }
}
