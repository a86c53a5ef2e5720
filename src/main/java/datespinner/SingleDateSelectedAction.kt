/*
 * Applies a day confirmed in the single-day picker to a GenericDateSpinner. It keeps the raw
 * milliseconds in selectedDate and formats the day in UTC as "MMM dd, yyyy" for the label and
 * "yyyy-MM-dd" for specificDate. It then sets dateOption 5, dismisses the picker and notifies the
 * listener.
 */
package datespinner

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

internal class SingleDateSelectedAction(
    private val picker: MaterialDatePicker<Long>,
    private val spinner: GenericDateSpinner
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(p1: Long?) {

        spinner.selectedDate = p1

        // UTC matches the picker's midnight-UTC values: 86,400,000 ms gives "Jan 02, 1970" and
        // "1970-01-02" whatever the device's time zone.
        val dateTimeFormat = SimpleDateFormat("MMM dd, yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }

        val dateTime = dateTimeFormat.format(Date(p1!!))

        val dateFormat = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }

        val dateAPI= dateFormat.format(Date(p1))

        spinner.run {
            dateOption = 5

            // A single day clears the range fields, so only specificDate carries the date.
            startDate = null
            dueDate = null
            specificDate = dateAPI
            binding.dropdownView.setText(dateTime, true)
            // Stored so that PeriodItemClickListener can restore this label when a picker row is
            // tapped again.
            previousSelectedValue = dateTime
            picker.dismiss()
            binding.dropdownView.run {
                requestFocus()
                isClickable = true
            }
            dateChangeListener?.onDateChanged()
        }
    }

}
