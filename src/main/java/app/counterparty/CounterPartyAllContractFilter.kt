/*
 * Mutable holder for contract-list filter choices; every field defaults to null, meaning unset.
 */
package app.counterparty

import app.filter.FilterItem

data class CounterPartyAllContractFilter( var contractStatus: java.util.ArrayList<FilterItem>? = null,
    var status: java.util.ArrayList<FilterItem>? = null,
    var contractDate: String? = null )
