/*
 * Derives filter choices from a deserialized counterparty list: parseCountrySpinnerList maps each
 * country code to a display name and parseModifiedByList collects the user who modified each
 * counterparty. Each method must run before its list is read, and each call replaces that list.
 */
package com.zoho.common.model

import app.filter.FilterItem
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Locale

@Keep
data class CounterPartyListModel(
        @SerializedName("counterparties")
        var counterPartyList: MutableList<CounterPartyModel>) {

    lateinit var countryList: ArrayList<ActivityName>

    lateinit var modifiedByList: ArrayList<FilterItem>

    fun parseCountrySpinnerList() {
        countryList = ArrayList()

        if (!counterPartyList.isEmpty()) {
            for (counterPartyModel in counterPartyList) {
                if (counterPartyModel.country != null) {
                    // A locale with an empty language and the code as its country lets
                    // displayCountry give the name in the default locale, e.g. "DE" becomes
                    // "Germany" under English. Counterparties sharing a country each add an entry,
                    // so duplicates remain.
                    val countryCode = Locale("", counterPartyModel.country!!)
                    val country = countryCode.displayCountry

                    countryList.add(ActivityName(country, counterPartyModel.country!!))
                }
            }
        }
    }

    fun parseModifiedByList() {
        modifiedByList = ArrayList()

        if (!counterPartyList.isEmpty()) {
            for (counterPartyModel in counterPartyList) {
                if (counterPartyModel.modifiedBy != null) {
                    // Counterparties without modifiedBy are skipped; a user who modified several
                    // counterparties appears once per counterparty.
                    modifiedByList.add(FilterItem(counterPartyModel.modifiedBy!!.displayName,
                            counterPartyModel.modifiedBy!!.emailId, null))
                }
            }
        }
    }
}
