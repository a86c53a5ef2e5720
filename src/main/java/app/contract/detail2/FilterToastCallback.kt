/*
 * Shows each non-null message as a long toast on the filter activity's application context; null
 * is ignored.
 */
package app.contract.detail2

import android.widget.Toast
import com.zoho.contract.activity.ContractListingActivityFilter

internal class FilterToastCallback(
    private val context: ContractListingActivityFilter,
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        p1?.let {
            Toast.makeText(context.applicationContext, it, Toast.LENGTH_LONG).show()
        }
    }
}
