/*
 * Switches the validity sheet between its two date pages as the toggle group changes: the
 * secondary button shows the date range picker and the primary button the custom date picker.
 */
package app.recipient

import app.binding2.DatePickerBinding
import com.google.android.material.button.MaterialButtonToggleGroup

class DateRangeToggleListener(
    private val binding: DatePickerBinding,
    private val fragment: ValidityBottomSheet
) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        // Only a button becoming checked acts; the uncheck event from the other button is ignored.
        if (isChecked) {
            if (checkedId == binding.secondaryButton.id) {
                fragment.showPage(binding.dateRangePicker, true)
            } else if (checkedId == binding.primaryButton.id) {
                fragment.showPage(binding.customDatePicker, true)
            }
        }
    }

}
