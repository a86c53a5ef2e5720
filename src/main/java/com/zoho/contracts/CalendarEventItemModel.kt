/*
 * Mutable row model for one calendar event that callers fill field by field, then call the three
 * methods to turn eventType, amendmentType, contractCount and priority into localized labels and
 * colors through AppResources. The color fields start as R.color resource IDs, but setEventColors
 * and setPriorityDetails overwrite them with AppResources.getColor results, so what those ints
 * hold depends on whether the methods have run.
 */
package com.zoho.contracts

import androidx.annotation.Keep
import app.resources.AppResources
import com.zoho.common.model.RecyclerViewItemModel

@Keep
class CalendarEventItemModel : RecyclerViewItemModel() {
    /**
     * A count above one makes assignTitleBasedOnCount use plural strings, and 0 or 1 gives
     * singular ones.
     */
    var contractCount = 0
    /**
     * -1 means no type is set, and the title and color mappings test the values 1 to 5.
     */
    var eventType: Int = -1
    var eventName: List<String> = arrayListOf()
    var date: String = ""
    var shortDay: String = ""
    var day: String = ""
    var eventNameOrig: String = ""
    var counterPartyName: String = ""
    var contractOwnerName: String = ""
    var contractApiNames: MutableList<Pair<String, String?>?> = mutableListOf()
    /**
     * Resource IDs until setEventColors replaces them with resolved colors.
     */
    var stripColor: Int = R.color.calendarTaskStrip
    var cardBg: Int = R.color.calendarTaskBackground
    var nameBg: Int = R.color.calendarTaskNameBackground
    var priorityColor: Int = R.color.priorityLow
    var eventTypeStr: String = ""
    var priority: String = ""
    var priorityStr: String = ""
    var dueDate: String = "-"
    var contractValue: String? = ""
    var contractApiName: String = ""
    var amendmentType: Int = -1


    /**
     * Sets eventTypeStr from eventType, using amendmentType as well for type 1. For example,
     * eventType 2 with contractCount 3 gives contracts_expired. Type 3 and unlisted types index
     * R.array.calendar_events at eventType - 1, so type 3 reads element 2.
     */
    fun assignTitleBasedOnCount() {
        // Plural title when more than one contract shares this event
        val hasMultiple = contractCount > 1

        eventTypeStr = when (eventType) {
            1 -> {
                // Types 1 to 4 have their own wording, and any other amendment type uses the
                // established strings.
                when (amendmentType) {
                    1 -> if (hasMultiple) AppResources.getString(R.string.amendments_established) else AppResources.getString(R.string.amendment_established)
                    2 -> if (hasMultiple) AppResources.getString(R.string.amendments_action_required) else AppResources.getString(R.string.amendment_action_lower)
                    3 -> AppResources.getString(if (hasMultiple) R.string.amendments_altered else R.string.amendment_altered)
                    4 -> AppResources.getString(if (hasMultiple) R.string.amendments_completed else R.string.amendment_completed)
                    else -> if (hasMultiple) AppResources.getString(R.string.amendments_established) else AppResources.getString(R.string.amendment_established)
                }
            }
            2 -> AppResources.getString(if (hasMultiple) R.string.contracts_expired else R.string.contract_expired)
            4 -> AppResources.getString(if (hasMultiple) R.string.contracts_expiring else R.string.contract_expiring)
            5 -> AppResources.getString(if (hasMultiple) R.string.contracts_auto_renewing else R.string.contract_auto_renewing)
            else -> AppResources.getStringArray(R.array.calendar_events)[eventType - 1]
        }
    }

    /**
     * Type 1 gets action-required colors, types 2 and 3 get warning colors, and every other value,
     * including -1, gets the task colors.
     */
    fun setEventColors() {
        when (eventType) {
            1 -> {
                this.stripColor = AppResources.getColor(R.color.calendarActionRequiredStrip)
                this.cardBg = AppResources.getColor(R.color.calendarActionRequiredBackground)
                this.nameBg = AppResources.getColor(R.color.calendarActionRequiredNameBackground)
            }

            2, 3 -> {
                this.stripColor = AppResources.getColor(R.color.calendarWarningStrip)
                this.cardBg = AppResources.getColor(R.color.calendarWarningBackground)
                this.nameBg = AppResources.getColor(R.color.calendarWarningNameBackground)
            }

            else -> {
                this.stripColor = AppResources.getColor(R.color.calendarTaskStrip)
                this.cardBg = AppResources.getColor(R.color.calendarTaskBackground)
                this.nameBg = AppResources.getColor(R.color.calendarTaskNameBackground)
            }
        }
    }

    /**
     * Matches priority against localized strings, so it must hold that same localized text.
     * Anything unmatched, including the empty default, maps to low.
     */
    fun setPriorityDetails() {
        when (priority) {
            AppResources.getString(R.string.priority_top) -> {
                priorityStr = AppResources.getString(R.string.top)
                priorityColor = AppResources.getColor(R.color.priorityTop)
            }

            AppResources.getString(R.string.priority_high) -> {
                priorityStr = AppResources.getString(R.string.high)
                priorityColor = AppResources.getColor(R.color.priorityHigh)
            }

            else -> {
                priorityStr = AppResources.getString(R.string.low)
                priorityColor = AppResources.getColor(R.color.priorityLow)
            }
        }
    }
}
