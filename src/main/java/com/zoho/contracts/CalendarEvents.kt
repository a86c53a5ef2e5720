/*
 * Turns the date-grouped calendar response into a flat list of event items, merging contracts that
 * share a date, event type and first amendment type. parseEvents walks dates, then events, then
 * contracts, and keeps one CalendarEventItemModel per key in a map. The first contract of a key
 * fills the item's display fields, and later ones only add their titles, API-name/obligation pairs
 * and one to the count. Afterwards each item gets its title from its final count, and the list is
 * stored in calendarEvents and returned.
 */
package com.zoho.contracts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
data class CalendarEvents(
    @SerializedName("contractCalendar") var calendarEventsListApi: List<ContractCalendarModel>
) {
    /**
     * Set only by parseEvents, which replaces it with a fresh list on each call; because it is
     * lateinit, reading it before the first call throws.
     */
    lateinit var calendarEvents: ArrayList<CalendarEventItemModel>
    fun parseEvents(): ArrayList<CalendarEventItemModel> {
        calendarEvents = ArrayList()
        // mutableMapOf keeps insertion order, so the returned list follows the order in which each
        // key was first seen.
        val eventMap = mutableMapOf<Triple<String, Int, Int>, CalendarEventItemModel>()

        calendarEventsListApi.forEach { calendarItem ->
            val date = calendarItem.date
            calendarItem.events.forEach { event ->
                val eventType = event.type
                event.contracts.forEach { contract ->
                    // -1 when the contract has no amendment
                    val amendmentType = contract.amendments?.firstOrNull()?.amendmentType ?: -1
                    val eventKey = Triple(date, eventType, amendmentType)
                    val calendarEventItem = eventMap[eventKey]

                    if (calendarEventItem != null) {
                        // Contracts already grouped into this event are not added again
                        if (calendarEventItem.contractApiNames != null && calendarEventItem.contractApiNames!!.isNotEmpty()) {
                            if (calendarEventItem.contractApiNames!!.any { it?.first == contract.contractApiName }) {
                                // The duplicate test compares contract API names only, and this
                                // labelled return moves on to the next contract rather than
                                // leaving parseEvents.
                                return@forEach // Skip this contract if it's a duplicate
                            }
                        }

                        // A merged contract changes only the title, the pairs and the count; date,
                        // day, owner, value, colors and priority stay those of the group's first
                        // contract.
                        calendarEventItem.eventName += contract.contractTitles
                        val obligations = contract.obligations
                        if (!obligations.isNullOrEmpty()) {
                            // Each obligation adds one pair, so a contract with three obligations
                            // adds three pairs but raises contractCount by just one.
                            obligations.forEach { obligation ->
                                calendarEventItem.contractApiNames.add(
                                    Pair(
                                        contract.contractApiName,
                                        obligation.obligationName
                                    )
                                )
                            }
                        } else {
                            calendarEventItem.contractApiNames.add(Pair(contract.contractApiName, null))
                        }
                        calendarEventItem.contractCount++
                    } else {
                        val newEventItem = CalendarEventItemModel().apply {
                            this.date = date
                            // Both weekday names come from parsing the date with the US pattern
                            // MMM dd, yyyy; a date string in another form makes parse throw and
                            // stops parseEvents.
                            shortDay = SimpleDateFormat("EEE").format(SimpleDateFormat("MMM dd, yyyy", Locale.US).parse(date)).toString()
                            day = SimpleDateFormat("EEEE", Locale.US).format(SimpleDateFormat("MMM dd, yyyy", Locale.US).parse(date)).toString()
                            this.eventType = eventType
                            this.amendmentType = amendmentType
                            contractCount = 1
                            eventName = contract.contractTitles
                            eventNameOrig = contract.contractTitle
                            val obligations = contract.obligations
                            if (!obligations.isNullOrEmpty()) {
                                obligations.forEach { obligation ->
                                    contractApiNames.add(Pair(contract.contractApiName, obligation.obligationName))
                                }
                            } else {
                                // Add the contract name with a null obligation if no obligations exist
                                contractApiNames.add(Pair(contract.contractApiName, null))
                            }
                            contractApiName = contract.contractApiName
                            counterPartyName = contract.counterPartyModel.externalOrganizationName
                            contractOwnerName = contract.contractOwner.displayName
                            contractValue = contract.contractValue
                            // Priority and due date come from the first task of the first obligation, if any
                            contract.obligations?.firstOrNull()?.tasks?.firstOrNull()?.let { taskModel ->
                                priority = taskModel.priority
                                dueDate = taskModel.instance.dueOn
                            }
                            // These run after eventType, amendmentType and priority are set, and
                            // they do not run again when later contracts join the group.
                            setEventColors()
                            setPriorityDetails()
                        }
                        // Add the new item to eventMap
                        eventMap[eventKey] = newEventItem
                    }
                }
            }
        }

        // Add all elements from eventMap to calendarEvents
        calendarEvents.addAll(eventMap.values)

        // Titles are assigned only after all merging, so each title sees its item's final
        // contractCount.
        calendarEvents.forEach { event ->
            event.assignTitleBasedOnCount()
        }

        return calendarEvents
    }
}
