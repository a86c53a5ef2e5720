/*
 * Handles a tap on a field card in the signing editor. Where it can, it fills the field from
 * values the editor view model already holds; otherwise it opens the matching picker or editor.
 * The card root layout's view id is the key into the current recipient's field map, and it is also
 * stored as the selected field id. A first pass keyed on field type sets the value, background and
 * styling through the activity and records what it filled in a local. A second pass opens a
 * chooser, sheet, list picker, attachment screen or text dialog only for fields the first pass did
 * not fill. The whole tap is ignored while the view model is in visible-sign-only mode.
 */
package app.editor.listeners

import androidx.core.content.ContextCompat
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding2.ListItemCardBinding
import app.chooser.CredentialUpdateChooserFragment
import credential.ChooseTarget
import app.recipient.ValidityBottomSheet
import app.signing.ui.ListPickerDialog
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.findContainerView
import com.zoho.sign.sdk.editor.findTextView
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.intOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * dateFormat is the pattern used to show Date fields and is also handed to the custom-date sheet.
 * nameRole chooses which parts of the user's name fill a Name field. title heads the sheets and
 * dialogs, and a null title keeps the free-text dialog from opening at all.
 */
class FieldClickListener(
    @JvmField val activity: ZSSDKEditorActivity,
    @JvmField val fieldBinding: ListItemCardBinding,
    @JvmField val dateFormat: String?,
    @JvmField val nameRole: String?,
    @JvmField val title: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // In visible-sign-only mode nothing happens, not even clearing the header animation at the
        // end.
        if (!activity.editorViewModel.isVisibleSignOnly) {
            val rootLayout = fieldBinding.rootLayout
            val id = rootLayout.id
            // The field is looked up by the card's view id among the current recipient's fields. A
            // card with no matching entry only gets its header animation cleared.
            val signFieldModel =
                activity.editorViewModel.recipientList[activity.editorViewModel.currentRecipientIndex].recipientFields[id]
            if (signFieldModel != null) {
                // The active view and selected id are set before any branch, so they point at this
                // card whichever path follows, including early returns.
                activity.activeFieldView = rootLayout
                activity.editorViewModel.selectedFieldId = rootLayout.id
                // Picture fields draw their bitmap as the text view's background. Text-like fields
                // are styled on the container instead.
                val valueTextView = rootLayout.findTextView()
                val valueContainer = rootLayout.findContainerView()
                val fieldType = signFieldModel.fieldType
                val fieldName = signFieldModel.fieldName
                val hint = signFieldModel.hint
                // Returning from handleField skips the follow-up pickers and editors.
                run handleField@{
                    // fieldValue stays null when the first pass cannot fill the field, and that
                    // null is what lets the second pass open a picker or editor. Image branches
                    // store an empty string, which is non-null and so marks the field as handled.
                    var fieldValue: String? = null
                    // The two passes mirror each other. The unsigned pass reads the current user's
                    // profile and hands profile-filled fields to saveFields. The signed pass reads
                    // other view-model strings for some types and never calls saveFields.
                    if (!activity.editorViewModel.isRecipientSigned) {
                        when (fieldType) {
                            "Signature" -> {
                                // A signature is placed only when a full or a scaled bitmap
                                // exists. With neither, fieldValue stays null and the capture
                                // screen opens in the second pass.
                                if (activity.editorViewModel.signatureBitmap != null || activity.editorViewModel.signatureScaled != null) {
                                    // In visible-sign mode with only a scaled bitmap, the field
                                    // goes to selectField instead. The capture screen below is
                                    // then not opened.
                                    if (activity.editorViewModel.isVisibleSignActive() && activity.editorViewModel.signatureBitmap == null) {
                                        activity.selectField(id, fieldType.getOrDefault(""))
                                        return@handleField
                                    } else {
                                        // Clearing the hint keeps placeholder text from drawing
                                        // over the bitmap background.
                                        valueTextView.hint = ""
                                        valueTextView.background =
                                            BitmapDrawable(valueTextView.resources, activity.editorViewModel.signatureBitmap)
                                        activity.editorViewModel.signatureBitmap?.let {
                                            activity.setImageFieldBitmap(rootLayout, valueContainer, signFieldModel, it)
                                        }
                                        // An image carries no text value, so the activity receives
                                        // an empty string. The bitmap itself reaches the field
                                        // through setImageFieldBitmap just above.
                                        activity.setFieldValue("", id, true)
                                        // With container clicks off and the touch listener
                                        // attached, further touches on a placed image go to the
                                        // root layout's touch handling rather than this click
                                        // listener.
                                        valueContainer.isClickable = false
                                        activity.attachTouchListener(rootLayout)
                                        fieldValue = ""
                                    }
                                }
                            }
                            "Initial" -> {
                                // Same flow as Signature, using the initial bitmaps and the same
                                // visible-sign early return.
                                if (activity.editorViewModel.initialBitmap != null || activity.editorViewModel.initialScaled != null) {
                                    if (activity.editorViewModel.isVisibleSignActive() && activity.editorViewModel.initialBitmap == null) {
                                        activity.selectField(id, fieldType.getOrDefault(""))
                                        return@handleField
                                    } else {
                                        valueTextView.hint = ""
                                        valueTextView.background =
                                            BitmapDrawable(valueTextView.resources, activity.editorViewModel.initialBitmap)
                                        activity.editorViewModel.initialBitmap?.let {
                                            activity.setImageFieldBitmap(rootLayout, valueContainer, signFieldModel, it)
                                        }
                                        activity.setFieldValue("", id, true)
                                        valueContainer.isClickable = false
                                        activity.attachTouchListener(rootLayout)
                                        fieldValue = ""
                                    }
                                }
                            }
                            "Company" -> {
                                // Company, Jobtitle, Email and Name fill from the current user's
                                // profile. A null or empty profile value skips the fill, leaving
                                // the free-text dialog below to collect the value.
                                fieldValue =
                                    activity.editorViewModel.currentUser?.userProfile?.company
                                if (fieldValue != null && fieldValue.trim().isNotEmpty()) {
                                    valueContainer.background =
                                        ContextCompat.getDrawable(activity, 2131231445)
                                    activity.setFieldValue(
                                        fieldValue,
                                        id,
                                        fieldName.isNullOrEmpty()
                                    )
                                    ZSSDKEditorActivity.styleTextField(
                                        activity,
                                        valueContainer,
                                        id,
                                        fieldValue,
                                        null,
                                        false,
                                        null,
                                        null,
                                    )
                                    // The unsigned pass hands each profile-filled field to
                                    // saveFields with the card id.
                                    activity.documentViewModel.saveFields(id, null)
                                }
                            }
                            "Jobtitle" -> {
                                fieldValue =
                                    activity.editorViewModel.currentUser?.userProfile?.jobTitle
                                if (fieldValue != null && fieldValue.trim().isNotEmpty()) {
                                    valueContainer.background =
                                        ContextCompat.getDrawable(activity, 2131231445)
                                    activity.setFieldValue(
                                        fieldValue,
                                        id,
                                        fieldName.isNullOrEmpty()
                                    )
                                    ZSSDKEditorActivity.styleTextField(
                                        activity,
                                        valueContainer,
                                        id,
                                        fieldValue,
                                        null,
                                        false,
                                        null,
                                        null,
                                    )
                                    activity.documentViewModel.saveFields(id, null)
                                }
                            }
                            "Date" -> {
                                // dateFormat must be non-null for Date fields, since the !! throws
                                // otherwise. The shown text is today's date formatted in the
                                // default locale.
                                val df = SimpleDateFormat(dateFormat!!, Locale.getDefault())
                                val date = Date()
                                val fieldVal = df.format(date)
                                fieldValue = fieldVal
                                valueContainer.background =
                                    ContextCompat.getDrawable(activity, 2131231445)
                                // The stored value is the epoch-millisecond timestamp rather than
                                // the formatted text; for example, a tap at 1700000000000 ms
                                // stores "1700000000000" while the card shows it formatted with
                                // dateFormat. Date is not passed to saveFields.
                                val actualValue = date.time.toString()
                                activity.setFieldValue(
                                    actualValue,
                                    id,
                                    fieldName.isNullOrEmpty()
                                )
                                // The formatted date is non-null, so a Date field never reaches
                                // the text dialog after this.
                                ZSSDKEditorActivity.styleTextField(
                                    activity,
                                    valueContainer,
                                    id,
                                    fieldVal,
                                    null,
                                    false,
                                    null,
                                    null,
                                )
                            }
                            "Email" -> {
                                fieldValue = activity.editorViewModel.currentUser?.userProfile?.email
                                if (fieldValue != null && fieldValue.trim().isNotEmpty()) {
                                    valueContainer.background =
                                        ContextCompat.getDrawable(activity, 2131231445)
                                    // Email always passes true and turns off container clicks once
                                    // filled, unlike Company and Jobtitle.
                                    activity.setFieldValue(fieldValue, id, true)
                                    valueContainer.isClickable = false
                                    ZSSDKEditorActivity.styleTextField(
                                        activity,
                                        valueContainer,
                                        id,
                                        fieldValue,
                                        null,
                                        false,
                                        null,
                                        null,
                                    )
                                    activity.documentViewModel.saveFields(id, null)
                                }
                            }
                            "Stamp" -> {
                                // Stamp has no scaled fallback and no visible-sign check. Without
                                // a bitmap, fieldValue stays null and the stamp chooser opens
                                // below.
                                if (activity.editorViewModel.stampBitmap != null) {
                                    valueTextView.hint = ""
                                    valueTextView.background =
                                        BitmapDrawable(valueTextView.resources, activity.editorViewModel.stampBitmap)
                                    activity.editorViewModel.stampBitmap?.let {
                                        activity.setImageFieldBitmap(rootLayout, valueContainer, signFieldModel, it)
                                    }
                                    activity.setFieldValue("", id, true)
                                    valueContainer.isClickable = false
                                    activity.attachTouchListener(rootLayout)
                                    fieldValue = ""
                                }
                            }
                            "Name" -> {
                                // "FIRST_NAME" takes the first name and "LAST_NAME" the last name.
                                // Any other role, null included, joins them with a space, so first
                                // name A and last name B give "A B".
                                fieldValue = if (nameRole == "FIRST_NAME") {
                                    activity.editorViewModel.currentUser?.userProfile?.firstName
                                } else if (nameRole != "LAST_NAME") {
                                    (
                                            activity.editorViewModel.currentUser?.userProfile?.firstName.toString()
                                                    + " "
                                                    + activity.editorViewModel.currentUser?.userProfile?.lastName
                                            )
                                } else {
                                    activity.editorViewModel.currentUser?.userProfile?.lastName
                                }
                                // The non-empty check applies to whichever name form the role
                                // chose.
                                if (fieldValue != null && fieldValue.trim().isNotEmpty()) {
                                    valueContainer.background =
                                        ContextCompat.getDrawable(activity, 2131231445)
                                    activity.setFieldValue(fieldValue, id, true)
                                    valueContainer.isClickable = false
                                    ZSSDKEditorActivity.styleTextField(
                                        activity,
                                        valueContainer,
                                        id,
                                        fieldValue,
                                        null,
                                        false,
                                        null,
                                        null,
                                    )
                                    activity.documentViewModel.saveFields(id, null)
                                }
                            }
                        }
                    } else {
                        // After signing, selectField gets fieldType as is and setFieldValue gets
                        // fieldName emptiness. The bitmap checks and the null rule for the second
                        // pass stay the same.
                        when (fieldType) {
                            "Signature" -> {
                                if (activity.editorViewModel.signatureBitmap != null || activity.editorViewModel.signatureScaled != null) {
                                    if (activity.editorViewModel.isVisibleSignActive() && activity.editorViewModel.signatureBitmap == null) {
                                        activity.selectField(id, fieldType)
                                        return@handleField
                                    } else {
                                        valueTextView.background = BitmapDrawable(
                                            activity.resources,
                                            activity.editorViewModel.signatureBitmap
                                        )
                                        activity.editorViewModel.signatureBitmap?.let {
                                            activity.setImageFieldBitmap(rootLayout, valueContainer, signFieldModel, it)
                                        }
                                        activity.setFieldValue("", id, fieldName.isNullOrEmpty())
                                        valueContainer.isClickable = false
                                        activity.attachTouchListener(rootLayout)
                                        fieldValue = ""
                                    }
                                }
                            }
                            "Initial" -> {
                                if (activity.editorViewModel.initialBitmap != null || activity.editorViewModel.initialScaled != null) {
                                    if (activity.editorViewModel.isVisibleSignActive() && activity.editorViewModel.initialBitmap == null) {
                                        activity.selectField(id, fieldType)
                                        return@handleField
                                    } else {
                                        valueTextView.background = BitmapDrawable(
                                            activity.resources,
                                            activity.editorViewModel.initialBitmap
                                        )
                                        activity.editorViewModel.initialBitmap?.let {
                                            activity.setImageFieldBitmap(rootLayout, valueContainer, signFieldModel, it)
                                        }
                                        activity.setFieldValue("", id, fieldName.isNullOrEmpty())
                                        valueContainer.isClickable = false
                                        activity.attachTouchListener(rootLayout)
                                        fieldValue = ""
                                    }
                                }
                            }
                            "Company" -> {
                                // In the signed pass these text types fill only when their
                                // view-model string is not blank. The string's value becomes both
                                // the stored and the displayed text.
                                if (activity.editorViewModel.fontColorHex.trim().isNotEmpty()) {
                                    fieldValue = activity.editorViewModel.fontColorHex
                                    valueContainer.background =
                                        ContextCompat.getDrawable(activity, 2131231445)
                                    activity.setFieldValue(fieldValue, id, fieldName.isNullOrEmpty())
                                    ZSSDKEditorActivity.styleTextField(
                                        activity,
                                        valueContainer,
                                        id,
                                        fieldValue,
                                        null,
                                        false,
                                        null,
                                        null,
                                    )
                                }
                            }
                            "Jobtitle" -> {
                                if (activity.editorViewModel.fieldLabelText.trim().isNotEmpty()) {
                                    fieldValue = activity.editorViewModel.fieldLabelText
                                    valueContainer.background =
                                        ContextCompat.getDrawable(activity, 2131231445)
                                    activity.setFieldValue(fieldValue, id, fieldName.isNullOrEmpty())
                                    ZSSDKEditorActivity.styleTextField(
                                        activity,
                                        valueContainer,
                                        id,
                                        fieldValue,
                                        null,
                                        false,
                                        null,
                                        null,
                                    )
                                }
                            }
                            "Date" -> {
                                // Same formatting and timestamp storage as the unsigned Date
                                // branch.
                                val df = SimpleDateFormat(dateFormat!!, Locale.getDefault())
                                val date = Date()
                                val fieldVal = df.format(date)
                                fieldValue = fieldVal
                                valueContainer.background =
                                    ContextCompat.getDrawable(activity, 2131231445)
                                activity.setFieldValue(date.time.toString(), id, fieldName.isNullOrEmpty())
                                ZSSDKEditorActivity.styleTextField(
                                    activity,
                                    valueContainer,
                                    id,
                                    fieldVal,
                                    null,
                                    false,
                                    null,
                                    null,
                                )
                            }
                            "Email" -> {
                                if (activity.editorViewModel.actionUrl.trim().isNotEmpty()) {
                                    fieldValue = activity.editorViewModel.actionUrl
                                    valueContainer.background =
                                        ContextCompat.getDrawable(activity, 2131231445)
                                    activity.setFieldValue(
                                        fieldValue,
                                        id,
                                        fieldName.isNullOrEmpty()
                                    )
                                    ZSSDKEditorActivity.styleTextField(
                                        activity,
                                        valueContainer,
                                        id,
                                        fieldValue,
                                        null,
                                        false,
                                        null,
                                        null,
                                    )
                                }
                            }
                            "Stamp" -> {
                                if (activity.editorViewModel.stampBitmap != null) {
                                    valueTextView.background = BitmapDrawable(
                                        activity.resources,
                                        activity.editorViewModel.stampBitmap
                                    )
                                    activity.editorViewModel.stampBitmap?.let {
                                        activity.setImageFieldBitmap(rootLayout, valueContainer, signFieldModel, it)
                                    }
                                    activity.setFieldValue("", id, fieldName.isNullOrEmpty())
                                    valueContainer.isClickable = false
                                    activity.attachTouchListener(rootLayout)
                                    fieldValue = ""
                                }
                            }
                            "Name" -> {
                                // Here a role other than first or last name takes the view model's
                                // fontFamily rather than a joined name. A null role falls into
                                // that else case.
                                fieldValue = when (nameRole) {
                                    "FIRST_NAME" -> activity.editorViewModel.currentUser?.userProfile?.firstName
                                    "LAST_NAME" -> activity.editorViewModel.currentUser?.userProfile?.lastName
                                    else -> activity.editorViewModel.fontFamily
                                }
                                if (fieldValue != null && fieldValue.trim().isNotEmpty()) {
                                    valueContainer.background =
                                        ContextCompat.getDrawable(activity, 2131231445)
                                    activity.setFieldValue(fieldValue, id, fieldName.isNullOrEmpty())
                                    ZSSDKEditorActivity.styleTextField(
                                        activity,
                                        valueContainer,
                                        id,
                                        fieldValue,
                                        null,
                                        false,
                                        null,
                                        null,
                                    )
                                }
                            }
                        }
                    }

                    // Image-type fields without a value open their picker; other types open their own editor
                    when (fieldType) {
                        "Signature", "Initial", "Image", "Stamp" -> {
                            // An image-type field gets a picker only when the first pass left it
                            // null. Image is never filled by the first pass, so it always reaches
                            // this point.
                            if (fieldValue == null) {
                                // Signature and Initial go to the capture screen. Stamp and Image
                                // go to the credential chooser sheet.
                                if (!fieldType.equals("Signature", ignoreCase = true) && !fieldType.equals(
                                        "Initial", ignoreCase = true
                                    )
                                ) {
                                    if (fieldType.equals("Stamp", ignoreCase = true)) {
                                        activity.editorViewModel.selectedFieldId = id
                                        // Stamp uses the chooser's own launcher. Image builds the
                                        // sheet by hand so it can pass a target and mode flags.
                                        CredentialUpdateChooserFragment.Launcher.show(activity.supportFragmentManager)
                                    }
                                    else if (fieldType.equals("Image", ignoreCase = true)) {
                                        activity.editorViewModel.selectedFieldId = id
                                        val supportFragmentManager = activity.supportFragmentManager
                                        // The capture and upload flags come from the document's
                                        // allowed image field modes, with orFalse applied when the
                                        // modes object is absent, and reach the chooser under its
                                        // argument keys.
                                        val allowCapture =
                                            activity.documentViewModel.allowedImageFieldModes?.capture.orFalse()
                                        val allowUpload =
                                            activity.documentViewModel.allowedImageFieldModes?.upload.orFalse()
                                        val chooseFor = ChooseTarget.IMAGE
                                        CredentialUpdateChooserFragment().apply {
                                            this.arguments = Bundle().apply {
                                                this.putSerializable("argument_chooser_for", chooseFor)
                                                this.putBoolean("is_allowed_upload", allowUpload)
                                                this.putBoolean("is_allowed_capture", allowCapture)
                                            }
                                        }.show(
                                            supportFragmentManager,
                                            "bottom_sheet_credential_update_chooser"
                                        )
                                    }
                                }
                                else {
                                    activity.openSignatureCapture(id, fieldType)
                                }
                            }
                        }
                        else -> {
                            // Types the first pass does not handle, such as CustomDate, Dropdown
                            // and Attachment, arrive here with fieldValue still null, so no filled
                            // check guards them.
                            if (fieldType.equals("CustomDate", ignoreCase = true)) {
                                activity.editorViewModel.selectedFieldId = id
                                // The sheet receives the card title, the field's current value and
                                // the same dateFormat used for plain Date fields.
                                ValidityBottomSheet.Launcher.show(
                                    activity.supportFragmentManager,
                                    title,
                                    true,
                                    fieldName,
                                    null,
                                    dateFormat,
                                    -1L,
                                )
                            } else if (fieldType.equals("Dropdown", ignoreCase = true)) {
                                activity.editorViewModel.selectedFieldId = id
                                // The picker preselects the current value, or the hint when there
                                // is none. For example, an empty fieldName with hint "Choose"
                                // preselects "Choose".
                                val defaultValue = if (TextUtils.isEmpty(fieldName)) hint else fieldName
                                val allDropDownValues = signFieldModel.dropDownValues
                                val tag = "dropDownSheet"
                                // Skipping when a sheet with this tag already exists keeps a quick
                                // double tap from stacking two pickers.
                                if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
                                    val dropDownValues = ArrayList<String>()
                                    if (allDropDownValues != null && allDropDownValues.isNotEmpty()) {
                                        for (dropdownValues in allDropDownValues) {
                                            // Each dropdown entry adds exactly one string, with
                                            // getOrDefault supplying "" for a missing value, so
                                            // the list has one row per entry.
                                            dropDownValues.add(dropdownValues.dropdownValue.getOrDefault(""))
                                        }
                                    }
                                    ListPickerDialog().apply {
                                        this.arguments = Bundle().apply {
                                            this.putStringArrayList("list", dropDownValues)
                                            this.putString("title", title)
                                            this.putString("defaultValue", defaultValue)
                                        }
                                    }.show(
                                        activity.supportFragmentManager,
                                        tag
                                    )
                                }
                            } else if (fieldType.equals("Attachment", ignoreCase = true)) {
                                // Attachments open their screen on every tap, whatever value the
                                // field holds.
                                ZSSDKEditorActivity.openAttachmentActivity(
                                    activity,
                                    signFieldModel.attachments,
                                    signFieldModel.signerId,
                                    false,
                                )
                            } else {
                                val fieldValueEmpty =
                                    (activity.editorViewModel.isRecipientSigned && fieldValue.isNullOrEmpty()) || fieldValue.isNullOrEmpty()
                                // The text dialog needs a title and an unfilled value. So Company,
                                // Jobtitle, Email, Name and Date fields that the first pass filled
                                // do not open it.
                                if (title != null && fieldValueEmpty) {
                                    activity.editorViewModel.selectedFieldId = id
                                    // The field type is passed as the restriction type, so the
                                    // dialog's restriction follows the same type string used
                                    // throughout this method.
                                    val restrictionType = signFieldModel.fieldType.getOrDefault("")
                                    // The current fieldName is preferred. The hint is used only
                                    // when fieldName is null or empty and a hint exists, so
                                    // fieldName "" with hint "Title" prefills "Title".
                                    val value =
                                        if ((fieldName == null || fieldName.isEmpty()) && !hint.isNullOrEmpty()) hint else fieldName
                                    val validation = signFieldModel.validation
                                    val textProperty: DomainTextFieldProperty? = signFieldModel.textProperty
                                    activity.showEditTextDialog(
                                        title,
                                        restrictionType,
                                        value,
                                        validation,
                                        textProperty?.maxFieldLength.intOrDefault(2048)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // This runs on every tap outside visible-sign-only mode, even when no field matched
            // the id or a branch returned early, because the early return leaves only the run
            // block.
            fieldBinding.headerLayout.clearAnimation()
        }
    }
}
