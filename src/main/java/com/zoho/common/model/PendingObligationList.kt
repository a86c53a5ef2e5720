/*
 * Holds the Gson-parsed obligation list and tallies it into three priority counters for a chart.
 * parseReports must run first, since chartEntries only reads the counters.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import app.resources.AppResources
import chart.data.Entry
import com.google.gson.annotations.SerializedName

@Keep
data class PendingObligationList(
    @SerializedName("Obligation")
    var pendingObligationList: List<PendingObligationModel>
){
    var low: Int = 0

    var medium: Int = 0

    var high: Int = 0

    // Gson may leave the list null despite the declared type
    val size get() = pendingObligationList?.size ?: 0

    /**
     * Each call adds to the current counters without resetting them, so a second call doubles
     * every count.
     */
    fun parseReports(){
        repeat(pendingObligationList.size){
            // Priority 0 counts as low and 1 as medium; any other value, such as 2 or -1, counts
            // as high.
            when(pendingObligationList[it].priority){
                0-> low++
                1-> medium++
                else->high++
            }
        }
    }

    /**
     * Built fresh on each read, in high, medium, low order.
     */
    val chartEntries:ArrayList<Entry>
        get() {
            val entries = arrayListOf<Entry>()
             entries.add(Entry(AppResources.getString(R.string.approving_high), high.toDouble()))
            entries.add(Entry(AppResources.getString(R.string.approving_medium), medium.toDouble()))
             entries.add(Entry(AppResources.getString(R.string.approving_low), low.toDouble()))

            return entries
        }
}
