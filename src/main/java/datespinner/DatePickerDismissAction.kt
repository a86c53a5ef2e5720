package datespinner

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * The date pickers' negative button: closes the picker and leaves the spinner's choice as it was.
 */
internal class DatePickerDismissAction(
    private val picker: MaterialDatePicker<*>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        picker.dismiss()
    }
}
