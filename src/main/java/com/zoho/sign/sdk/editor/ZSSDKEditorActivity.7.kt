package com.zoho.sign.sdk.editor

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.convertToScaledUnits
import com.zoho.sign.sdk.extension.convertUnitsToPixels
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.parseDate
import com.zoho.sign.sdk.extension.parseLongOrZero
import com.zoho.sign.sdk.extension.pxToScaledUnits
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.views.ZSSDKZoomView
import config.ConfigListener
import app.binding2.EditorBinding
import app.binding2.ListItemCardBinding
import device.AppticsModule
import device.DeviceInfoDao
import drafts.DraftSheetHandler
import app.editor.listeners.EditorFieldTouchListener
import app.editor.listeners.FieldClickListener
import app.editor.listeners.FieldClickListener2
import app.editor.listeners.SignerCallbacks
import fieldmodel.FieldModel
import app.cache.view.FieldTypeUtils
import options.AnimatorFactory
import app.ui.adapter.OptionListener
import app.signing.ui.BooleanListener
import app.signing.ui.DocumentActionsListener
import signing.RedrawUpdateListener
import app.signing.ui.SigningErrorListener
import app.recipient.ValidityBottomSheet
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.json.JSONException

class ZSSDKEditorActivity : BaseActivity(), AnimatorFactory, ZSSDKZoomView.ZoomListener, RedrawUpdateListener, SignerCallbacks, DraftSheetHandler.Listener, ConfigListener, AppticsModule, ValidityBottomSheet.DateSelectionListener, OptionListener, SigningErrorListener, DocumentActionsListener, DeviceInfoDao, BooleanListener {

    lateinit var editorBinding: EditorBinding
    var menuItem: MenuItem? = null

