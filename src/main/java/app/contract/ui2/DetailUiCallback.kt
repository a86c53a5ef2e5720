/*
 * Dispatches on caseIndex: case 0 treats target as the revision fragment and shows a non-null
 * message as a long toast. Any other case treats target as the contract detail activity and sets
 * the copy menu item's visibility.
 */
package app.contract.ui2

import android.widget.Toast
import com.zoho.contract.activity.ContractDetailActivity

/**
 * General UI callbacks for contract detail flows.
 */
class DetailUiCallback(private val target: Any, private val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val msg = p1 as String?
                if (msg != null) {
                    val context = (target as AmendmentRevisionFragment).requireContext().applicationContext
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                }
            }

            else -> {
                val show = p1 as Boolean?
                val activity = target as ContractDetailActivity
                activity.optionsMenu?.findItem(R.id.menuCopy)?.isVisible = show!!
            }
        }
    }
}
