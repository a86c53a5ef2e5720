/*
 * Forwards a tap on a type row to selectType with that row's type and position; with a null
 * fragment, taps are ignored.
 */
package app.ui

import android.view.View
import app.contacts.TypeSelectionFragment
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

class TypeClickListener(
    private val listener: TypeSelectionFragment?,
    private val typeItem: DomainRequestType,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener?.selectType(typeItem, position)
    }
}
