/*
 * Fills the negotiation screen from a NegotiationResponse. When there are negotiators, it shows
 * the list, replaces the adapter's negotiators, rebuilds the fragment's userDetails from them and
 * attaches the adapter. When the response is null or has no negotiators, it hides the list and
 * shows the empty text.
 */
package app.contract.ui2

import android.view.View
import app.contract.ui4.NegotiatorAdapter
import com.zoho.contract.model.UserDetails
import com.zoho.contract.model.negotiatondata.NegotiationResponse
import com.zoho.contract.model.negotiatondata.Negotiator

class NegotiatorsResponseHandler(private val fragment: NegotiationFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val negotiationResponse = value as NegotiationResponse?
        val owner = fragment
        // A local delegate over the fragment's ownerLazy, so each use below reads that delegate's
        // value.
        val negotiatorAdapter by owner.ownerLazy
        if (negotiationResponse != null && negotiationResponse.negotiators.size > 0) {
            try {
                // Cleared first, so each response replaces the earlier user list instead of adding
                // to it.
                owner.userDetails.clear()
                owner.binding.recyclerView.visibility = View.VISIBLE
                owner.binding.emptyText.visibility = View.GONE
                val adapter = negotiatorAdapter as NegotiatorAdapter
                val negotiators = negotiationResponse.negotiators
                // Clearing and then adding keeps the adapter's own list object and swaps only its
                // contents.
                adapter.negotiators.clear()
                adapter.negotiators.addAll(negotiators)
                adapter.h()
                val iterator: Iterator<Any> = negotiators.iterator()
                while (iterator.hasNext()) {
                    val negotiator = iterator.next() as Negotiator
                    // A negotiator is a primary contact if its permissions equal 0xF. Otherwise
                    // its role must match "negotiator-primary-contact" ignoring case, so
                    // permissions 3 with role "Negotiator-Primary-Contact" still gives true.
                    val isPrimaryContact = if (negotiator.permissions == 0xF) {
                        true
                    } else {
                        negotiator.currentContractRole.equals("negotiator-primary-contact", true)
                    }
                    val userItem = UserDetails(negotiator.displayName, negotiator.id, negotiator.emailId, 0L, isPrimaryContact)
                    owner.userDetails.addAll(listOf(userItem))
                }
                owner.binding.recyclerView.adapter = negotiatorAdapter as NegotiatorAdapter
            } catch (e: Exception) {
            }
        } else {
            try {
                owner.binding.recyclerView.visibility = View.GONE
                owner.binding.emptyText.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }
    }
}
