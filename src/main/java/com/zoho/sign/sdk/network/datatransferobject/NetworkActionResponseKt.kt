/*
 * Turns the network form of a signing action into its domain form by copying each attribute and
 * rebuilding every nested part as the matching domain object. The nested parts are fields with
 * their dropdown values, sub-fields, text properties, validation and visibility criteria, plus
 * manual signing details. Data flows one way, from the Gson-decoded NetworkActionResponse to a new
 * DomainAction, and nothing is shared or mutated. Missing text is normalised to empty strings
 * through the elvis operator or getOrDefault with an empty default, while optional nested objects
 * stay null. The file annotation names the generated Java class NetworkActionResponseKt, so Java
 * code calls the mapper as a static method of that class.
 */
@file:JvmName("NetworkActionResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainManualSigning
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.network.domainmodel.DomainVisibilityCriteria

/**
 * Returns null when the response holds no action, so a caller must treat an absent action as its
 * own case instead of receiving an empty DomainAction. Otherwise the let block reads the action
 * once as it and builds the whole result in one expression. For example, an action with
 * actionType, recipientName and fields all null maps to a DomainAction whose actionType and
 * recipientName are empty strings and whose fields is an empty list. An action carrying three
 * fields yields three DomainField objects in the same order.
 */
fun NetworkActionResponse.asDomainModel(): DomainAction? =
    action?.let {
        // Only some attributes get defaults. actionType, recipientName and actionStatus fall back
        // to empty strings, and fieldId, fieldLabel, defaultValue, fieldValue, dateFormat,
        // dropdownValue and language go through getOrDefault with an empty default. All other
        // values, including a sub-field's defaultValue, are copied unchanged and can stay null. A
        // null fields list becomes an empty ArrayList, whereas dropdownValues and subFields are
        // mapped without a null check, one domain entry per source entry. Absent
        // textFieldProperty, validation, visibilityCriteria and manualSign map to null, so the
        // domain model keeps missing sub-objects distinct from empty ones.
        DomainAction(
            verifyRecipient = it.verifyRecipient,
            actionType = it.actionType ?: "",
            recipientEmail = it.recipientEmail,
            requestStatus = it.requestStatus,
            sendCompletedDocument = it.sendCompletedDocument,
            allowSigning = it.allowSigning,
            recipientPhoneNumber = it.recipientPhoneNumber,
            isBulk = it.isBulk,
            actionId = it.actionId,
            requestId = it.requestId,
            isBlocked = it.isBlocked,
            isRevoked = it.isRevoked,
            isEmbedded = it.isEmbedded,
            signingOrder = it.signingOrder,
            recipientName = it.recipientName ?: "",
            actionStatus = it.actionStatus ?: "",
            recipientCountryCode = it.recipientCountryCode,
            recipientCountryCodeISO = it.recipientCountryCodeISO,
            privateNotes = it.privateNotes,
            privateMessage = it.privateMessage,
            verificationType = it.verificationType,
            verificationCode = it.verificationCode,
            inPersonName = it.inPersonName,
            inPersonEmail = it.inPersonEmail,
            isHost = it.isHost,
            role = it.role,
            fields = it.fields?.map { field ->
                DomainField(
                    fieldId = field.fieldId.getOrDefault(""),
                    fieldTypeId = field.fieldTypeId,
                    fieldName = field.fieldName,
                    fieldTypeName = field.fieldTypeName,
                    fieldCategory = field.fieldCategory,
                    fieldLabel = field.fieldLabel.getOrDefault(""),
                    documentId = field.documentId,
                    actionId = field.actionId,
                    isMandatory = field.isMandatory,
                    pageNumber = field.pageNumber,
                    xValue = field.xValue,
                    yValue = field.yValue,
                    xCoordinate = field.xCoordinate,
                    yCoordinate = field.yCoordinate,
                    width = field.width,
                    height = field.height,
                    absoluteWidth = field.absoluteWidth,
                    absoluteHeight = field.absoluteHeight,
                    descriptionToolTip = field.descriptionToolTip,
                    defaultValue = field.defaultValue.getOrDefault(""),
                    isReadOnly = field.isReadOnly,
                    fieldValue = field.fieldValue.getOrDefault(""),
                    dateFormat = field.dateFormat.getOrDefault(""),
                    nameFormat = field.nameFormat,
                    textFieldProperty = field.textFieldProperty?.let { textFieldProperty ->
                        DomainTextFieldProperty(
                            isItalic = textFieldProperty.isItalic,
                            fontColor = textFieldProperty.fontColor,
                            fontSize = textFieldProperty.fontSize,
                            isReadOnly = textFieldProperty.isReadOnly,
                            isBold = textFieldProperty.isBold,
                            font = textFieldProperty.font,
                            maxFieldLength = textFieldProperty.maxFieldLength
                        )
                    },
                    dropdownValues = field.dropdownValues.map { dropdown ->
                        DomainDropDownValue(
                            id = dropdown.id,
                            dropdownValueId = dropdown.dropdownValueId,
                            dropdownOrder = dropdown.dropdownOrder,
                            dropdownValue = dropdown.dropdownValue.getOrDefault(""),
                            isDeleted = dropdown.isDeleted,
                        )
                    },
                    subFields = field.subFields.map { subField ->
                        DomainSubField(
                            xValue = subField.xValue,
                            yValue = subField.yValue,
                            width = subField.width,
                            height = subField.height,
                            pageNo = subField.pageNo,
                            subFieldName = subField.subFieldName,
                            subFieldId = subField.subFieldId,
                            isDeleted = subField.isDeleted,
                            defaultValue = subField.defaultValue,
                            id = subField.id
                        )
                    },
                    validation = field.validation?.let { validation ->
                        DomainValidation(
                            validationType = validation.validationType,
                            validationRegex = validation.validationRegex,
                            validationErrorMessage = validation.validationErrorMessage
                        )
                    },
                    reason = field.reason,
                    visibilityCriteria = field.visibilityCriteria?.let { visibilityCriteria ->
                        DomainVisibilityCriteria(
                            action = visibilityCriteria.action,
                            conditionType = visibilityCriteria.conditionType
                        )
                    }
                )
            } ?: arrayListOf(),
            manualSigning = it.manualSign?.let { manualSign ->
                DomainManualSigning(
                    approverEmail = manualSign.approverEmail,
                    approverName = manualSign.approverName,
                    uploadedBy = manualSign.uploadedBy,
                    signerVersionId = manualSign.signerVersionId
                )
            },
            ownerFirstName = it.ownerFirstName,
            deliveryMode = it.deliveryMode,
            language = it.language.getOrDefault(""),
            resetFailedAttempts = it.resetFailedAttempts,
            isAgreed = it.isAgreed,
        )
    }
