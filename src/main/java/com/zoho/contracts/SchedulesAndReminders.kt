/*
 * Pairs two CalendarEvents lists, schedules and reminders, kept from shrinking by @Keep.
 */
package com.zoho.contracts

import androidx.annotation.Keep

@Keep
data class SchedulesAndReminders(
    var schedulesList: CalendarEvents,
    var remindersList: CalendarEvents
)
