/*
 * Opens the fragment's edit dialog only when called with true; false and null do nothing.
 */
package app.contract.ui2

import com.zoho.contract.fragment.contractdetail.OneTimeObligationFragment

class OneTimeRefreshHandler(
    private val fragment: OneTimeObligationFragment
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (p1 == true) {
            fragment.showEditDialog()
        }
    }
}
