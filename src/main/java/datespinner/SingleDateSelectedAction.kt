package datespinner

import com.google.android.material.datepicker.MaterialDatePicker
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Applies a confirmed single-day pick: period 5 with only selectedDate set, so the range fields
 * are cleared.
 */
internal class SingleDateSelectedAction(
    private val picker: MaterialDatePicker<Long>,
    private val spinner: GenericDateSpinner
) : (Long?) -> Unit {
    override fun invoke(p1: Long?) {

        spinner.singleSelectedDateTimeStamp = p1

        val dateTimeFormat = SimpleDateFormat("MMM dd, yyyy")

        val dateTime = dateTimeFormat.format(Date(p1!!))

        val dateFormat = SimpleDateFormat("yyyy-MM-dd")

        val dateAPI= dateFormat.format(Date(p1))

        spinner.run {
            period = 5

            fromDate = null
            toDate = null
            selectedDate = dateAPI
            binding.dropdownView.setText(dateTime, true)
            // role keeps this label for when a picker is opened again.
            role = dateTime
            picker.dismiss()
            binding.dropdownView.run {
                requestFocus()
                isClickable = true
            }
            changePeriodVisibility()
            onPeriodChangeListener?.onPeriodChange()
        }
    }

}