    fun addField(
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        requestCode: Int,
        fieldId: Int,
        isResizable: Boolean,
        fieldKey: String?,
        textProperty: DomainTextFieldProperty?,
        fieldName: String?,
        fieldDescription: String?,
        fieldValue: String?,
        fieldHint: String?,
        fieldType: String?,
        fieldCategory: String?,
        skipRecipientUpdate: Boolean,
        fieldFormat: String?,
        saveField: Boolean,
        fieldInfo: String?,
        defaultValue: String?,
        isReadOnly: Boolean,
        isMandatory: Boolean,
        isNewField: Boolean,
        dropDownValues: ArrayList<DomainDropDownValue>,
        attachments: List<DomainAttachment>,
        subField: DomainSubField?,
        validation: DomainValidation?,
        isEditableBySigner: Boolean,
        isConfirmed: Boolean,
        imageKey: String?,
        isViewOnly: Boolean
    ) {
        // Fields go only onto the page the pager currently shows. If no view carries that page's
        // tag, the call returns before anything is built or saved.
        val pageView = editorBinding.pager.findViewWithTag<View>("Page" + editorBinding.pager.currentItem) ?: return

        val viewModel = editorViewModel
        val zoomView = pageView.findZoomView()
        val constraintLayout = zoomView.findConstraintLayout()
        zoomView.setZoomViewListener(this)

        val isCheckable = fieldType == "Radiogroup" || fieldType == "Checkbox"

        val binding = if (isCheckable) {
            // Radio / checkbox — shared path
            when {
                // Checkout mode is tested before hosted requests, so a request that is both gets
                // the clickable checkout card.
                editorViewModel.isCheckoutEnabled -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    val headerLayout = b.editorFieldContainer
                    val param = headerLayout.layoutParams
                    param.width = 16.dpToPx().toInt()
                    param.height = 16.dpToPx().toInt()
                    headerLayout.updateFieldBackground(b.editorFieldTextBox, fieldType)
                    headerLayout.setOnClickListener(FieldClickListener2(b, this))
                    b
                }

                editorViewModel.isHostedRequest -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    val headerLayout = b.editorFieldContainer
                    val param = headerLayout.layoutParams
                    param.width = 16.dpToPx().toInt()
                    param.height = 16.dpToPx().toInt()
                    b.editorFieldTextBox.setBackgroundResource(2131231376)
                    headerLayout.background = G1.a_2.getDrawable(this, 2131231441)
                    headerLayout.isEnabled = false
                    b
                }

                else -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    val isRadio = fieldType == "Radiogroup"
                    val headerLayout = b.editorFieldContainer
                    val titleText = b.editorFieldTextBox
                    if (isRadio) {
                        // equals on a null defaultValue returns false, so a null default shows the
                        // unchecked background.
                        if (defaultValue.equals("true", ignoreCase = true))
                            titleText.setBackgroundResource(2131231414)
                        else
                            titleText.setBackgroundResource(2131231415)
                    } else {
                        val param = headerLayout.layoutParams
                        param.width = 16.dpToPx().toInt()
                        param.height = 16.dpToPx().toInt()
                        if (defaultValue.equals("true", ignoreCase = true))
                            titleText.setBackgroundResource(2131231376)
                        else
                            titleText.setBackgroundResource(2131231432)
                    }
                    headerLayout.background = G1.a_2.getDrawable(this, 2131231441)
                    b
                }
            }
        } else {
            // Standard field types
            when {
                editorViewModel.isCheckoutEnabled -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    val titleText = b.editorFieldTextBox
                    titleText.text = fieldName
                    val drawable = G1.a_2.getDrawable(this, 2131231443)
                    val headerLayout = b.editorFieldContainer
                    headerLayout.background = drawable
                    val isDropdown = fieldType == "Dropdown"
                    b.editorFieldImage.visibility = if (isDropdown) View.VISIBLE else View.GONE
                    headerLayout.updateFieldBackground(titleText, fieldType)
                    headerLayout.setOnClickListener(FieldClickListener(this, b, fieldFormat, fieldInfo, fieldName))
                    b
                }

                editorViewModel.isHostedRequest -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    val headerLayout = b.editorFieldContainer
                    when (fieldType) {
                        "Signature",
                        "Initial" -> {}

                        "Stamp" -> {
                            val param = headerLayout.layoutParams
                            param.width = 40.dpToPx().toInt()
                            param.height = 40.dpToPx().toInt()
                        }

                        else -> b.editorFieldTextBox.text = fieldName
                    }
                    headerLayout.background = G1.a_2.getDrawable(this, 2131231441)
                    b
                }

                isViewOnly -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    val headerLayout = b.editorFieldContainer
                    when (fieldType) {
                        "Signature",
                        "Initial" -> {}

                        "Stamp" -> {
                            val param = headerLayout.layoutParams
                            param.width = 40.dpToPx().toInt()
                            param.height = 40.dpToPx().toInt()
                        }

                        else -> b.editorFieldTextBox.text = fieldName
                    }
                    headerLayout.background = G1.a_2.getDrawable(this, 2131231441)
                    b
                }

                else -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    // The card shows the default value unless it is empty or the literal "false",
                    // in which case it shows the field name.
                    val text = if (!defaultValue.isNullOrEmpty() && defaultValue != "false")
                        defaultValue else fieldName
                    b.editorFieldTextBox.text = text
                    val drawable = G1.a_2.getDrawable(this, 2131231441)
                    b.editorFieldContainer.background = drawable
                    b
                }
            }
        }

        val titleText = binding.editorFieldTextBox
        val textSize = titleText.textSize
        // A supplied text property is reused and only given the field's name and type. Otherwise a
        // new one is built from the card's current text size, scaled to the page.
        if (textProperty != null) {
            try {
                textProperty.fieldName = fieldName.getOrDefault("")
                textProperty.fieldType = fieldType.getOrDefault("")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            editorViewModel.activeTextProperty = textProperty
        } else {
            val scaledTextSize = textSize.pxToScaledUnits()
            val fontSize = convertToScaledUnits(resources, scaledTextSize, editorViewModel.pageWidthPx, editorViewModel.initialCount)
            val property = DomainTextFieldProperty()
            try {
                property.fieldType = fieldType.getOrDefault("")
                property.fieldName = fieldName.getOrDefault("")
                // Only text fields outside hosted requests get a fixed height.
                property.isFixedHeight = !editorViewModel.isHostedRequest && fieldType == "Textfield"
                val minFontSize = editorViewModel.minFieldMargin
                val maxFontSize = editorViewModel.maxPercent
                val fontSizeValue = fontSize.toFloat()
                // A font size outside the range minFieldMargin to maxPercent is not set on the new
                // property.
                if (minFontSize <= fontSizeValue && fontSizeValue <= maxFontSize) {
                    property.fontSize = fontSizeValue
                }
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
            editorViewModel.activeTextProperty = property
        }

        val helpTextString = FieldTypeUtils.toJson(
            editorViewModel.activeTextProperty
        )

        val fieldRoot = binding.root
        fieldRoot.setTag(2131363446, helpTextString)
        // A zero width or zero height means no stored size. Then only new Stamp and Image fields
        // get a 72 dp square, and other types keep their inflated size.
        val hasNoHeight = height == 0.0f

        val headerLayout = binding.editorFieldContainer
        if (!hasNoHeight && width != 0.0f) {

            if (viewModel.isCheckoutEnabled) {

                headerLayout.background = null

                when (fieldType) {

                    "Signature",
                    "Initial",
                    "Stamp" -> {

                        // While saving a field that has no value yet, an image field takes the
                        // given box. Otherwise it is sized to the stored bitmap, and left as
                        // inflated when that bitmap is null.
                        if (saveField && fieldValue.isNullOrEmpty()) {
                            headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                                width.roundToInt(),
                                height.roundToInt()
                            )
                        } else {
                            titleText.hint = ""

                            val bitmap = when (fieldType) {
                                "Signature" -> viewModel.signatureImage
                                "Initial" -> viewModel.initialImage
                                else -> viewModel.stampImage
                            }

                            if (bitmap != null) {

                                // Width follows the bitmap's aspect ratio at the given height.
                                // Example: a 300 x 100 bitmap at height 60 becomes 180 px wide.
                                val imageRatio = bitmap.width / bitmap.height.toFloat()

                                val targetHeight = height
                                val targetWidth = imageRatio * targetHeight

                                // This is the container's left offset, which stays 0 until the
                                // view has been laid out.
                                val headerWidth = headerLayout.left

                                val params = ConstraintLayout.LayoutParams(
                                    targetWidth.roundToInt(),
                                    targetHeight.roundToInt()
                                )

                                // Pull the field back when the image would run past the page edge
                                if (targetWidth > editorViewModel.pageWidthPx - headerWidth) {
                                    val exceedWidth =
                                        targetWidth - editorViewModel.pageHeightPx - headerWidth

                                    params.setMargins(
                                        0,
                                        0,
                                        -exceedWidth.toInt(),
                                        0
                                    )
                                }

                                headerLayout.layoutParams = params
                            }
                        }
                    }

                    "Checkbox",
                    "Radiogroup" -> {
                        headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                            width.roundToInt(),
                            height.roundToInt()
                        )
                    }

                    else -> {
                        // Text fields fill the container and take multi-line input so text can
                        // wrap inside the box.
                        if (fieldType.equals("Textfield", ignoreCase = true)) {
                            titleText.apply {
                                visibility = View.VISIBLE
                                inputType = 131104
                                setSingleLine(false)
                                val params = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    ConstraintLayout.LayoutParams.MATCH_PARENT
                                )
                                layoutParams = params
                            }
                        }

                        // Sizing depends on which dimensions of the text property are fixed
                        val fixedHeight = textProperty?.isFixedHeight.orFalse()
                        val fixedWidth = textProperty?.isFixedWidth.orFalse()

                        // The fixed flags come from the textProperty argument, not from the
                        // property built above, so a null argument counts as neither fixed. Both
                        // fixed gives an exact box. Neither fixed wraps the content with the given
                        // size as a minimum. Fixed width keeps the width and lets the height grow
                        // from the given minimum. Fixed height fills the width with the given
                        // width as a minimum.
                        when {

                            fixedHeight && fixedWidth -> {
                                headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                                    width.roundToInt(),
                                    height.roundToInt()
                                )
                            }

                            !fixedHeight && !fixedWidth -> {
                                headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                )
                                headerLayout.minHeight = height.roundToInt()
                                headerLayout.minWidth = width.roundToInt()
                            }

                            !fixedHeight -> {
                                headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                                    width.roundToInt(),
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                )
                                headerLayout.minHeight = height.roundToInt()
                            }

                            !fixedWidth -> {
                                headerLayout.minWidth = width.roundToInt()
                                headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    height.roundToInt()
                                )
                            }
                        }
                    }
                }

            } else {

                // Outside checkout mode the outer container wraps its content and the header gets
                // exactly the given size.
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                binding.containerLayout.layoutParams = params

                headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                    width.roundToInt(),
                    height.roundToInt()
                )
            }

        } else if (isNewField && (fieldType == "Stamp" || fieldType == "Image")) {

            headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                72.dpToPx().toInt(),
                72.dpToPx().toInt()
            )
        }

        val activeTextProperty = viewModel.activeTextProperty
        titleText.visibility = View.VISIBLE
        when (fieldType) {
            "Signature",
            "Initial",
            "Attachment",
            "Image",
            "Stamp" -> W1.e_2.b(titleText, 2, 16, 2)

            "Checkbox",
            "Checkout",
            "Radiogroup" -> {
            }

            else -> {
                if (activeTextProperty != null) {
                    val fontSizeValue = activeTextProperty.fontSize
                    // A font size of -1 means none was stored, so the editor default is used
                    // instead of a converted size.
                    if (fontSizeValue == -1f) {
                        W1.e_2.b(titleText, 2, editorViewModel.defaultFontSize, 2)
                    } else {
                        titleText.setTextSize(
                            convertUnitsToPixels(
                                resources, fontSizeValue, editorViewModel.pageWidthPx, editorViewModel.initialCount
                            )
                        )
                    }
                }
            }
        }

        val rect = Rect()
        val pageImage = pageView.findViewById<ImageView>(2131362659)
        pageImage.getGlobalVisibleRect(rect)
        // Zero measure specs are UNSPECIFIED, so measuredWidth and measuredHeight give the card's
        // natural size before it is attached, including the resize handle.
        fieldRoot.measure(0, 0)
        val isCheckoutEnabled = viewModel.isCheckoutEnabled
        val resizeView = binding.editorFieldResizeView
        // In checkout mode the position is used as given, the text property is cached by key, and
        // the request code tag is not set.
        if (isCheckoutEnabled) {
            if (textProperty != null && fieldKey != null) {
                viewModel.textPropertiesByKey.put(fieldKey, textProperty)
            }
            fieldRoot.x = x
            fieldRoot.y = y
        } else {
            if (isNewField) {
                // Keep a newly dropped field inside the page image
                val pageWidth = pageImage.width
                // A new field is pulled back so it ends inside the page image. Example: page width
                // 1000, measured width 200, x 900 gives x 800. For y, the resize handle's height
                // is added back after the shift.
                val adjustedX = if (fieldRoot.measuredWidth + x > pageWidth)
                    x - (fieldRoot.measuredWidth + x - pageWidth) else x
                val pageHeight = pageImage.height
                val adjustedY = if (fieldRoot.measuredHeight + y > pageHeight)
                    y - (fieldRoot.measuredHeight + y - pageHeight) + resizeView.measuredHeight else y
                fieldRoot.x = adjustedX
                fieldRoot.y = adjustedY
            } else {
                fieldRoot.x = x
                fieldRoot.y = y
            }
            // The tag records whether this field was added with request code 10.
            if (requestCode == 10) {
                fieldRoot.setTag(2131362943, true)
            } else {
                fieldRoot.setTag(2131362943, false)
            }
        }

        // The resize handle is wired for resizable fields and in checkout mode. Dragging is
        // enabled only outside checkout mode.
        if (isResizable || viewModel.isCheckoutEnabled) {
            resizeView.setOnTouchListener(EditorFieldTouchListener(this, fieldRoot, resizeView))
            if (!editorViewModel.isCheckoutEnabled) {
                enableFieldDragging(fieldRoot)
            }
        }

        if (fieldType == "Radiogroup") {
            val radioField = subField!!
            if (radioField.id == 0) {
                // Radio ids are derived from the recipient index, a running counter and the page number
                val counter = viewModel.radioFieldCounter
                // Radio ids are built only when the sub field's id is 0; a nonzero id is kept.
                // Example: recipient index 0, counter 4, page index 2 gives base 1000, generated
                // id 1005 and final id 3 * 1005 = 3015, and the counter moves to 6. The counter
                // steps by 2, so from 0 the offsets run 1, 3, 5.
                val recipientBase = (viewModel.currentRecipientIndex + 1) * 1000
                viewModel.radioFieldCounter = counter + 2
                val generatedId = recipientBase + (counter + 1)
                radioField.id = (editorBinding.pager.currentItem + 1) * generatedId
                if (!viewModel.isCheckoutEnabled) {
                    resizeView.visibility = View.GONE
                }
            }
            // A radio view takes the sub field's id as its view id and keeps the group's field id
            // in a tag. Other views use the field id, with -1 in that tag.
            fieldRoot.id = radioField.id
            fieldRoot.setTag(2131363450, fieldId)
        } else {
            fieldRoot.id = fieldId
            fieldRoot.setTag(2131363450, -1)
        }

        // The view is attached only when the page has no view with this id yet, so a repeat call
        // for the same id leaves the page unchanged, and the card just inflated is not attached.
        if (constraintLayout.getViewById(fieldRoot.id) == null) {
            constraintLayout.addView(fieldRoot)
        }

        if (fieldType == "Checkout") {
            editorViewModel.hasCheckoutField = true
        }

        if (saveField) {
            // Radio geometry is written in pixels here and converted to percentages when the sub
            // field is stored below.
            if (fieldType.equals("Radiogroup", ignoreCase = true) && subField != null) {
                subField.xValue = x
                subField.yValue = y
                subField.width = width
                subField.height = height
            }
            val currentItem = editorBinding.pager.currentItem
            // An existing model is reused as is. Position and size are computed only for a new
            // model, so an existing model keeps its stored geometry.
            var fieldModel = viewModel.fieldsById.get(fieldId)
            if (fieldModel == null) {
                val type = fieldType.getOrDefault("")
                val category = fieldCategory.getOrDefault("")
                // Stored size is the measured size times the view scale, expressed as a percentage
                // of the page.
                val scaledHeight = viewModel.pixelYToPercent(headerLayout.measuredHeight * headerLayout.scaleY)
                val measuredWidth = headerLayout.measuredWidth.toFloat()
                val scaledWidth = viewModel.pixelXToPercent(headerLayout.scaleX * measuredWidth)
                val scaledX = viewModel.pixelXToPercent(fieldRoot.x)
                val scaledY = viewModel.pixelYToPercent(fieldRoot.y)
                val property = viewModel.activeTextProperty
                val pages = viewModel.documentPages
                val documentId = if (pages.size > 0) pages[0].documentId else ""
                fieldModel = FieldModel()
                fieldModel.fieldName = fieldName
                fieldModel.description = fieldDescription
                fieldModel.fieldType = type
                fieldModel.fieldCategory = category
                fieldModel.textProperty = property
                fieldModel.height = scaledHeight
                fieldModel.width = scaledWidth
                fieldModel.isMandatory = isMandatory
                fieldModel.xValue = scaledX
                fieldModel.fieldId = fieldId
                fieldModel.yValue = scaledY
                fieldModel.pageIndex = currentItem
                fieldModel.documentId = documentId
                fieldModel.isConfirmed = isConfirmed
                fieldModel.isEditableBySigner = isEditableBySigner
                fieldModel.linkedData = null
            }
            // Non-null arguments overwrite the stored values and null ones leave them. Default
            // value, mandatory and read-only are always overwritten, even with null.
            if (fieldKey != null) {
                fieldModel.fieldKey = fieldKey
            }
            if (fieldName != null) {
                fieldModel.fieldName = fieldName
            }
            if (fieldHint != null) {
                fieldModel.fieldHint = fieldHint
            }
            if (fieldValue != null) {
                fieldModel.fieldValue = fieldValue
            }
            if (fieldType != null) {
                fieldModel.fieldType = fieldType
            }
            if (fieldFormat != null) {
                fieldModel.format = fieldFormat
            }
            if (fieldInfo != null) {
                fieldModel.fieldInfo = fieldInfo
            }
            fieldModel.defaultValue = defaultValue
            fieldModel.isMandatory = isMandatory
            fieldModel.isReadOnly = isReadOnly
            // checkbox / textfield handling
            if (fieldType != null && (fieldType == "Checkbox" || fieldType == "Textfield")) {
                // For checkboxes and text fields, an empty value takes the default only when the
                // field is optional or read-only. With both value and default empty on an optional
                // field, the value becomes "" instead of null.
                if (TextUtils.isEmpty(fieldValue) && !TextUtils.isEmpty(defaultValue) && (!isMandatory || isReadOnly)) {
                    fieldModel.fieldValue = defaultValue
                } else if (TextUtils.isEmpty(defaultValue) && TextUtils.isEmpty(fieldValue) && !isMandatory) {
                    fieldModel.fieldValue = ""
                }
            }
            if (validation != null) {
                fieldModel.validation = validation
            }
            fieldModel.dropDownValues = dropDownValues
            fieldModel.attachments = attachments
            // A freshly saved field starts as not modified.
            fieldModel.isModified = false
            if (fieldType == "Radiogroup") {
                val subFields = fieldModel.subFields
                if (subField != null) {
                    // Replace the stored sub field at its old position
                    var index = 0
                    for (existing in subFields) {
                        if (existing.id == subField.id) {
                            subFields.remove(existing)
                            break
                        }
                        index++
                    }
                    // The sub field was filled with pixel values above and is converted here to
                    // page percentages in place, so the caller's object is changed too.
                    subField.xValue = viewModel.pixelXToPercent(subField.xValue)
                    subField.yValue = viewModel.pixelYToPercent(subField.yValue)
                    subField.width = viewModel.pixelXToPercent(subField.width)
                    subField.height = viewModel.pixelYToPercent(subField.height)
                    subFields.add(index, subField)
                    fieldModel.subFields = subFields
                }
            }
            viewModel.fieldsById.put(fieldModel.fieldId, fieldModel)
            // The recipient at currentRecipientIndex is looked up even when skipRecipientUpdate is
            // set, so that index must be valid whenever saveField is true.
            val recipient = viewModel.recipients[viewModel.currentRecipientIndex]
            if (!skipRecipientUpdate) {
                recipient.setField(fieldId, viewModel.fieldsById.get(fieldId))
            }
            if (isReadOnly) {
                applyDefaultValue(fieldRoot, fieldType, defaultValue)
            }
        }

        // Hosted and view-only fields lose the resize handle and get any existing value filled in.
        if (viewModel.isHostedRequest || isViewOnly) {
            resizeView.visibility = View.GONE
            var displayValue: String?
            val fieldTextView = fieldRoot.findTextView()
            when (fieldType) {
                "Company",
                "Jobtitle",
                "Dropdown",
                "Name",
                "Email",
                "Textfield" -> {
                    // A value that is empty or only whitespace is not shown.
                    if (fieldValue != null && fieldValue.trim().isNotEmpty()) {
                        setFieldValue(fieldValue, fieldId, true)
                        openFieldEditor(fieldRoot, fieldId, fieldValue, textProperty, displayText = fieldValue)
                    }
                }

                "Signature" -> {
                    displayValue = fieldValue ?: ""
                    editorViewModel.prepareSignature(displayValue, fieldType, imageKey)
                    // With no image and either no data or an empty value, the field shows its
                    // name. The early return skips the rest of the fill, which is last in this
                    // method.
                    if (editorViewModel.signatureImage == null && (editorViewModel.signatureData == null || displayValue.length <= 0)) {
                        fieldRoot.findTextView().text = fieldName
                        return
                    }
                    // When the image still has to be fetched, the request takes over, and nothing
                    // is drawn here.
                    if (editorViewModel.shouldFetchSignature() && editorViewModel.signatureImage == null) {
                        requestSignatureImage(fieldId, fieldType.getOrDefault(""))
                        return
                    }
                    val signatureView = fieldTextView.findTextView()
                    signatureView.background = BitmapDrawable(fieldTextView.resources, editorViewModel.signatureImage)
                    fieldTextView.isEnabled = false
                    setFieldValue(displayValue, fieldId, true)
                }

                "Initial" -> {
                    displayValue = fieldValue ?: ""
                    editorViewModel.prepareSignature(displayValue, fieldType, imageKey)
                    if (editorViewModel.initialImage == null && (editorViewModel.initialData == null || displayValue.length <= 0)) {
                        fieldRoot.findTextView().text = fieldName
                        return
                    }
                    if (editorViewModel.shouldFetchSignature() && editorViewModel.initialImage == null) {
                        requestSignatureImage(fieldId, fieldType.getOrDefault(""))
                        return
                    }
                    fieldTextView.background = BitmapDrawable(fieldTextView.resources, editorViewModel.initialImage)
                    fieldTextView.isEnabled = false
                    setFieldValue(displayValue, fieldId, true)
                }

                "Stamp" -> {
                    displayValue = fieldValue ?: ""
                    val stamp = editorViewModel.currentUser?.userProfile?.stamp
                    if (stamp != null) {
                        fieldTextView.background = BitmapDrawable(fieldTextView.resources, editorViewModel.stampImage)
                        fieldTextView.isEnabled = false
                        setFieldValue(displayValue, fieldId, true)
                    }
                }

                "Checkbox" -> {
                    // Checkboxes are set to "true" for hosted requests and "false" when only
                    // view-only.
                    setFieldValue(if (editorViewModel.isHostedRequest) "true" else "false", fieldId, true)
                }

                "Date",
                "CustomDate" -> {
                    // Format precedence: the field's own format first. After that, Date uses the
                    // user profile's format or "MMM dd yyyy HH:mm:ss", and CustomDate uses the
                    // second entry of a string array resource.
                    val dateFormat: String = if (fieldFormat == null) {
                        if ("Date" == fieldType) {
                            val userDateFormat = editorViewModel.currentUser?.userProfile?.dateFormat
                            if (userDateFormat.isNullOrEmpty()) "MMM dd yyyy HH:mm:ss" else userDateFormat
                        } else {
                            val formats = fieldTextView.resources.getStringArray(2130903080)
                            formats.toList()[1].getOrDefault("")
                        }
                    } else {
                        fieldFormat
                    }
                    val formatter: DateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
                    if (fieldValue != null) {
                        // Only a prefilled CustomDate shows the stored value, read as a long and
                        // then formatted and re-parsed with the same pattern. Every other case
                        // shows the current date. The raw fieldValue is stored either way.
                        val date = if (editorViewModel.isPrefillEnabled() && fieldType == "CustomDate") {
                            fieldValue.parseLongOrZero().formatDate(dateFormat).parseDate(dateFormat)
                        } else {
                            Date()
                        }
                        // If parsing yields no date, the editor is opened with a null display
                        // value.
                        displayValue = if (date != null) formatter.format(date) else null
                        setFieldValue(fieldValue, fieldId, true)
                        openFieldEditor(fieldRoot, fieldId, displayValue, textProperty)
                    }
                }

                else -> {}
            }
        }
    }

}
