package datespinner

import com.google.android.material.datepicker.MaterialDatePicker
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Applies a confirmed range: period 6 with fromDate and toDate set and selectedDate cleared.
 */
internal class DateRangeSelectedAction(
    private val picker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>>,
    private val spinner: GenericDateSpinner
) : (androidx.core.util.Pair<Long, Long>) -> Unit {

    override fun invoke(p1: androidx.core.util.Pair<Long, Long>) {
        spinner.run {
            // Raw timestamps are kept so reopening the range picker preselects this range.
            fromTimeStamp = p1.first
            toTimeStamp = p1.second
            val dateTimeFormatForUI = SimpleDateFormat("MMM dd, yyyy")
            val fromDateTime = dateTimeFormatForUI.format(Date(p1.first))
            val toDateTime = dateTimeFormatForUI.format(Date(p1.second))
            val dateFormatForAPI = SimpleDateFormat("yyyy-MM-dd")
            val fromDate = dateFormatForAPI.format(Date(p1.first))
            val toDate = dateFormatForAPI.format(Date(p1.second))
            period = 6
            // this. is needed because the local fromDate and toDate shadow the spinner properties.
            this.fromDate = fromDate
            this.toDate = toDate
            selectedDate = null
            role = fromDateTime + " - " + toDateTime


            binding.let {
                it.dropdownView.setText(fromDateTime + " - " + toDateTime, false)
                picker.dismiss()
                it.dropdownView.requestFocus()
                changePeriodVisibility()
                onPeriodChangeListener?.onPeriodChange()

            }
        }
    }


}
