/*
 * Wraps the fetched counterparty types and turns each one into both a spinner entry and a filter
 * entry.
 */
package com.zoho.common.model.counterpartytypes

import app.filter.FilterItem
import androidx.annotation.Keep
import com.zoho.common.model.ActivityName

@Keep
data class CounterPartyTypeResponse(
    val counterpartytypes: List<Counterpartytype>
) {
    /**
     * Both lists stay uninitialized until parseSpinnerList runs, so reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var spinnerList: ArrayList<ActivityName>
    lateinit var demoList: ArrayList<FilterItem>
    /**
     * Each call rebuilds both lists from scratch in source order, one entry per type built from
     * its name and apiName; an empty source gives two empty lists.
     */
    fun parseSpinnerList(){
        spinnerList = ArrayList()
        counterpartytypes.forEach {
            spinnerList.add(ActivityName(it.name, it.apiName))
        }
        demoList = ArrayList()
        counterpartytypes.forEach {
            demoList.add(FilterItem(it.name, it.apiName, null))
        }
    }
}
