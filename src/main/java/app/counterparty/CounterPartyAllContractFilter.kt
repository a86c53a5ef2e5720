package app.counterparty

import app.filter.FilterItem

/**
 * Every field defaults to null, so CounterPartyAllContractFilter() builds an instance with nothing
 * set.
 */
data class CounterPartyAllContractFilter( val contractStatus: java.util.ArrayList<FilterItem>? = null )
