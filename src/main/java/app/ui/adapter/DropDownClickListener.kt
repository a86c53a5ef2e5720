/*
 * Handles a tap on one spinner option by reading the option's value and the row's adapter
 * position. It writes them into the view model fields picked by the fragment's tagName, notifies
 * the fragment's callback for some tags, and then dismisses the fragment. For the date format
 * spinner it also takes the caption text shown in the row, which holds the formatted date preview
 * rather than the raw pattern.
 */
package app.ui.adapter

import android.view.View
import app.binding2.ItemImageBinding
import com.zoho.sign.sdk.extension.SpinnerTag

class DropDownClickListener(
    private val adapter: SpinnerOptionAdapter,
    private val value: String?,
     private val holder:SpinnerOptionViewHolder,
    private val binding:ItemImageBinding)

     :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = adapter.listener
        // Non-null assertion: a row bound with a null value throws here when tapped.
        val value = value!!
        val selectedPosition = holder.bindingAdapterPosition
          // The shown caption is captured only when the adapter's spinnerTag is DATE_FORMAT;
          // otherwise selectedValue is null.
          val selectedValue = if (adapter.spinnerTag == SpinnerTag.DATE_FORMAT.tagName) {
              binding.captionText.text.toString()
          } else  null

        // Store the picked value and position in the view model fields that belong to the spinner's tag
        listener.apply {
            // Tags not listed fall to the empty branch, so only the dismiss below runs.
            when(tagName) {
                SpinnerTag.FONT_STYLE.tagName -> {
                    viewModel.fontFamily.value = value
                    viewModel.sortOrder = selectedPosition
                    callback?.onItemDeleted(selectedPosition)
                }
                SpinnerTag.DATE_FORMAT.tagName -> {
                    viewModel.placeholder = selectedValue
                    viewModel.selectedIndex = selectedPosition
                    viewModel.fontName.value = value
                }
                SpinnerTag.CUSTOM_DATE_FORMAT.tagName -> {
                    viewModel.fontName.value = value
                    viewModel.selectedId = selectedPosition}
                SpinnerTag.NAME_FORMAT.tagName -> {
                    viewModel.selectedPosition = selectedPosition
                    viewModel.hintText.value = value }
                SpinnerTag.TEXT_VALIDATION.tagName -> {
                    viewModel.fieldType.value = value
                    viewModel.typeIndex = selectedPosition
                    callback?.onItemMoved(selectedPosition)}
                SpinnerTag.CHECKOUT_ORGANIZATIONS.tagName -> {
                    viewModel.selectedOrgIndex = selectedPosition
                    callback?.onItemSelected(selectedPosition)}
                SpinnerTag.FORMS.tagName-> {
                    viewModel.errorText.value = value
                    viewModel.selectedFormIndex = selectedPosition}
                else -> {}
            }
        }
        // Runs after the view model writes and outside the when, so the fragment is dismissed
        // whatever the tag.
        listener.dismiss()
       }
}
