package com.zoho.sign.sdk.editor

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import app.binding2.ItemThumbnailBaseBinding
import app.binding2.SignFormBindingBase
import app.editor.listeners.ColorTickUpdater
import app.editor.listeners.DateFieldFormatter
import app.editor.listeners.FieldModeTab2ClickListener
import app.editor.listeners.FieldModeTab3ClickListener
import app.editor.listeners.FieldModeTab4ClickListener
import app.editor.listeners.FieldNameTextHandler
import app.editor.listeners.FieldOptionClickListener
import app.editor.listeners.FieldsActionClickListener
import app.editor.listeners.FieldsAltActionClickListener
import app.editor.listeners.FieldsClickRouter
import app.editor.listeners.FieldsEditClickListener
import app.editor.listeners.FieldsEditClickListener2
import app.editor.listeners.FieldsEditResetClickListener
import app.editor.listeners.FieldsEditViewModelClick
import app.editor.listeners.FieldsEditFirstTabClickListener
import app.editor.listeners.FieldsEditSecondTabClickListener
import app.editor.listeners.FilterModeOneClickListener
import app.editor.listeners.FilterModeThreeClickListener
import app.editor.listeners.FilterModeTwoClickListener
import app.editor.listeners.FilterModeZeroClickListener
import app.editor.listeners.FieldsEditValidationClickListener
import app.editor.listeners.FirstTabClickListener
import app.editor.listeners.FragmentAttachListener
import app.editor.listeners.SecondOptionClickListener
import app.editor.listeners.SecondTabClickListener
import app.editor.listeners.SwitchClickListener2
import app.recipient.ValidityBottomSheet
import app.signing.FieldEditViewModel
import app.ui.adapter.DropDownListAdapter
import app.ui.adapter.SubFieldDiffCallback
import app.ui.adapter.SubFieldsAdapter
import app.ui.touch.ItemTouchCallback
import app.signing.ui.PositionListener
import app.signing.ui.SpinnerListFragment
import base.BaseActivity
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.ZSSDKFontStyle
import com.zoho.sign.sdk.profile.fragments.ZSSDKFontPickerView
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.getServerValidationType
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.extension.parseLongOrZero
import com.zoho.sign.sdk.extension.showCustomToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Edits one field's properties (font, size, bold/italic, text validation) for the editor. The field
 * is shared through SignUtils2.apiHelper (the view model's config); saving writes its text
 * properties back there and finishes with result code 80, which the editor's ActivityResultCallback
 * applies to the field view.
 */
class ZSSDKFieldsEditActivity : BaseActivity(), PositionListener, ValidityBottomSheet.DateSelectionListener {

    lateinit var binding: SignFormBindingBase

    lateinit var viewModel: FieldEditViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, so the option and calendar sheets the fragment manager re-creates get it too.
        supportFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this))
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zs_sdk_fields_edit)
        viewModel = ViewModelProvider(this)[FieldEditViewModel::class.java]
        binding.lifecycleOwner = this
        binding.setFormState(viewModel)
        viewModel.maxFontSize = intent.getIntExtra("maxFontSize", viewModel.maxFontSize)
        // The size converts as the editor's does (shown page width in px, then maxFontSize): the pager's width.
        viewModel.minFontSize = intent.getIntExtra("viewPagerWidth", viewModel.minFontSize)
        // The form starts from the field's own properties, so a save keeps what is left unchanged.
        val field = viewModel.config
        field.textProperty?.let {
            viewModel.isBold = it.isBold; viewModel.italic = it.isItalic; viewModel.fontFamily.value = it.font
            it.fontColor?.let { color -> viewModel.fontColor = "#$color" }
        }
        viewModel.readOnlyFlag = field.isReadOnly; viewModel.isRequire = field.isMandatory

        // The seven font tabs, in ZSSDKFontStyle order: each listener selects its own button.
        binding.submitButton.setOnClickListener(FieldsEditFirstTabClickListener(binding, this))
        binding.helpButton.setOnClickListener(FieldsEditSecondTabClickListener(binding, this))
        binding.sendButton.setOnClickListener(FieldModeTab2ClickListener(binding, this))
        binding.deleteButton.setOnClickListener(FieldModeTab3ClickListener(binding, this))
        binding.cancelButton.setOnClickListener(FieldModeTab4ClickListener(binding, this))
        binding.confirmButton.setOnClickListener(FirstTabClickListener(binding, this))
        binding.addButton.setOnClickListener(SecondTabClickListener(binding, this))
        binding.removeButton.setOnClickListener(FieldOptionClickListener(binding, this))
        binding.clearButton.setOnClickListener(SecondOptionClickListener(binding, this))
        // The searchable font list: a picked font applies as its tab's click does.
        findViewById<ZSSDKFontPickerView>(R.id.font_picker)!!.onFontSelected = { fontTabs()[it].performClick() }

        // Validation rows by type index (field_validation_type order; the layout lists them so).
        validationRows()[0].root.setOnClickListener(FilterModeZeroClickListener(this))
        validationRows()[1].root.setOnClickListener(FilterModeOneClickListener(this))
        validationRows()[2].root.setOnClickListener(FilterModeTwoClickListener(this))
        validationRows()[3].root.setOnClickListener(FilterModeThreeClickListener(this))
        validationRows()[4].root.setOnClickListener(FieldsEditValidationClickListener(this))
        binding.removeButton.isActivated = viewModel.isBold
        binding.clearButton.isActivated = viewModel.italic

        // The colour circles, optionOne..optionEight, pick colours 0..7, which ColorTickUpdater applies and ticks.
        listOf(FieldsEditClickListener2(this), FieldsEditResetClickListener(this), SwitchClickListener2(this, 0),
            FieldsClickRouter(this, 0), FieldsActionClickListener(this), FieldsAltActionClickListener(this),
            FieldsEditClickListener(this), FieldsEditViewModelClick(this)
        ).zip(colorCircles()).forEach { (listener, circle) -> circle.root.setOnClickListener(listener) }
        viewModel.maxFieldLength.observe(this, ColorTickUpdater(this)::invoke)
        // A picked name format and date pattern re-render the preview.
        viewModel.hintText.observe(this, FieldNameTextHandler(this))
        viewModel.fontName.observe(this, DateFieldFormatter(this)::invoke)
        if (field.fieldType == "Date" || field.fieldType == "CustomDate") field.fillColor?.let { viewModel.fontName.value = it }
    }

    private fun colorCircles() = listOf(binding.optionOne, binding.optionTwo, binding.optionThree, binding.optionFour,
        binding.optionFive, binding.optionSix, binding.optionSeven, binding.optionEight)

    private fun fontTabs() = listOf(binding.submitButton, binding.helpButton, binding.sendButton, binding.deleteButton,
        binding.cancelButton, binding.confirmButton, binding.addButton)

    private fun validationRows(): List<ItemThumbnailBaseBinding> =
        listOf(binding.addressRow, binding.extraRow, binding.phoneRow, binding.emailRow, binding.nameRow)

    /** Hides the tick of every validation row. */
    fun hideValidationIndicators() {
        validationRows().forEach { it.thumbnailView.visibility = View.GONE }
    }

    /** Ticks the row of [index] and keeps its label as the regex type isValidValue reads. */
    fun updateValidationSelection(index: Int) {
        val row = validationRows()[index]
        row.thumbnailView.visibility = View.VISIBLE
        viewModel.regexType.value = row.titleText.text.toString()
    }

    /** Unselects the seven font tabs before one of them is selected. */
    fun clearFontSelection() {
        fontTabs().forEach { it.isSelected = false }
    }

    /** Shows the preview text in the font at [index] of ZSSDKFontStyle, with the bold/italic state. */
    fun applyFontStyle(index: Int) {
        binding.cityField.typeface =
            ZSSDKFontStyle.entries[index].getTypeface(this, viewModel.isBold, viewModel.italic)
    }

    fun applyFontSize(size: Float) {
        binding.cityField.textSize = size
    }

    /** [checked] is the button's current state: a click turns bold the other way. */
    fun setBoldChecked(checked: Boolean) {
        viewModel.isBold = !checked
        binding.removeButton.isActivated = viewModel.isBold
    }

    fun setItalicChecked(checked: Boolean) {
        viewModel.italic = !checked
        binding.clearButton.isActivated = viewModel.italic
    }

    /**
     * Opens the option list for [tag] (a SpinnerTag name); the date lists format the field's date,
     * which only a Date field keeps as epoch milliseconds in its name.
     */
    fun showSpinnerBottomSheet(tag: String) {
        val field = viewModel.config
        val args = bundleOf(
            "spinnerTag" to tag,
            "date_value" to if (field.fieldType == "Date") field.fieldName.parseLongOrZero() else 0L,
            "date_format" to viewModel.fontName.value
        )
        SpinnerListFragment().apply { arguments = args }.show(supportFragmentManager, tag)
    }

    /**
     * Writes the picked validation and the text properties onto the shared field and returns to the editor (result 80). The field keeps
     * its fixed width/height (the form has no control for them) and its max length: the view model's maxFieldLength holds the
     * picked colour index (0..7, ColorTickUpdater).
     */
    fun saveFieldProperties() {
        val field = viewModel.config
        // A picked validation row's label maps to the server's type (a custom one needs its pattern, else its message shows).
        try { viewModel.regexType.value?.let { field.validation = viewModel.createValidation(getServerValidationType(it)) } }
        catch (e: ZSSDKFailureException) { showCustomToast(this, e.getErrorMessage()); return }
        field.textProperty = viewModel.createTextFieldProperty(
            resources, field.fieldType, viewModel.isBold, viewModel.italic, viewModel.readOnlyFlag,
            field.textProperty?.isFixedWidth ?: false, field.textProperty?.isFixedHeight ?: false, field.textProperty?.maxFieldLength ?: 0
        )
        // The editor's result callback formats a date field's value with the pattern kept in fillColor.
        if (field.fieldType == "Date" || field.fieldType == "CustomDate") field.fillColor = viewModel.fontName.value ?: field.fillColor
        setResult(80)
        finish()
    }

    companion object {
        /** The preview text shows the current date in [pattern] (a date format the field offers). */
        @JvmStatic
        fun showDatePreview(activity: ZSSDKFieldsEditActivity, pattern: String) {
            activity.binding.cityField.setText(SimpleDateFormat(pattern, Locale.getDefault()).format(Date()))
        }
    }

    // rd: members DropDownListAdapter, SubFieldsAdapter, their row listeners, AddRadioOptionListener and FieldsEditActionClickListener use
    /** The radio field's options (name, default toggle, remove); AddRadioOptionListener appends to it. */
    val radioButtonAdapter: SubFieldsAdapter by lazy { SubFieldsAdapter(SubFieldDiffCallback()).also { it.listener = this } }

    /** The drop-down field's options, reordered by dragging a row's handle. */
    val dropdownAdapter: DropDownListAdapter by lazy {
        DropDownListAdapter(this).also { it.listener = this; it.dragListener = this }
    }

    /** Starts a row's drag from its handle (DragTouchListener); attached with the options' list. */
    val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(ItemTouchCallback(this, dropdownAdapter)) }

    /** Drops [value] from the options; a saved option is kept, marked deleted, among the view model's items. */
    fun removeDropdownOption(value: DomainDropDownValue) {
        hideKeyboard()
        val list = dropdownAdapter.currentList.toMutableList()
        if (list.remove(value) && value.dropdownValueId != null) {
            value.isDeleted = true
            viewModel.dropDownItems.add(value)
        }
        dropdownAdapter.submitList(list)
    }

    /** Appends an empty option and focuses it (its row is the selected one). */
    fun addDropdownOption() {
        val list = dropdownAdapter.currentList.toMutableList()
        list.add(DomainDropDownValue(dropdownOrder = list.size + 1))
        dropdownAdapter.selectedPosition = list.size - 1
        dropdownAdapter.submitList(list)
    }

    // fedit: members FragmentAttachListener's sheets and FieldNameTextHandler use
    /** FONT_STYLE sheet (fontFamily and sortOrder are set): the picked font's tab is selected, as its click does. */
    override fun onItemDeleted(position: Int) {
        clearFontSelection()
        fontTabs()[position].isSelected = true
        applyFontStyle(position)
    }

    /** TEXT_VALIDATION sheet (typeIndex and fieldType are set): the type's row is ticked, as its click does. */
    override fun onItemMoved(position: Int) {
        hideValidationIndicators()
        updateValidationSelection(position)
    }

    /** CHECKOUT_ORGANIZATIONS sheet: the forms list follows the picked organization, so an earlier form pick goes. */
    override fun onItemSelected(position: Int) {
        viewModel.selectedFormIndex = -1
        viewModel.errorText.value = null
    }

    /** The calendar (FieldsEditDialogClickListener): a Date field keeps epoch ms in its name, shown in the pattern. */
    override fun onDateSelected(dateTime: Long, dateFormat: String) {
        viewModel.config.fieldName = dateTime.toString()
        binding.notesField.setText(dateTime.formatDate(dateFormat))
    }

    /** The preview of a field the signer fills shows its label as the editor does: the hint, else the field id. */
    fun refreshFieldText() {
        val field = viewModel.config
        val hint = field.hint
        binding.cityField.setText(if (hint.isNullOrEmpty() || hint == "true" || hint == "false") field.fieldId else hint)
    }
}
