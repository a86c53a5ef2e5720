/*
 * Serializes a template's fields and recipients into the JSON body for a save request.
 * getPostParams sends the first recipient's fields, built by constructOwnerFields, as the single
 * document_fields entry. Every later recipient becomes an action through
 * constructActionRequestBodyList, which calls constructFields for each. Both field builders sort
 * live fields into per-kind sets of parameter maps, hand radio sub-fields and dropdown options to
 * helper methods, and collect the ids of dirty fields as deletions. The dropdown and payment
 * checks go through three flags kept on the object across calls, so the builders must run in the
 * order getPostParams uses, with a check after each phase.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import android.text.TextUtils
import sign.field.model.SignFieldModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.formatFloatToTwoDecimals
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.util.SignUtils2
import java.net.URLEncoder

object SaveTemplatePostParamProvider {

    /**
     * Shared utility used to resolve action types and localized error messages.
     */
    private val signSDKUtil = SignUtils2.getInstance()
    /**
     * Validation flags shared by all methods here. They are reset to true at the start of each
     * build phase and set false by constructDropdownValuesRequestBodyList or constructFields.
     * checkDropdownValueAvailable and getPostParams read them, and a false value ends in a thrown
     * ZSSDKFailureException.
     */
    private var hasDropDownValues = true
    private var hasDefaultValue = true
    private var hasPaymentFieldValues = true

    /**
     * Builds the field parameters for one non-first recipient and returns the categorized field
     * sets with the ids of fields to delete. Only roles 0 and 2 get fields; any other role yields
     * an empty map and an empty deletion set. Checkout fields are collected only when
     * isCheckOutFieldConfigured is true, and a checkout with missing payment data clears
     * hasPaymentFieldValues.
     */
    private fun constructFields(
        recipientInfo: RecipientInfo,
        profileDateFormat: String,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: List<PagePositionModel>,
        nameFormatList: List<String>,
        isCheckOutFieldConfigured: Boolean
    ): Pair<MutableMap<String, Any?>, Set<String>> {

        val deletedFields = mutableSetOf<String>()
        val fields = mutableMapOf<String, Any?>()
        if(recipientInfo.role == 0 || recipientInfo.role == 2) {
            val imageFields = mutableSetOf<Map<String, Any?>>()
            val dateFields = mutableSetOf<Map<String, Any?>>()
            val textFields = mutableSetOf<Map<String, Any?>>()
            val checkBoxes = mutableSetOf<Map<String, Any?>>()
            val dropdownFields = mutableSetOf<Map<String, Any?>>()
            val fileFields = mutableSetOf<Map<String, Any?>>()
            val radioGroups = mutableSetOf<Map<String, Any?>>()
            val checkoutFields = mutableSetOf<Map<String, Any?>>()

            for (signFieldId in recipientInfo.fields.keys) {
                val signField = recipientInfo.fields[signFieldId]
                if(signField != null) {
                    // A dirty field is not sent. Its server id, when present, goes into the
                    // deletion set instead, and a dirty field with a null signerId is dropped with
                    // no trace.
                    if(signField.dirty) {
                        signField.signerId?.let {
                            deletedFields.add(it)
                        }
                        continue
                    }
                    // A checkout field needs a non-zero amount, a form id and an org id, carried
                    // in rotation, groupId and linkTarget. If any is missing, the flag is cleared
                    // and getPostParams later throws error 24, but the field is still built below.
                    if((signField.rotation == 0.0 || signField.groupId.isNullOrEmpty() || signField.linkTarget.isNullOrEmpty())
                        && signField.fieldType == "Checkout") hasPaymentFieldValues = false
                    val fieldType = signField.fieldType
                    val textProperty = signField.textProperty
                    val fontSize = textProperty?.fontSize
                    // The type id is looked up in fieldTypesMap by the type name; an unknown type
                    // or an empty mapped id gives null.
                    val fieldTypeId = fieldTypesMap[fieldType.getOrDefault("")]?.takeIf { it.isNotEmpty() }
                    // pageNumber indexes straight into the page list, so a page number outside it
                    // throws IndexOutOfBoundsException.
                    val pagePosition = pagePositionModelList[signField.pageNumber]
                    // Text styling is sent only for text-like kinds; the image, checkbox,
                    // attachment and radio kinds get null. A font size of -1 is sent as null and
                    // anything above 99 is capped, so 120f is sent as 99.
                    val textPropertyPostParam = if(textProperty != null && fieldType != "Signature" && fieldType != "Initial" && fieldType != "Stamp" && fieldType != "Image" && fieldType != "Checkbox" && fieldType != "Attachment" && fieldType != "Radiogroup") mutableMapOf(
                        "font" to textProperty.font?.takeIf { it.isNotEmpty() },
                        "font_color" to textProperty.fontColor?.takeIf { it.isNotEmpty() },
                        "is_bold" to textProperty.isBold,
                        "is_italic" to textProperty.isItalic,
                        "is_read_only" to textProperty.isReadOnly,
                        "font_size" to if(fontSize == -1f) null else if(fontSize?.toInt().nonZeroIntOrDefault(0) > 99) 99 else fontSize?.toInt().nonZeroIntOrDefault(0),
                        "max_field_length" to if(textProperty.maxFieldLength != 0) textProperty.maxFieldLength else null
                    ) else null

                    // Holds the parameters shared by every kind; the when below adds or overrides
                    // keys for each kind. Radio groups send no geometry of their own, because each
                    // sub-field carries its own position. The Checkout keys reuse linkUrl,
                    // groupId, linkTarget and rotation as currency code, form id, org id and
                    // amount. field_id uses toLong, so a non-numeric signerId throws
                    // NumberFormatException.
                    val commonPostParam = mutableMapOf<String, Any?>(
                        "text_property" to textPropertyPostParam,
                        "field_id" to signField.signerId?.takeIf { it.isNotEmpty() }?.toLong(),
                        "field_type_id" to fieldTypeId,
                        "field_name" to signField.fieldId?.nullIfBlank(),
                        "description_tooltip" to signField.fieldDescription?.nullIfBlank(),
                        "is_mandatory" to signField.visible,
                        "default_value" to signField.hint?.nullIfBlank(),
                        "page_no" to pagePosition.pageNumber,
                        "document_id" to pagePosition.documentId,
                        "sub_fields" to if (fieldType == "Radiogroup") constructRadioFields(signField, pagePositionModelList) else null,
                        "deleted_sub_fields" to if (fieldType == "Radiogroup") constructDeletedRadioFields(signField) else null,
                        "width" to (if (fieldType != "Radiogroup") signField.width.formatFloatToTwoDecimals().toDouble() else null),
                        "height" to (if (fieldType != "Radiogroup") signField.height.formatFloatToTwoDecimals().toDouble() else null),
                        "x_value" to (if (fieldType != "Radiogroup") signField.xValue.formatFloatToTwoDecimals().toDouble() else null),
                        "y_value" to (if (fieldType != "Radiogroup") signField.yValue.formatFloatToTwoDecimals().toDouble() else null),
                        "field_value" to null,
                        "currency_code" to if (fieldType == "Checkout") signField.linkUrl else null,
                        "form_id" to if (fieldType == "Checkout") signField.groupId else null,
                        "org_id" to if (fieldType == "Checkout") signField.linkTarget else null,
                        "amount" to if (fieldType == "Checkout") signField.rotation else null,
                    )
                    // Each kind goes into its own set. Because these are sets of maps compared by
                    // content, two fields that produce identical parameters are sent once.
                    when(fieldType) {

                        "Signature", "Initial", "Image", "Stamp" -> {
                            imageFields.add(commonPostParam)
                        }
                        "Dropdown" -> {
                            val dropdownPostParams = constructDropdownValuesRequestBodyList(signField)
                            commonPostParam["dropdown_values"] = dropdownPostParams.first
                            commonPostParam["dropdown_deleted_values"] = dropdownPostParams.second
                            dropdownFields.add(commonPostParam)
                        }
                        "Checkbox" -> {
                            // For checkboxes, required is sent as a top-level is_read_only, and
                            // the hint string becomes a boolean default: only the exact text true
                            // gives true.
                            commonPostParam["is_read_only"] = signField.required
                            commonPostParam["default_value"] = (signField.hint == "true")
                            checkBoxes.add(commonPostParam)
                        }
                        "Name" -> {
                            // The tooltip holds the chosen name format, and its position in
                            // nameFormatList picks the enum. Index 1 is FIRST_NAME and index 2 is
                            // LAST_NAME; index 0, or a value missing from the list (-1), falls
                            // back to FULL_NAME. An empty tooltip sends null.
                            val nameFormat = signField.tooltip
                            commonPostParam["name_format"] = if (!nameFormat.isNullOrEmpty()) {
                                val index = nameFormatList.indexOf(nameFormat)
                                if (index == 1) {
                                    "FIRST_NAME"
                                } else if (index == 2) {
                                    "LAST_NAME"
                                } else {
                                    "FULL_NAME"
                                }
                            } else null
                            textFields.add(commonPostParam)
                        }
                        "Date", "CustomDate" -> {
                            // fillColor carries the date format here. When it is empty, a Date
                            // field falls back to the profile's format and a CustomDate field to
                            // dd MMM yyyy.
                            val dateFormat = signField.fillColor
                            commonPostParam["date_format"] = if(dateFormat.isNullOrEmpty()) {
                                if(fieldType == "Date") {
                                    profileDateFormat
                                } else {
                                    "dd MMM yyyy"
                                }
                            } else dateFormat
                            dateFields.add(commonPostParam)
                        }
                        "Attachment" -> {
                            fileFields.add(commonPostParam)
                        }
                        "Radiogroup" -> {
                            commonPostParam["is_read_only"] = signField.required
                            radioGroups.add(commonPostParam)
                        }
                        "Checkout" -> {
                            // A checkout that is not configured is left out of the request, yet it
                            // has already affected the payment flag above.
                            if (isCheckOutFieldConfigured) checkoutFields.add(commonPostParam)
                        }
                        else -> {
                            // Every other kind except a plain Textfield gets the string false as
                            // its default, replacing the hint.
                            if(fieldType != "Textfield") {
                                commonPostParam["default_value"] = "false"
                            }
                            textFields.add(commonPostParam)
                        }
                    }
                }
            }

            // Every category key is present even when its set is empty.
            fields["text_fields"] = textFields
            fields["date_fields"] = dateFields
            fields["image_fields"] = imageFields
            fields["check_boxes"] = checkBoxes
            fields["dropdown_fields"] = dropdownFields
            fields["file_fields"] = fileFields
            fields["radio_groups"] = radioGroups
            // checkout_fields is sent as null rather than an empty set when checkout is not
            // configured.
            fields["checkout_fields"] = if(isCheckOutFieldConfigured) checkoutFields else null

        }

        return Pair(fields, deletedFields)
    }

    private fun constructRadioFields(recipientField: SignFieldModel, pagePositionModelList: List<PagePositionModel>): Set<Map<String, Any?>> {
        val set = mutableSetOf<Map<String, Any?>>()

        for (domainSubField in recipientField.subFields) {
            val pagePosition = pagePositionModelList[domainSubField.pageNo]
            val param = mutableMapOf<String, Any?>(
                "sub_field_id" to if(!domainSubField.subFieldId.isNullOrEmpty()) domainSubField.subFieldId else null,
                "page_no" to pagePosition.pageNumber,
                "sub_field_name" to domainSubField.subFieldName?.nullIfBlank(),
                "default_value" to domainSubField.defaultValue,
                "width" to domainSubField.width.formatFloatToTwoDecimals(),
                "height" to domainSubField.height.formatFloatToTwoDecimals(),
                "x_value" to domainSubField.xValue.formatFloatToTwoDecimals(),
                "y_value" to domainSubField.yValue.formatFloatToTwoDecimals()
            )
            set.add(param)
        }
        return set
    }

    /**
     * Collects the ids of the entries in selectedSubFields, which are sent as deleted_sub_fields;
     * entries without an id are skipped.
     */
    private fun constructDeletedRadioFields(recipientField: SignFieldModel): Set<String> {
        val set = mutableSetOf<String>()
        for (domainSubField in recipientField.selectedSubFields) {
            if(!domainSubField.subFieldId.isNullOrEmpty())
                set.add(domainSubField.subFieldId)
        }
        return set
    }

    /**
     * Builds the field parameters for the first recipient, which getPostParams sends as document
     * fields. It mirrors constructFields but applies to any role and also sends field_label and
     * field_category. It has no Attachment or Checkout branches, so those kinds fall to the last
     * branch and land in text_fields with a default of false. It sends the raw integer font size
     * below 100 and returns no file or checkout categories.
     */
    private fun constructOwnerFields(
        recipientInfo: RecipientInfo,
        profileDateFormat: String,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: List<PagePositionModel>,
        nameFormatList: List<String>
    ): Pair<MutableMap<String, Any?>, Set<String>> {

        val deletedFields = mutableSetOf<String>()
        val imageFields = mutableSetOf<Map<String, Any?>>()
        val dateFields = mutableSetOf<Map<String, Any?>>()
        val textFields = mutableSetOf<Map<String, Any?>>()
        val checkBoxes = mutableSetOf<Map<String, Any?>>()
        val dropdownFields = mutableSetOf<Map<String, Any?>>()
        val radioGroups = mutableSetOf<Map<String, Any?>>()

        // Resets the dropdown flags before this phase, so only this recipient's dropdowns decide
        // the check that runs right after it.
        hasDropDownValues = true
        hasDefaultValue = true

        for (signFieldId in recipientInfo.fields.keys) {
            val signField = recipientInfo.fields[signFieldId]
            if(signField != null) {
                if(signField.dirty) {
                    signField.signerId?.let {
                        deletedFields.add(it)
                    }
                    continue
                }
                val fieldType = signField.fieldType
                val textProperty = signField.textProperty
                val fontSize = textProperty?.fontSize
                val fieldTypeId = fieldTypesMap[fieldType.getOrDefault("")]?.takeIf { it.isNotEmpty() }
                val pagePosition = pagePositionModelList[signField.pageNumber]
                val textPropertyPostParam = if(textProperty != null && fieldType != "Signature" && fieldType != "Initial" && fieldType != "Stamp" && fieldType != "Image" && fieldType != "Checkbox" && fieldType != "Attachment" && fieldType != "Radiogroup") {
                    mutableMapOf(
                        "font" to textProperty.font?.takeIf { it.isNotEmpty() },
                        "font_color" to textProperty.fontColor?.takeIf { it.isNotEmpty() },
                        "is_bold" to textProperty.isBold,
                        "is_italic" to textProperty.isItalic,
                        "is_read_only" to textProperty.isReadOnly,
                        "font_size" to if(fontSize == -1f) null else if(fontSize?.toInt().nonZeroIntOrDefault(0) > 99) 99 else fontSize?.toInt(),
                        "max_field_length" to if(textProperty.maxFieldLength != 0) textProperty.maxFieldLength else null
                    )
                } else null

                val commonPostParam = mutableMapOf<String, Any?>(
                    "text_property" to textPropertyPostParam,
                    "field_id" to signField.signerId?.takeIf { it.isNotEmpty() }?.toLong(),
                    "field_type_id" to fieldTypeId,
                    "field_name" to signField.fieldId?.nullIfBlank(),
                    "field_label" to signField.fieldId?.nullIfBlank(),
                    "field_category" to signField.fieldCategory?.nullIfBlank(),
                    "description_tooltip" to signField.fieldDescription?.nullIfBlank(),
                    "is_mandatory" to signField.visible,
                    "default_value" to signField.hint?.nullIfBlank(),
                    "page_no" to pagePosition.pageNumber,
                    "document_id" to pagePosition.documentId,
                    "sub_fields" to if (fieldType == "Radiogroup") constructRadioFields(signField, pagePositionModelList) else null,
                    "deleted_sub_fields" to if (fieldType == "Radiogroup") constructDeletedRadioFields(signField) else null,
                    "width" to (if (fieldType != "Radiogroup") signField.width.formatFloatToTwoDecimals().toDouble() else null),
                    "height" to (if (fieldType != "Radiogroup") signField.height.formatFloatToTwoDecimals().toDouble() else null),
                    "x_value" to (if (fieldType != "Radiogroup") signField.xValue.formatFloatToTwoDecimals().toDouble() else null),
                    "y_value" to (if (fieldType != "Radiogroup") signField.yValue.formatFloatToTwoDecimals().toDouble() else null),
                )
                when(fieldType) {

                    "Signature", "Initial", "Image", "Stamp" -> {
                        imageFields.add(commonPostParam)
                    }
                    "Dropdown" -> {
                        val dropdownPostParams = constructDropdownValuesRequestBodyList(signField)
                        commonPostParam["dropdown_values"] = dropdownPostParams.first
                        commonPostParam["dropdown_deleted_values"] = dropdownPostParams.second
                        dropdownFields.add(commonPostParam)
                    }
                    "Checkbox" -> {
                        commonPostParam["is_read_only"] = signField.required
                        commonPostParam["default_value"] = (signField.hint == "true")
                        checkBoxes.add(commonPostParam)
                    }
                    "Name" -> {
                        val nameFormat = signField.tooltip
                        commonPostParam["name_format"] = if (!nameFormat.isNullOrEmpty()) {
                            val index = nameFormatList.indexOf(nameFormat)
                            if (index == 1) {
                                "FIRST_NAME"
                            } else if (index == 2) {
                                "LAST_NAME"
                            } else {
                                "FULL_NAME"
                            }
                        } else null
                        textFields.add(commonPostParam)
                    }
                    "Date", "CustomDate" -> {
                        val dateFormat = signField.fillColor
                        commonPostParam["date_format"] = if(dateFormat.isNullOrEmpty()) {
                            if(fieldType == "Date") {
                                profileDateFormat
                            } else {
                                "dd MMM yyyy"
                            }
                        } else dateFormat
                        dateFields.add(commonPostParam)
                    }
                    "Radiogroup" -> {
                        commonPostParam["is_read_only"] = signField.required
                        radioGroups.add(commonPostParam)
                    }
                    else -> {
                        if(fieldType != "Textfield") {
                            commonPostParam["default_value"] = "false"
                        }
                        textFields.add(commonPostParam)
                    }
                }
            }
        }
        val fields = mutableMapOf<String, Any?>()

        fields["text_fields"] = textFields
        fields["date_fields"] = dateFields
        fields["image_fields"] = imageFields
        fields["check_boxes"] = checkBoxes
        fields["dropdown_fields"] = dropdownFields
        fields["radio_groups"] = radioGroups
        return Pair(fields, deletedFields)
    }

    /**
     * Splits a dropdown's options into values to send and ids of deleted options, and records
     * problems in the shared flags. An empty option list clears hasDropDownValues; otherwise, a
     * required dropdown without a hint clears hasDefaultValue. A non-empty list in which every
     * option is deleted throws error 14 at once rather than through the flag.
     */
    private fun constructDropdownValuesRequestBodyList(recipientField: SignFieldModel): Pair<Set<Map<String, Any?>>, Set<String>> {
        val dropDownValues = recipientField.dropDownValues
        val deleteFields = mutableSetOf<String>()
        val dropdownValues = mutableSetOf<Map<String, Any?>>()

        when {
            dropDownValues.isEmpty() -> {
                hasDropDownValues = false
            }
            recipientField.required && TextUtils.isEmpty(recipientField.hint) -> {
                hasDefaultValue = false
            }
        }

        if(dropDownValues.isNotEmpty()) {
            val availableValues = dropDownValues.count{ !it.isDeleted }
            if(availableValues == 0) {
                throw ZSSDKFailureException(14, signSDKUtil.getResourceString(R.string.zssdk_errormessage_invalid_dropdown_values_request))
            }

            // dropdown_order is the position in the full list, deleted entries included, so orders
            // can have gaps: for A, B deleted, C, A gets 0 and C gets 2. A deleted option without
            // an id is neither sent nor listed as deleted.
            for ((index, dropDownValue) in dropDownValues.withIndex()) {
                if(dropDownValue.isDeleted) {
                    if(!dropDownValue.dropdownValueId.isNullOrEmpty()) deleteFields.add(dropDownValue.dropdownValueId)
                }
                else
                    dropdownValues.add(
                        mutableMapOf(
                            "dropdown_order" to index,
                            "dropdown_value" to dropDownValue.dropdownValue.nullIfBlank(),
                            "dropdown_value_id" to if(!dropDownValue.dropdownValueId.isNullOrEmpty()) dropDownValue.dropdownValueId else null
                        )
                    )
            }

        }

        return Pair(dropdownValues, deleteFields)

    }

    /**
     * Builds one action per recipient after the first, each carrying its own fields from
     * constructFields. It resets all three validation flags first, so any dropdown failure from
     * the owner phase must already have been checked.
     */
    private fun constructActionRequestBodyList(
        profileDateFormat: String,
        recipientList: List<RecipientInfo>,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: List<PagePositionModel>,
        nameFormatList: List<String>,
        isCheckOutFieldConfigured: Boolean
    ): Set<Map<String, Any?>> {

        val actions = mutableSetOf<Map<String, Any?>>()

        hasDropDownValues = true
        hasDefaultValue = true
        hasPaymentFieldValues = true

        for ((index, recipientInfo) in recipientList.withIndex()) {
            // the first recipient's fields are sent as document fields
            if(index != 0) {

                val fieldPostParam = constructFields(recipientInfo, profileDateFormat, fieldTypesMap, pagePositionModelList, nameFormatList, isCheckOutFieldConfigured)
                val actionType = signSDKUtil.getActionType(recipientInfo.role)
                val privateMessage = recipientInfo.privateMessage
                // The offline verification code is URL-encoded as UTF-8 before it goes into the
                // JSON body; other verification types send no code.
                val verificationCode = if(recipientInfo.verificationType == VerificationType.OFFLINE) {
                    URLEncoder.encode(recipientInfo.verificationCode, "UTF-8")
                } else null

                // The phone number, like the country code below, is sent only for SMS
                // verification.
                val phoneNumber = if(recipientInfo.verificationType == VerificationType.SMS) {
                    recipientInfo.phoneNumber
                } else null

                // verification_type is sent only when verification is required, while the code and
                // phone values depend on the type alone.
                val actionPostParam = mutableMapOf<String,Any?>(
                    "action_type" to actionType,
                    "private_message" to if(!privateMessage.isNullOrEmpty()) recipientInfo.privateMessage else null,
                    "action_id" to recipientInfo.actionId?.nullIfBlank(),
                    "signing_order" to recipientInfo.signingOrder,
                    "verify_recipient" to recipientInfo.isVerificationRequired,
                    "verification_type" to if(recipientInfo.isVerificationRequired) recipientInfo.verificationType.type else null,
                    "verification_code" to verificationCode,
                    "recipient_countrycode" to if(recipientInfo.verificationType == VerificationType.SMS) recipientInfo.countryCode else null,
                    "recipient_phonenumber" to phoneNumber,
                    "fields" to fieldPostParam.first,
                    "deleted_fields" to fieldPostParam.second
                )

                // Actions go into a set, so two recipients that produce identical maps would be
                // sent once.
                actions.add(actionPostParam)
            }


        }


        return actions
    }

    /**
     * @throws [ZSSDKFailureException]
     */
    private fun checkDropdownValueAvailable() {
        // Error 14, for a dropdown without options, takes precedence over error 15, for a required
        // dropdown without a default.
        if(!hasDropDownValues) throw ZSSDKFailureException(14, signSDKUtil.getResourceString(R.string.zssdk_errormessage_invalid_dropdown_values_request))
        else if(!hasDefaultValue) throw ZSSDKFailureException(15, signSDKUtil.getResourceString(R.string.zssdk_errormessage_invalid_dropdown_default_value_request))
    }

    /**
     * Builds and serializes the save-template request for the given recipients. recipientList must
     * be non-empty, because its first element is read directly. Validation failures are thrown as
     * ZSSDKFailureException with code 14, 15 or 24 before any JSON is produced.
     */
    fun getPostParams(
        profileDateFormat: String,
        recipientList: List<RecipientInfo>,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: List<PagePositionModel>,
        nameFormatList : List<String>,
        isCheckOutFieldConfigured : Boolean = false,
    ): String {
        val ownerFields = constructOwnerFields(recipientList[0], profileDateFormat, fieldTypesMap, pagePositionModelList, nameFormatList)
        var documentFieldsPostParam = arrayOf<Map<String,Any?>>(
            mutableMapOf(
                "fields" to ownerFields.first,
                "deleted_fields" to ownerFields.second
            )
        )

        // This check must run here, before the action phase resets the flags; if it ran later,
        // dropdown problems in the owner fields would go unnoticed.
        checkDropdownValueAvailable()

        val actionRequestBodyList = constructActionRequestBodyList(profileDateFormat, recipientList, fieldTypesMap, pagePositionModelList, nameFormatList,isCheckOutFieldConfigured)

        // Checks the dropdown flags again, this time covering only the non-first recipients.
        checkDropdownValueAvailable()

        // Only constructFields clears this flag, so only a checkout belonging to a non-first
        // recipient can raise this error.
        if(!hasPaymentFieldValues) {
            throw ZSSDKFailureException(24, signSDKUtil.getResourceString(R.string.checkout_payment_details_miscofigured))
        }

        // The body nests document_fields, a one-element array, and actions under a single
        // templates key.
        val saveRequestBodyMap = mutableMapOf<String, Any?>(
            "templates" to mutableMapOf<String, Any?>(
                "document_fields" to documentFieldsPostParam,
                "actions" to actionRequestBodyList
            )
        )

        // Serialized with the shared gson instance; whether null values appear in the output
        // depends on how that instance is configured.
        return gson.toJson(saveRequestBodyMap)
    }

}
