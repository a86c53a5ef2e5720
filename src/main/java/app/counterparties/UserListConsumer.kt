/*
 * Takes a user list and, when the owner fragment has an adapter, puts a copy in its contacts and
 * refreshes every row.
 */
package app.counterparties

import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser

class UserListConsumer(val owner: FeaturePlanFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val list = p1 as List<*>?
        val adapter = owner.adapter
        if (adapter != null) {
            @Suppress("UNCHECKED_CAST")
            adapter.contacts = java.util.ArrayList(list!! as List<Counterpartyuser>)
            adapter.notifyDataSetChanged()
        }
    }
}
