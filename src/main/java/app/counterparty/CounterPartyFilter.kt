/*
 * Immutable set of counterparty list filters: type, nation and last-modified-by choice lists plus
 * date fields and a date option, all defaulting to null. toString prints every field by name in
 * declaration order.
 */
package app.counterparty

import app.filter.FilterItem

data class CounterPartyFilter( val counterPartyType: java.util.ArrayList<FilterItem>? = null, val counterPartyNation: java.util.ArrayList<FilterItem>? = null, val lastModifiedBy: java.util.ArrayList<FilterItem>? = null, val specificDate : String? = null, val startDate : String? = null, val endDate : String? = null, val dateOption : Int? = null, val displayDate : String? = null){
    override fun toString(): String {
        return "CounterPartyFilter(counterPartyType=$counterPartyType, counterPartyNation=$counterPartyNation, lastModifiedBy=$lastModifiedBy, specificDate=$specificDate, startDate=$startDate, endDate=$endDate, dateOption=$dateOption, displayDate=$displayDate)"
    }

}
