package app.contacts

import B.G0_2
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import x0.l1_2

/**
 * id selects how holder and value are cast. A mismatched pair throws ClassCastException.
 */
class ListUpdateHandler(private val holder: Any, private val id : Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            // For id 0, holder must be EmailChipsFragment and value a contact list or null.
            0 -> (holder as EmailChipsFragment).updateViewState(value as List<DomainUserContact>?)
            else -> {
                (value as l1_2).h(((holder as G0_2.d_2).n.value as Number).toFloat())
            }
        }
    }
}
