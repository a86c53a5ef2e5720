/*
 * Handles a date chosen as year, month and day: it writes the date into the shared calendar,
 * stores its millis, formats it for the callback and then hides the picker.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerListener(
    val calendar: Calendar,
    val onDateSelected: (String) -> Unit,
    val dateFormat: SimpleDateFormat,
    val showDatePicker: MutableState<Boolean>,
    val selectedMillis: MutableState<Long?>
) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        // Month is passed straight through, so it must follow Calendar's zero-based months (0 is
        // January); hour and minute keep the calendar's earlier values.
        calendar.set(year, month, dayOfMonth)
        selectedMillis.value = calendar.timeInMillis

        val date = calendar.time
        val formatted = dateFormat.format(date)

        onDateSelected(formatted)
        showDatePicker.value = false
    }
}
