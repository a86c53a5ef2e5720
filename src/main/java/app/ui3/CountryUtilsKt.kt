/*
 * Turns a country list response into filter options and looks up display names by code, covering
 * countries, Indian states and US states. It also maps a currency number from an onboarding
 * response to that currency's symbol or code. Country details are stored as a JSON object keyed by
 * country code, so each entry is read with Gson into an AD before its English name is taken. State
 * lists are typed lists and are read directly. Every option is a FilterItem that shows the English
 * name as its label and uses the code as its value.
 */
package app.ui3

import com.google.gson.Gson
import com.zoho.common.model.countrylistdata.AD
import com.zoho.common.model.countrylistdata.CountryListResponse
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import app.filter.FilterItem

fun buildCountryOptions(country: CountryListResponse): ArrayList<FilterItem> {
    val countryFilterItems = ArrayList<FilterItem>()

    // Options follow the order of countryCodeList, and the result is empty when that list is null
    // or empty.
    if (!country.countryCodeList.isNullOrEmpty()) {
        for (countryCode in country.countryCodeList) {
            val jsonObject = country.countries.getAsJsonObject(countryCode)

            // A code with no matching entry in the countries object is skipped, so it produces no
            // option.
            if (jsonObject != null) {
                val gsonCountry = Gson().fromJson(jsonObject, AD::class.java)
                countryFilterItems.add(FilterItem(gsonCountry.countryName.en, countryCode, null))
            }
        }
    }
    return countryFilterItems
}

fun getCountryNameByCode(country: CountryListResponse, CountryCode: String): String? {
    var gsonCountry: AD? = null

    // Every code is scanned. If a code appears twice, the later parse replaces the earlier one,
    // and the result is null when no code matches.
    for (code in country.countryCodeList) {
        if (code == CountryCode) {
            val jsonObject = country.countries.getAsJsonObject(code)

            gsonCountry = Gson().fromJson(jsonObject, AD::class.java)
        }
    }
    return gsonCountry?.countryName?.en
}

/**
 * Returns the symbol of the first currency whose number matches. It returns an empty string, not
 * null, when currencyNumber is null or when nothing matches.
 */
fun getCurrencySymbol(country: OnBoardingResponse, currencyNumber: Int?): String? {
    if (currencyNumber != null) {
        for (currency in country.currencies) {
            if (currency.currency_number == currencyNumber) {
                return currency.currency_symbol
            }
        }
    }

    return ""
}

/**
 * Same lookup as getCurrencySymbol but returns currency_code. It also falls back to an empty
 * string.
 */
fun getCurrencyCode(country: OnBoardingResponse, currencyNumber: Int?): String? {
    if (currencyNumber != null) {
        for (currency in country.currencies) {
            if (currency.currency_number == currencyNumber) {
                return currency.currency_code
            }
        }
    }

    return ""
}

fun buildIndianStateOptions(country: CountryListResponse): ArrayList<FilterItem> {
    val countryFilterItems = ArrayList<FilterItem>()

    // Each state becomes one option in list order, and the result is empty when indianStates is
    // null or empty.
    if (!country.indianStates.isNullOrEmpty()) {
        for (states in country.indianStates) {
            countryFilterItems.add(
                FilterItem(
                    states.stateName.en,
                    states.stateCode,
                    null,
                ),
            )
        }
    }
    return countryFilterItems
}

fun getIndianStateName(country: CountryListResponse, stateCode: String): String? {
    var stateName: String? = null

    // Later matches overwrite earlier ones, and the result is null when no state has that code.
    for (states in country.indianStates) {
        if (states.stateCode == stateCode) {
            stateName = states.stateName.en
        }
    }
    return stateName
}

fun buildUsStateOptions(country: CountryListResponse): ArrayList<FilterItem> {
    val countryFilterItems = ArrayList<FilterItem>()

    // usStates is handled as nullable here, so a null list gives an empty result.
    country.usStates?.let {
        for (states in it) {
            countryFilterItems.add(
                FilterItem(
                    states.stateName.en,
                    states.stateCode,
                    null,
                ),
            )
        }
    }
    return countryFilterItems
}

fun getUsStateName(country: CountryListResponse, stateCode: String): String? {
    var stateName: String? = null

    // As with Indian states, the last matching code wins, and the result is null when none match.
    for (states in country.usStates) {
        if (states.stateCode == stateCode) {
            stateName = states.stateName.en
        }
    }
    return stateName
}
