/*
 * Holds two Gson-mapped activity lists, approval contracts and obligations; parseActivities copies
 * one into a new list, calling setPriorityDetails on each obligation item as it goes.
 */
package com.zoho.common.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ActivityListModel(
    @SerializedName("approvalcontracts") var approvalcontracts: MutableList<ActivityItemModel>,
    @SerializedName("Obligation") var obligations: MutableList<ActivityItemModel>
) {
    /**
     * Assigned only by parseActivities, which replaces it on each call; reading it before any call
     * throws.
     */
    lateinit var activityItems: ArrayList<ActivityItemModel>

    fun parseActivities(isObligations: Boolean): ArrayList<ActivityItemModel>{
        activityItems = arrayListOf()
        if(isObligations){
            this.obligations.let {
                for(i in it.indices){
                    it[i].setPriorityDetails()
                    activityItems.add(it[i])
                }
            }
        }
        else{
            this.approvalcontracts.let {
                for(i in it.indices){
                    activityItems.add(it[i])
                }
            }
        }
        return activityItems
    }
}
