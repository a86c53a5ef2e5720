package com.zoho.sign.sdk.editor

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import base.BaseActivity
import app.binding2.EditorBinding
import callbacks.ComposeCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.appendRequiredMarker
import com.zoho.sign.sdk.views.ZSSDKZoomView
import androidx.core.content.ContextCompat
import dialogs.ListDialogPicker
import documents.AppticsModule
import app.signing.ui.DocumentActionsListener
import drafts.DraftSheetHandler
import pickers.AnimatorFactory
import app.recipient.DateSelectionListener
import app.editor.listeners.SignerCallbacks
import app.signing.ui.CloudProviderFragment
import signing.DeviceInfoDao
import app.ui.adapter.OptionListener
import app.signing.ui.SignatureResultListener
import app.signing.ui.SigningErrorListener
import app.signing.EditorViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This is the editor screen for signing. It implements every listener its sheets, pickers, dialogs
 * and fragments call back into.
 */
class ZSSDKEditorActivity : BaseActivity(), AnimatorFactory,
    ZSSDKZoomView.ZoomListener, SignatureResultListener, SignerCallbacks,
    DraftSheetHandler.Listener, ComposeCallback, AppticsModule,
    ListDialogPicker.PickerResultListener, DateSelectionListener,
    OptionListener, SigningErrorListener, DocumentActionsListener, DeviceInfoDao {

    /**
     * Starts at 1f, meaning an unscaled document view.
     */
    var zoomScale = 1f
    /**
     * Stays null until a menu item is assigned, so callers must check before using it.
     */
    var doneMenuItem: MenuItem? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var editorBinding: EditorBinding

    /**
     * The viewModels() delegate creates this lazily on first access and keeps it across
     * configuration changes.
     */
    val viewModel: EditorViewModel by viewModels()

    // region 🔹Field View Management
    fun updateFieldViews() {
        // Each pager page is tagged "Page" plus its position, so currentItem 2 looks for "Page2".
        // If that page has no view yet, nothing is updated until this is called again.
        val currentFieldPage = editorBinding.documentPager.findViewWithTag<View>("Page" + editorBinding.documentPager.currentItem) ?: return
        val currentFieldPagingView = currentFieldPage.findConstraintLayout()
        val getMatch = getEditorViewModel()
        // The recipient's position in the list is compared with currentDocumentIndex further down.
        // When checkout is off, that comparison decides which recipient's fields stay interactive.
        getMatch.recipients.forEachIndexed { index, signModel ->
            val fields = signModel.fields
            for (key in fields.keys) {
                val fieldModel = fields[key]
                // Only fields on the page currently shown are touched. Fields on other pages keep
                // their old state until their page becomes current and this runs again.
                if (fieldModel != null && fieldModel.pageNumber == editorBinding.documentPager.currentItem) {
                    if (fieldModel.fieldType == "Radiogroup") {
                        // Radio groups are drawn per sub-field
                        val getEditor = getEditorViewModel()
                        fieldModel.subFields.forEach { subFieldModel ->
                            val subFieldId = subFieldModel.id
                            val subFieldDataId = subFieldModel.subFieldId
                            var subFieldValue = subFieldModel.defaultValue
                            // A sub-field counts as selected if its default says so or if the
                            // group's fieldName equals its subFieldName. For example, a group with
                            // fieldName "Yes" selects the sub-field named "Yes". Only the local
                            // flag changes here, not the model.
                            if (subFieldValue || (fieldModel.fieldName == subFieldModel.subFieldName)) {
                                subFieldValue = true
                            }
                            val required = fieldModel.required
                            // Every sub-field of a group on this page must have a view with its
                            // id, or the non-null assertion throws NullPointerException.
                            val subFieldView = currentFieldPagingView.findViewById<View>(subFieldId)!!
                            val containerView = subFieldView.findContainerView()
                            val appTextView = containerView.findTextView()

                            // There are three paths. Without checkout, only the current
                            // recipient's sub-fields are interactive. With checkout and a required
                            // group, the group is shown but disabled. Otherwise the
                            // checkout-required and initial-signed flags decide.
                            if (!getEditor.isCheckoutEnabled) {
                                val checkouticon = subFieldView.findImageView()
                                checkouticon.setVisibility(View.GONE)
                                // Sub-fields of other recipients lose click, long-click and
                                // enabled state, and get the disabled group background.
                                if (index != getEditor.currentDocumentIndex) {
                                    subFieldView.setClickable(false)
                                    subFieldView.setLongClickable(false)
                                    subFieldView.setEnabled(false)
                                    subFieldView.setEnabled(false)
                                    if (subFieldValue) {
                                        appTextView.setBackgroundResource(R.drawable.radiobutton_item_off_background)
                                    } else {
                                        appTextView.setBackgroundResource(R.drawable.radiobutton_item_on_background)
                                    }
                                    containerView.setBackground(ContextCompat.getDrawable(this@ZSSDKEditorActivity, R.drawable.drawable_disabled_radio_group))
                                } else {
                                    subFieldView.setClickable(true)
                                    subFieldView.setLongClickable(true)
                                    subFieldView.setEnabled(true)
                                    containerView.setEnabled(true)
                                    subFieldView.setEnabled(true)
                                    if (subFieldValue) {
                                        appTextView.setBackgroundResource(R.drawable.radiobutton_item_off_background)
                                    } else {
                                        appTextView.setBackgroundResource(R.drawable.radiobutton_item_on_background)
                                    }
                                    containerView.setBackground(ContextCompat.getDrawable(this@ZSSDKEditorActivity, R.drawable.bg_radio_group))
                                }
                            } else if (required) {
                                if (subFieldValue) {
                                    appTextView.setBackgroundResource(R.drawable.radiobutton_item_off_background)
                                } else {
                                    appTextView.setBackgroundResource(R.drawable.radiobutton_item_on_background)
                                }
                                containerView.setBackground(null)
                                subFieldView.setEnabled(false)
                            } else {
                                // Without checkout required and before the initial signing, only
                                // the sub-field matching the group's fieldName (by data id or
                                // name) is marked and passed to setFieldValue. The others are
                                // disabled.
                                if (!getEditor.isCheckoutRequired && !getEditor.isInitialSigned) {
                                    val fieldName = fieldModel.fieldName
                                    if (!TextUtils.isEmpty(fieldName) && (fieldName == subFieldDataId || fieldName == subFieldModel.subFieldName)) {
                                        appTextView.setBackgroundResource(R.drawable.radiobutton_item_off_background)
                                        containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_filled_text_input))
                                        // Recording the selection in the model lets later passes
                                        // treat this sub-field as selected through the
                                        // defaultValue check, even if fieldName changes.
                                        subFieldModel.defaultValue = true
                                        setFieldValue(subFieldModel.subFieldId, subFieldId, false)
                                    } else {
                                        containerView.setEnabled(false)
                                        containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_disabled_radio_group))
                                    }
                                } else {
                                    val fieldName = fieldModel.fieldName
                                    if (!TextUtils.isEmpty(fieldName) && (fieldName == subFieldDataId || fieldName == subFieldModel.subFieldName)) {
                                        appTextView.setBackgroundResource(R.drawable.radiobutton_item_off_background)
                                        // The selected sub-field stays enabled only until the
                                        // initial signing is done.
                                        containerView.setEnabled(!getEditor.isInitialSigned)
                                        subFieldModel.defaultValue = true
                                        setFieldValue(subFieldModel.subFieldId, subFieldId, false)
                                    } else {
                                        if (!TextUtils.isEmpty(subFieldValue.toString())) {
                                            if (subFieldValue) {
                                                appTextView.setBackgroundResource(R.drawable.radiobutton_item_off_background)
                                                subFieldModel.defaultValue = true
                                                // After the recipient has signed, a default
                                                // selection is drawn but not pushed through
                                                // setFieldValue again.
                                                if (!getEditor.isRecipientSigned) {
                                                    setFieldValue(subFieldModel.subFieldId, subFieldId, true)
                                                }
                                            } else {
                                                appTextView.setBackgroundResource(R.drawable.radiobutton_item_on_background)
                                            }
                                            containerView.setEnabled(!getEditor.isInitialSigned)
                                            containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radio_on_default))
                                        } else {
                                            containerView.setEnabled(!getEditor.isInitialSigned)
                                            containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radio_on_default))
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The lookup returns null when the field's view is not on this page, and
                        // such fields are skipped.
                        val fieldView: View? = currentFieldPagingView.findViewById(fieldModel.index)
                        if (fieldView != null) {
                            val getEditor = getEditorViewModel()
                            val containerView = fieldView.findContainerView()
                            val appTextView = containerView.findTextView()
                            val imageView = fieldView.findImageView()
                            var textValue: String? = fieldModel.fieldName
                            val fieldType: String? = fieldModel.fieldType
                            var hint: String? = fieldModel.hint
                            val required: Boolean = fieldModel.required
                            val isVisible: Boolean = fieldModel.visible
                            val format: String? = fieldModel.dateFormat
                            // After the initial signing, every field is drawn read-only with its
                            // stored value or image.
                            if (getEditor.isInitialSigned) {
                                // Once signed, the field shows its value in place of the hint. The
                                // hint is kept only when the value is empty and the hint is not.
                                // For example, value "Jane" with hint "Name" gives "Jane", value
                                // "" with hint "Name" keeps "Name", and value null with hint ""
                                // gives null.
                                if ((textValue != null && !textValue.isEmpty()) || hint == null || hint.isEmpty()) {
                                    hint = textValue
                                }
                                when (fieldModel.fieldType) {
                                    "Signature" -> {
                                        val getSignature = getEditorViewModel()
                                        appTextView.setHint("")
                                        appTextView.text = ""
                                        // The background is set even when the image is null, but
                                        // setImageFieldBitmap runs only for a non-null bitmap.
                                        val signatureDrawable: Drawable = BitmapDrawable(this.resources, getSignature.signatureImage)
                                        appTextView.background = signatureDrawable
                                        val signatureImage = getSignature.signatureImage
                                        if (signatureImage != null) {
                                            setImageFieldBitmap(
                                                fieldView,
                                                containerView,
                                                fieldModel,
                                                signatureImage
                                            )
                                        }
                                    }
                                    "Initial" -> {
                                        appTextView.setHint("")
                                        appTextView.text = ""
                                        val drawable: Drawable = BitmapDrawable(
                                            this.resources,
                                            getEditor.initialImage
                                        )
                                        appTextView.background = drawable
                                        val initialImage = getEditor.initialImage
                                        if (initialImage != null) {
                                            setImageFieldBitmap(
                                                fieldView,
                                                containerView,
                                                fieldModel, initialImage
                                            )
                                        }
                                    }
                                    "Date" -> if (format != null) {
                                        appTextView.text = hint
                                        containerView.background = null
                                        showFieldText(
                                            this,
                                            containerView,
                                            -1,
                                            hint,
                                            fieldModel.textProperty,
                                            false,
                                            null,
                                            null,
                                            112
                                        )
                                    }
                                    "Image" -> {
                                        appTextView.setHint("")
                                        appTextView.text = ""
                                        setFieldImage(fieldModel, fieldView)
                                    }
                                    "Stamp" -> {
                                        appTextView.setHint("")
                                        appTextView.text = ""
                                        val stampImage = getEditor.stampImage
                                        val stampDrawable: Drawable = BitmapDrawable(this.resources, stampImage)
                                        appTextView.background = stampDrawable
                                        if (stampImage != null) {
                                            setImageFieldBitmap(
                                                fieldView,
                                                containerView,
                                                fieldModel, stampImage,
                                            )
                                        }
                                    }
                                    "CustomDate" -> {
                                        appTextView.text = hint
                                        containerView.background = null
                                        if (hint != null) {
                                            showFieldText(
                                                this,
                                                containerView,
                                                -1,
                                                hint,
                                                fieldModel.textProperty,
                                                false,
                                                null,
                                                null,
                                                112
                                            )
                                        }
                                    }
                                    "Checkbox" -> {
                                        if (!fieldModel.required) {
                                            containerView.setEnabled(true)
                                        } else {
                                            containerView.setEnabled(false)
                                        }
                                        // Checkbox state is carried as the string "true" in the
                                        // hint. Any other value, including null, is drawn
                                        // unchecked.
                                        if (hint == "true") {
                                            appTextView.setBackgroundResource(R.drawable.ic_checkbox_checked)
                                        } else {
                                            appTextView.setBackgroundResource(R.drawable.ic_checkbox_unchecked)
                                        }
                                        containerView.background = null
                                        fieldView.setTag(R.id.checkboxvalue, true)
                                    }
                                    else -> {
                                        containerView.background = null
                                        appTextView.text = hint
                                        hint?.let {
                                            showFieldText(
                                                this,
                                                containerView,
                                                -1,
                                                it,
                                                fieldModel.textProperty,
                                                false,
                                                null,
                                                fieldModel.hint,
                                                48
                                            )
                                        }
                                    }
                                }
                                // This runs after every type branch above. The container therefore
                                // always ends disabled with no background once signed, whatever
                                // enabled state or background the branch set.
                                containerView.setEnabled(false)
                                containerView.setBackground(null)
                                if (getEditorViewModel().isCheckoutEnabled && fieldModel.fieldType == "Radiogroup" && appTextView != null) {
                                    appTextView.setBackgroundResource(R.drawable.radiobutton_item_on_background)
                                }
                                containerView.visibility = View.VISIBLE
                            } else {
                                val checkoutEnabled = getEditor.isCheckoutEnabled
                                // Per-recipient enabling applies only when checkout is off and the
                                // request is not hosted.
                                if (!checkoutEnabled && !getEditor.isHostedRequest) {
                                    if (index != getEditor.currentDocumentIndex) {
                                        fieldView.setClickable(false)
                                        fieldView.setLongClickable(false)
                                        fieldView.setEnabled(false)
                                        imageView.setVisibility(View.GONE)
                                        // Fields belonging to other recipients are made
                                        // non-interactive, their icon is hidden and they are drawn
                                        // dimmed.
                                        dimDisabledField(containerView, fieldModel.fieldType)
                                    } else {
                                        fieldView.setClickable(true)
                                        fieldView.setLongClickable(true)
                                        fieldView.setEnabled(true)
                                        containerView.setEnabled(true)
                                        // Views are reused across calls, so alpha is reset to
                                        // fully opaque in case an earlier pass lowered it.
                                        containerView.alpha = 1.0f
                                        if (fieldType == "Checkbox") {
                                            if (hint != null && hint == "true") {
                                                appTextView.setBackgroundResource(R.drawable.ic_checkbox_checked)
                                            }
                                            containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radio_group))
                                        } else {
                                            styleFieldView(this, containerView, null, 0, null, false, null, 0, null, null, 1022)

                                            if (!getEditor.shouldSkipFieldText()) {
                                                // A Textfield or Checkout with a hint shows that
                                                // hint. Every other case shows the field's fieldId
                                                // as its text.
                                                if (!TextUtils.isEmpty(hint) && (fieldType == "Textfield" || fieldType == "Checkout")) {
                                                    showFieldText(
                                                        this,
                                                        containerView,
                                                        fieldModel.index,
                                                        hint,
                                                        fieldModel.textProperty,
                                                        false,
                                                        fieldModel.fieldType,
                                                        null,
                                                        80
                                                    )
                                                } else {
                                                    showFieldText(
                                                        this,
                                                        containerView,
                                                        fieldModel.index,
                                                        fieldModel.fieldId,
                                                        fieldModel.textProperty,
                                                        false,
                                                        fieldModel.fieldType,
                                                        null,
                                                        80
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else if (checkoutEnabled) {
                                    when (fieldType) {
                                        "Checkout" -> {
                                            appTextView.text = hint
                                            appTextView.background = null
                                            showFieldText(
                                                this,
                                                containerView,
                                                -1,
                                                hint,
                                                fieldModel.textProperty,
                                                false,
                                                null,
                                                null,
                                                112
                                            )
                                            // Skips the rest of the loop body for this key, so
                                            // Checkout fields never reach the required and filled
                                            // handling below.
                                            continue
                                        }

                                        "Signature", "Initial" -> if (getEditor.isVisibleSignActive && textValue != null && !textValue.isEmpty() && textValue != "true") {
                                            getEditor.setSignatureImage(
                                                textValue,
                                                fieldType,
                                                fieldModel.errorText
                                            )
                                            textValue = if (getEditor.isCheckoutEnabled) "true" else null
                                            fieldModel.fieldName = textValue
                                            getEditor.fieldsById.put(
                                                fieldModel.index,
                                                fieldModel
                                            )
                                        }
                                    }
                                    // Required fields go through applyFieldState. All of them
                                    // except checkboxes also show their hint as text.
                                    if (required) {
                                        applyFieldState(
                                            containerView,
                                            fieldType,
                                            hint
                                        )
                                        if (fieldType != "Checkbox") {
                                            showFieldText(
                                                this,
                                                containerView,
                                                fieldModel.index,
                                                hint,
                                                null,
                                                false,
                                                fieldModel.fieldType,
                                                null,
                                                80
                                            )
                                        }
                                    } else if (((fieldType != "Stamp" && fieldType != "Initial" && fieldType != "Signature" && fieldType != "Image") ||
                                                textValue == null || textValue.isEmpty()) &&
                                        TextUtils.isEmpty(textValue) &&
                                        (TextUtils.isEmpty(hint) || (fieldType != "Dropdown" && fieldType != "Textfield"))
                                    ) {
                                        // When checkout is required, an empty field is made
                                        // interactive and styled by type. Otherwise it is drawn
                                        // dimmed but stays visible.
                                        if (getEditor.isCheckoutRequired) {
                                            fieldView.setClickable(true)
                                            fieldView.setLongClickable(true)
                                            fieldView.setEnabled(true)
                                            containerView.setEnabled(true)
                                            containerView.alpha = 1.0f
                                            if (fieldType == "Attachment") {
                                                styleFieldView(this, containerView, fieldType, fieldModel.index, fieldModel.options, isVisible, null, 0, null, null, 976)
                                            } else if (fieldType == "Checkbox") {
                                                styleFieldView(this, containerView, fieldType, fieldModel.index, fieldModel.options, isVisible, hint, fieldView.id, fieldView, null, 528)
                                            } else {
                                                styleFieldView(this, containerView, fieldModel.fieldType, 0, null, isVisible, hint, 0, fieldView, fieldModel, 156)
                                            }
                                            containerView.setVisibility(View.VISIBLE)
                                        } else {
                                            dimDisabledField(containerView, fieldModel.fieldType)
                                            containerView.setVisibility(View.VISIBLE)
                                        }
                                    } else {
                                        // The value wins when present, and the hint is used only
                                        // when the value is empty and the hint is not. For
                                        // example, value null with hint "Acme" gives "Acme", value
                                        // "X" gives "X", and both empty gives the value itself.
                                        val localVariable = if ((textValue != null && textValue.isNotEmpty()) || hint == null || hint.isEmpty()) textValue else hint
                                        val signatureName = getEditor.signatureName
                                        // A non-empty signatureName is preferred over the field's
                                        // errorText when setting the image.
                                        getEditor.setSignatureImage(
                                            textValue, fieldType,
                                            if (signatureName != null && signatureName.isNotEmpty()) getEditor.signatureName else fieldModel.errorText
                                        )
                                        // Without checkout required, a filled field is shown
                                        // dimmed rather than redrawn.
                                        if (!getEditor.isCheckoutRequired) {
                                            dimDisabledField(containerView, fieldType)
                                            containerView.setVisibility(View.VISIBLE)
                                        } else {
                                            val textView = containerView.findTextView()
                                            containerView.alpha = 1.0f
                                            when (fieldType) {
                                                "Signature" -> {
                                                    textView.setHint("")
                                                    textView.text = ""
                                                    val drawable: Drawable = BitmapDrawable(this.resources, getEditor.signatureImage)
                                                    textView.background = drawable
                                                    val signatureImage = getEditor.signatureImage
                                                    if (signatureImage != null) {
                                                        setImageFieldBitmap(
                                                            fieldView,
                                                            containerView,
                                                            fieldModel, signatureImage
                                                        )
                                                    }
                                                    val icon = fieldView.findImageView()
                                                    icon.setVisibility(
                                                        if (fieldModel.readOnly && getEditor.isCheckoutEnabled) View.VISIBLE else View.GONE
                                                    )
                                                    // Hidden or read-only image fields ignore clicks on
                                                    // the container. The touch listener is attached to
                                                    // the outer field view instead.
                                                    if (fieldModel.hidden || fieldModel.readOnly) {
                                                        containerView.setClickable(false)
                                                        attachTouchListener(fieldView)
                                                    }
                                                }

                                                "Initial" -> {
                                                    textView.setHint("")
                                                    textView.text = ""
                                                    val drawable: Drawable = BitmapDrawable(
                                                        this.resources,
                                                        getEditor.initialImage
                                                    )
                                                    textView.background = drawable
                                                    val icon = fieldView.findImageView()
                                                    icon.setVisibility(
                                                        if (fieldModel.readOnly && getEditor.isCheckoutEnabled) View.VISIBLE else View.GONE
                                                    )
                                                    val initialImage = getEditor.initialImage
                                                    if (initialImage != null) {
                                                        setImageFieldBitmap(
                                                            fieldView,
                                                            containerView,
                                                            fieldModel, initialImage
                                                        )
                                                    }
                                                    if (fieldModel.hidden || fieldModel.readOnly) {
                                                        containerView.setClickable(false)
                                                        attachTouchListener(fieldView)
                                                    }
                                                }

                                                "Date" -> if (format != null) {
                                                    // This shows today's date in the field's own format
                                                    // and the device locale, not the stored value. For
                                                    // example, format "dd MMM yyyy" renders the current
                                                    // day in that pattern.
                                                    @SuppressLint("SimpleDateFormat") val simpleDateFormat =
                                                        SimpleDateFormat(
                                                            format,
                                                            Locale.getDefault()
                                                        )
                                                    val `val` = simpleDateFormat.format(Date())
                                                    textView.text = `val`
                                                    containerView.background = ContextCompat.getDrawable(this, R.drawable.bg_filled_text_input)
                                                    showFieldText(
                                                        this,
                                                        containerView,
                                                        -1,
                                                        `val`,
                                                        fieldModel.textProperty,
                                                        false,
                                                        null,
                                                        null,
                                                        112
                                                    )
                                                }

                                                "Image" -> {
                                                    textView.setHint("")
                                                    textView.text = ""
                                                    containerView.background = ContextCompat.getDrawable(this, R.drawable.bg_filled_text_input)
                                                    val icon = fieldView.findImageView()
                                                    icon.setVisibility(
                                                        if (fieldModel.readOnly && getEditor.isCheckoutEnabled) View.VISIBLE else View.GONE
                                                    )
                                                    setFieldImage(fieldModel, fieldView)
                                                }

                                                "Stamp" -> {
                                                    textView.setHint("")
                                                    textView.text = ""
                                                    val stampBM = getEditor.stampImage
                                                    val stampDrawable: Drawable = BitmapDrawable(
                                                        this.resources,
                                                        stampBM
                                                    )
                                                    textView.background = stampDrawable
                                                    val icon = fieldView.findImageView()
                                                    icon.setVisibility(
                                                        if (fieldModel.readOnly && getEditor.isCheckoutEnabled) View.VISIBLE else View.GONE
                                                    )
                                                    if (stampBM != null) {
                                                        setImageFieldBitmap(
                                                            fieldView,
                                                            containerView,
                                                            fieldModel, stampBM
                                                        )
                                                    }
                                                    if (fieldModel.hidden || fieldModel.readOnly) {
                                                        containerView.setClickable(false)
                                                        attachTouchListener(fieldView)
                                                    }
                                                }

                                                "CustomDate" -> {
                                                    textView.text = localVariable
                                                    containerView.background = ContextCompat.getDrawable(this, R.drawable.bg_filled_text_input)
                                                    containerView.setClickable(true)
                                                    containerView.setLongClickable(true)
                                                    containerView.setEnabled(true)
                                                    if (localVariable != null) {
                                                        showFieldText(
                                                            this,
                                                            containerView,
                                                            -1,
                                                            localVariable,
                                                            fieldModel.textProperty,
                                                            false,
                                                            null,
                                                            null,
                                                            112
                                                        )
                                                    }
                                                }

                                                "Checkbox" -> {
                                                    // A required checkbox is drawn but its container is
                                                    // disabled.
                                                    containerView.setEnabled(!fieldModel.required)
                                                    if (localVariable == "true") {
                                                        textView.setBackgroundResource(R.drawable.ic_checkbox_checked)
                                                    } else {
                                                        textView.setBackgroundResource(R.drawable.ic_checkbox_unchecked)
                                                    }
                                                    // Visible checkboxes get the radio-on background,
                                                    // and hidden ones the filled-input background.
                                                    if (fieldModel.visible) {
                                                        containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radio_on_default))
                                                    } else {
                                                        containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_filled_text_input))
                                                    }
                                                    fieldView.setTag(R.id.checkboxvalue, true)
                                                }

                                                else -> {
                                                    containerView.background = ContextCompat.getDrawable(this, R.drawable.bg_filled_text_input)
                                                    textView.text = localVariable
                                                    containerView.setEnabled(true)
                                                    when (fieldType) {
                                                        "Company", "Jobtitle", "Name", "Email" -> {
                                                            containerView.setClickable(false)
                                                        }
                                                    }
                                                    if (localVariable != null) {
                                                        showFieldText(
                                                            this@ZSSDKEditorActivity,
                                                            containerView,
                                                            fieldModel.index,
                                                            localVariable,
                                                            fieldModel.textProperty,
                                                            false,
                                                            fieldType,
                                                            null,
                                                            80
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        if (isVisible && (hint == null || hint.isEmpty()) && (textValue == null || textValue.isEmpty())) {
                                            appTextView.appendRequiredMarker()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // endregion

    fun showSignViaBottomSheet() {
        val fragmentManager = supportFragmentManager
        // Checking the tag first keeps repeated calls from stacking a second copy of the sheet.
        if (fragmentManager.findFragmentByTag("sign_via_bottom_sheet") == null) {
            CloudProviderFragment()
                .show(fragmentManager, "sign_via_bottom_sheet")
        }
    }
}
