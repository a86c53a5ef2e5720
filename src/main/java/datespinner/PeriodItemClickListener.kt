package datespinner

import android.view.View
import android.widget.AdapterView
import app.editor.listeners.SwitchClickListener
import app.resources.AppResources
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.Q_2
import com.google.android.material.datepicker.k_2
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner

/**
 * Maps the tapped dropdown item to spinner state by comparing its type with localized string
 * resources, so matching depends on item types being built from these same strings.
 */
internal class PeriodItemClickListener(private val spinner: GenericDateSpinner) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first two branches open a date picker instead of changing the period at once; the
        // period only changes when a date is confirmed there.
        if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131953303)) {

            // Puts back the label of the last confirmed pick, held in role, in place of the tapped
            // item's text; false skips filtering the dropdown.
            spinner.binding.dropdownView.setText(spinner.role, false)

            val today = Q_2.f().timeInMillis

            val calendarConstraints = CalendarConstraints.Builder()
                .setValidator(k_2(Q_2.f().timeInMillis))

            // Reopening preselects the last confirmed day, falling back to today.
            val materialDatePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(AppResources.getString(2131953207))
                .setSelection(spinner.singleSelectedDateTimeStamp ?: today)
                .setCalendarConstraints(calendarConstraints.build())
                .setTheme(2132017951)

            val picker = materialDatePicker.build()

            // With no fragment manager the picker is never shown and only the label changes.
            spinner.parentFragmentManager?.let { picker.show(it, "DatePicker") }
            picker.addOnPositiveButtonClickListener(
                SingleDateSelectedAction(
                    picker,
                    spinner
                )
            )
            picker.addOnNegativeButtonClickListener(AnnotationPoint(picker, spinner))
            picker.addOnCancelListener(BadRequestError(picker, spinner))

        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131952098)) {

            spinner.binding.dropdownView.setText(spinner.role, false)

            // 4 * 24 * 60 * 60 * 1000 = 345,600,000 ms, which still fits Int arithmetic before
            // being subtracted from the Long timestamp.
            val today = Q_2.f().timeInMillis
            // Default range when no range was picked before: the last four days
            val fourDaysBeforeToday = today - (4 * 24 * 60 * 60 * 1000)

            val calendarConstraints = CalendarConstraints.Builder()
                .setValidator(k_2(Q_2.f().timeInMillis))

            // Each end falls back on its own, so a stored start with no stored end pairs with
            // today.
            val dateRangePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(AppResources.getString(2131953207))
                .setSelection(
                    androidx.core.util.Pair<Long, Long>(
                        spinner.fromTimeStamp
                            ?: (fourDaysBeforeToday), spinner.toTimeStamp ?: today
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
            picker.addOnNegativeButtonClickListener(SwitchClickListener(picker, spinner, 1))
            picker.addOnCancelListener(SignersViewModel(picker, spinner))
            spinner.parentFragmentManager?.let { picker.show(it, "DatePicker") }

        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131953436)) {

            // Preset periods clear every explicit date so only the period code describes the
            // choice, then notify the listener.
            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = 23
                onPeriodChangeListener?.onPeriodChange()
            }
        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131952846)) {
            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = 22
                onPeriodChangeListener?.onPeriodChange()
            }

        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131952845)) {
            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = 15
                onPeriodChangeListener?.onPeriodChange()
            }

        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131953434)) {
            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = 1
                onPeriodChangeListener?.onPeriodChange()
            }

        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131953386)) {
            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = 7
                onPeriodChangeListener?.onPeriodChange()
            }

        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131953381)) {
            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = 8
                onPeriodChangeListener?.onPeriodChange()
            }

        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131953382)) {
            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = 21
                onPeriodChangeListener?.onPeriodChange()
            }

        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131953387)) {
            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = 12
                onPeriodChangeListener?.onPeriodChange()
            }
        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131952592)) {
            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = 24
                onPeriodChangeListener?.onPeriodChange()
            }

        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131952594)) {

            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = 19
                onPeriodChangeListener?.onPeriodChange()
            }

        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131952595)) {

            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = 20
                onPeriodChangeListener?.onPeriodChange()
            }

        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131953514)) {
            // No period code here; the choice is carried by isCustom as the string "true", and as
            // "false" in the next branch.
            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = null
                isCustom = "true"
                onPeriodChangeListener?.onPeriodChange()
            }

        } else if (spinner.dropdownPeriodModelList[position]?.type == AppResources.getString(2131952848)) {
            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = null
                isCustom = "false"
                onPeriodChangeListener?.onPeriodChange()
            }

        } else {
            // Any unmatched item uses its position as the period code, shifted by one: position 0
            // gives period 1. The label is set to the item's own type.
            spinner.run {
                fromDate = null
                toDate = null
                selectedDate = null
                period = position + 1
                binding.dropdownView.setText(spinner.dropdownPeriodModelList[position].type, false)
                onPeriodChangeListener?.onPeriodChange()
            }
        }
    }
}
