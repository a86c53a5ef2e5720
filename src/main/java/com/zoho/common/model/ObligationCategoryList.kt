/*
 * Holds categories parsed from "obligationcategories" and turns each into a FilterItem of display
 * name and API name.
 */
package com.zoho.common.model

import com.google.gson.annotations.SerializedName

import app.filter.FilterItem

import androidx.annotation.Keep

@Keep
data class ObligationCategoryList(@SerializedName("obligationcategories") var obligations: List<ObligationCategory>) {
    /**
     * Reading this before parseSpinnerList runs throws, because the lateinit property is unset.
     */
    lateinit var spinnerList: ArrayList<FilterItem>
    fun parseSpinnerList() {
        // Starts a fresh list, so repeated calls never duplicate items.
        spinnerList = ArrayList()
        obligations.forEach {
            spinnerList.add(FilterItem(it.displayName, it.apiName, null))
        }
    }
}
