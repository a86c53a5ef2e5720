/*
 * Keeps per-type contract tallies, which parseReports fills, and turns the nonzero ones into
 * labelled chart entries. parseReports must run before getChartEntries. Until then every counter
 * is zero and totalCount is -1. Nothing resets the counters, so a second call adds onto the
 * earlier tallies.
 */
package com.zoho.common.model

import app.resources.AppResources

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import chart.data.Entry

import com.zoho.common.R

@Keep
data class ApprovalContractList(
    @SerializedName("approvalcontracts") var approvalcontracts: MutableList<ApprovalContractModel>
) {
    var totalCount: Int = -1
    var newContractCount = 0
    var renewalContractCount = 0
    var amendmentContractCount = 0
    var extensionContractCount = 0

    fun getChartEntries(): ArrayList<Entry> {
        val chartEntries = arrayListOf<Entry>()
        // A zero counter adds no entry, so the list keeps the order new, renewal, extension,
        // amendment and skips the empty ones.
        if (newContractCount > 0) {
            val newContracts = Entry(AppResources.getString(R.string.approval_type_new), newContractCount.toDouble())
            chartEntries.add(newContracts)
        }
        if (renewalContractCount > 0) {
            val renewingContracts = Entry(AppResources.getString(R.string.approval_type_renewal), renewalContractCount.toDouble())
            chartEntries.add(renewingContracts)
        }
        if (extensionContractCount > 0) {
            val extendingContracts = Entry(AppResources.getString(R.string.approval_type_extension), extensionContractCount.toDouble())
            chartEntries.add(extendingContracts)
        }
        if (amendmentContractCount > 0) {
            val amendingContracts = Entry(AppResources.getString(R.string.approval_type_amendment), amendmentContractCount.toDouble())
            chartEntries.add(amendingContracts)
        }
        return chartEntries
    }

    // Counts contracts by the type of their first amendment.
    fun parseReports() {
        for (i in 0 until approvalcontracts.size) {
            // Each contract needs at least one amendment or index 0 throws. Codes 1 to 4 pick a
            // counter and any other code counts as new, so first types [2, 7, 1] give new 2 and
            // amendment 1.
            when (approvalcontracts[i].amendmentList[0].type) {
                1 -> newContractCount++
                2 -> amendmentContractCount++
                3 -> renewalContractCount++
                4 -> extensionContractCount++
                else -> newContractCount++
            }
        }
        totalCount = newContractCount + renewalContractCount +
                extensionContractCount + amendmentContractCount
    }
}
