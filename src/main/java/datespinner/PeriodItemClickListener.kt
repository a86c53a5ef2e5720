/*
 * Handles a tap on a GenericDateSpinner period row by comparing the row's type with string
 * resources, testing them in order. Two rows open a Material picker limited to days before today:
 * one picks a single day and one picks a range. The picker gets SingleDateSelectedAction or
 * DateRangeSelectedAction, which applies the choice only when it is confirmed. Every other matched
 * row clears startDate, dueDate and specificDate, sets a fixed dateOption or the renewable flag at
 * once, and calls the spinner's dateChangeListener. A type that matches no resource falls back to
 * a dateOption taken from the row position.
 */
package datespinner

import android.view.View
import android.widget.AdapterView
import app.resources.AppResources
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner

internal class PeriodItemClickListener(private val spinner: GenericDateSpinner) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first matching branch wins. periods[position] is read by index, so position must lie
        // within the list.
        if (spinner.periods[position]?.type == AppResources.getString(2131953303)) {

            // Puts back the last confirmed label, so the field keeps showing it while the picker
            // is open or after it is dismissed. The action class replaces the label only when a
            // date is confirmed.
            spinner.binding.dropdownView.setText(spinner.previousSelectedValue, false)

            // This is today in UTC milliseconds, used as the first selection when selectedDate was
            // never set.
            val today = MaterialDatePicker.todayInUtcMilliseconds()

            val calendarConstraints = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.before(MaterialDatePicker.todayInUtcMilliseconds()))

            val materialDatePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(AppResources.getString(2131953207))
                .setSelection(spinner.selectedDate ?: today)
                .setCalendarConstraints(calendarConstraints.build())
                .setTheme(2132017951)

            val picker = materialDatePicker.build()

            // When fragmentManager is null the picker is not shown, but the listeners below are
            // still attached to it.
            spinner.fragmentManager?.let { picker.show(it, "DatePicker") }
            picker.addOnPositiveButtonClickListener(
                SingleDateSelectedAction(
                    picker,
                    spinner
                )
            )
            picker.addOnNegativeButtonClickListener(DatePickerDismissAction(picker))

        } else if (spinner.periods[position]?.type == AppResources.getString(2131952098)) {

            spinner.binding.dropdownView.setText(spinner.previousSelectedValue, false)

            val today = MaterialDatePicker.todayInUtcMilliseconds()
            // Default range when no range was picked before: the last four days
            val fourDaysBeforeToday = today - (4 * 24 * 60 * 60 * 1000)

            val calendarConstraints = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.before(MaterialDatePicker.todayInUtcMilliseconds()))

            val dateRangePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(AppResources.getString(2131953207))
                .setSelection(
                    androidx.core.util.Pair<Long, Long>(
                        spinner.selectedDateStart
                            ?: (fourDaysBeforeToday), spinner.selectedDateEnd ?: today
                    )
                )
                .setCalendarConstraints(calendarConstraints.build())
                .setTheme(2132017951)

            val picker = dateRangePickerBuilder.build()

            picker.addOnPositiveButtonClickListener(
                DateRangeSelectedAction(
                    picker,
                    spinner
                )
            )
            picker.addOnNegativeButtonClickListener(DatePickerDismissAction(picker))
            spinner.fragmentManager?.let { picker.show(it, "DatePicker") }

        } else if (spinner.periods[position]?.type == AppResources.getString(2131953436)) {

            // A preset period involves no picker, so the date strings are cleared, only dateOption
            // identifies the choice, and the listener is notified immediately.
            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = 23
                dateChangeListener?.onDateChanged()
            }
        } else if (spinner.periods[position]?.type == AppResources.getString(2131952846)) {
            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = 22
                dateChangeListener?.onDateChanged()
            }

        } else if (spinner.periods[position]?.type == AppResources.getString(2131952845)) {
            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = 15
                dateChangeListener?.onDateChanged()
            }

        } else if (spinner.periods[position]?.type == AppResources.getString(2131953434)) {
            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = 1
                dateChangeListener?.onDateChanged()
            }

        } else if (spinner.periods[position]?.type == AppResources.getString(2131953386)) {
            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = 7
                dateChangeListener?.onDateChanged()
            }

        } else if (spinner.periods[position]?.type == AppResources.getString(2131953381)) {
            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = 8
                dateChangeListener?.onDateChanged()
            }

        } else if (spinner.periods[position]?.type == AppResources.getString(2131953382)) {
            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = 21
                dateChangeListener?.onDateChanged()
            }

        } else if (spinner.periods[position]?.type == AppResources.getString(2131953387)) {
            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = 12
                dateChangeListener?.onDateChanged()
            }
        } else if (spinner.periods[position]?.type == AppResources.getString(2131952592)) {
            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = 24
                dateChangeListener?.onDateChanged()
            }

        } else if (spinner.periods[position]?.type == AppResources.getString(2131952594)) {

            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = 19
                dateChangeListener?.onDateChanged()
            }

        } else if (spinner.periods[position]?.type == AppResources.getString(2131952595)) {

            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = 20
                dateChangeListener?.onDateChanged()
            }

        } else if (spinner.periods[position]?.type == AppResources.getString(2131953514)) {
            // This row and the next leave dateOption null and set renewable to the string "true"
            // or "false" instead; no other branch here assigns renewable.
            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = null
                renewable = "true"
                dateChangeListener?.onDateChanged()
            }

        } else if (spinner.periods[position]?.type == AppResources.getString(2131952848)) {
            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = null
                renewable = "false"
                dateChangeListener?.onDateChanged()
            }

        } else {
            // Fallback for a type that matches no resource: dateOption is position + 1, so
            // position 0 gives 1. The row's own type is written to the dropdown as its label.
            spinner.run {
                startDate = null
                dueDate = null
                specificDate = null
                dateOption = position + 1
                binding.dropdownView.setText(spinner.periods[position].type, false)
                dateChangeListener?.onDateChanged()
            }
        }
    }
}
