/*
 * Deletes the bound option on tap by passing its value to the activity's removeDropdownOption.
 */
package app.ui.adapter

import android.view.View
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue

class DeleteClickListener(
    val adapter: DropDownListAdapter,
    position: Int,
    val value: DomainDropDownValue,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        adapter.listener.removeDropdownOption(value)
    }
}
