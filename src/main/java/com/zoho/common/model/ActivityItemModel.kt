/*
 * Holds one activity entry with its people, schedule, contract and approval fields, and at
 * construction turns the numeric priority into a display label and color. The label and color come
 * from app resources.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import app.resources.AppResources
import com.zoho.common.model.activitiesmodel.approvaldata.Amendment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class, so its property names can still
 * match the incoming field names.
 */
@Keep
data class ActivityItemModel(
    val description: String?,
    val addedBy: AddedBy?,
    val addedTime: String?,
    val apiName: String?,
    val category: Category?,
    val hasTask: Boolean?,
    val instances: List<Instance>?,
    val modifiedBy: ModifiedBy?,
    val modifiedTime: String?,
    val name: String?,
    val oneTime: OneTime?,
    val recurring: Recurring?,
    val priority: Int?,
    val taskOwners: List<TaskOwner>?,
    val contract: Contract?,
    val performedBy: ModifiedBy?,
    val userInvolved: ModifiedBy?,
    @field:SerializedName("counterParty") var counterPartyModel: CounterPartyModel?,
    val amendments: List<Amendment>?,
    val approvalCompletedTime: String?,
    val approvalRequestedTime: String?,
    val intent: Int?,
    val isActive: Int?,
    val nature: Int?,
    val owner: com.zoho.common.model.activitiesmodel.approvaldata.Owner?,
    val partyA: Int?,
    val partyB: Int?,
    val status: String?,
    val typeCount: Int?
) : RecyclerViewItemModel(), Serializable {

    var priorityColor = R.color.color_contractlisting_openstatus
    var priorityStr = ""
    /** Kind of the item, when the reply names one. */
    val type: String? = null

    /**
     * Runs after the constructor properties are set, so priority is already readable when the
     * label and color are chosen.
     */
    init {
        setPriorityDetails()
    }

    fun setPriorityDetails() {
        // 0 gives high and 1 gives low; any other value, including null or 5, falls to normal.
        when (priority) {
            0 -> {
                priorityStr = AppResources.getString(R.string.high)
                priorityColor = AppResources.getColor(R.color.calendardetailsbackcolor)
            }
            1 -> {
                priorityStr = AppResources.getString(R.string.low)
                priorityColor = AppResources.getColor(R.color.calendar_eventpurname)
            }
            else -> {
                priorityStr = AppResources.getString(R.string.normal)
                priorityColor = AppResources.getColor(R.color.color_contractlisting_openstatus)
            }
        }
    }

}
