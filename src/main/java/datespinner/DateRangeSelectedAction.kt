/*
 * Applies a range confirmed in the range picker to a GenericDateSpinner. It stores both raw
 * millisecond bounds, then formats each bound in UTC twice: as "MMM dd, yyyy" for the dropdown
 * label and as "yyyy-MM-dd" for startDate and dueDate. It then dismisses the picker and notifies
 * the spinner's listener.
 */
package datespinner

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

internal class DateRangeSelectedAction(
    private val picker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>>,
    private val spinner: GenericDateSpinner
) : MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>> {

    override fun onPositiveButtonClick(p1: androidx.core.util.Pair<Long, Long>) {
        spinner.run {
            selectedDateStart = p1.first
            selectedDateEnd = p1.second
            // UTC is used because the picker reports each day as UTC midnight, so the formatted
            // day is the one picked; for example, 0 ms gives "Jan 01, 1970" here and "1970-01-01"
            // below.
            val dateTimeFormatForUI = SimpleDateFormat("MMM dd, yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }
            val fromDateTime = dateTimeFormatForUI.format(Date(p1.first))
            val toDateTime = dateTimeFormatForUI.format(Date(p1.second))
            val dateFormatForAPI = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }
            val fromDate = dateFormatForAPI.format(Date(p1.first))
            val toDate = dateFormatForAPI.format(Date(p1.second))
            dateOption = 6
            this.startDate = fromDate
            this.dueDate = toDate
            // A range clears specificDate, so only the start and due dates describe this choice.
            specificDate = null
            previousSelectedValue = fromDateTime + " - " + toDateTime


            binding.let {
                it.dropdownView.setText(fromDateTime + " - " + toDateTime, false)
                picker.dismiss()
                it.dropdownView.requestFocus()
                // Called last so the listener sees every field already updated.
                dateChangeListener?.onDateChanged()

            }
        }
    }


}
