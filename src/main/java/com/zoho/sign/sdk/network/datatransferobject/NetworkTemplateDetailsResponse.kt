/*
 * Reads a template-details API response and turns it into the domain model. Gson fills
 * NetworkTemplateDetailsResponse from the templates key. asDomainModel then walks the
 * NetworkTemplate in three passes: actions become DomainAction objects with their fields,
 * documentFields become a second DomainAction list, and documentList becomes DomainDocument
 * objects with their pages. Each pass builds fresh ArrayLists, copies values across and keeps
 * input order. Nested nullable objects such as text properties, validation and visibility criteria
 * stay null when absent. The three lists and the template's scalar values are then assembled into
 * one DomainTemplateDetails.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.network.domainmodel.DomainDocument
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentPage
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainManualSigning
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.network.domainmodel.DomainVisibilityCriteria

@Keep
data class NetworkTemplateDetailsResponse(
    @Expose
    @SerializedName("templates")
    val templateDetails: NetworkTemplate? = null
) : NetworkSignSDKApiResponse()

/**
 * Builds a DomainTemplateDetails from this response. templateDetails must be non-null, because the
 * !! below throws a NullPointerException otherwise, before any list is built. Nothing here
 * modifies the response, and every list in the result is newly built, so changing the domain lists
 * does not touch the network lists.
 */
@Suppress("SpellCheckingInspection")
fun NetworkTemplateDetailsResponse.asDomainModel(): DomainTemplateDetails {
    /**
     * run is called on the response, so templateDetails below reads this.templateDetails. The
     * value of run is its last expression, the DomainTemplateDetails built at the end, and that is
     * what the function returns.
     */
    return run {
        // Filled by the first pass with one entry per element of templateDetails.actions, in the
        // same order, and passed on as DomainTemplateDetails.actions.
        val domainActions: ArrayList<DomainAction> = arrayListOf()
        // Filled by the second pass from templateDetails.documentFields and passed on as
        // DomainTemplateDetails.documentFields. For example, a template with 2 actions and 3
        // documentFields entries gives 2 elements in domainActions and 3 here.
        val noFieldsForCCAndSigner: ArrayList<DomainAction> = arrayListOf()
        // onEach is used only for its side effect, and the list it returns is ignored. The !! here
        // also smart-casts templateDetails, so the later reads of documentFields and documentList
        // need no further null check.
        templateDetails!!.actions.onEach { action ->
            val fields = action.fields?.let { fields ->
                val list = arrayListOf<DomainField>()
                // A null fields list falls through to the elvis below, and an empty one skips this
                // block. Either way the action ends up with an empty field list.
                if (fields.isNotEmpty()) {
                    // Builds one DomainField per network field, in input order. An action whose
                    // fields are [a, b] gets a list of two DomainFields, a then b.
                    fields.onEach {
                        // Most values are copied as they stand. fieldId, fieldLabel, defaultValue,
                        // fieldValue and dateFormat go through getOrDefault with an empty string
                        // as the fallback. textFieldProperty and validation are rebuilt as domain
                        // types, and each stays null when the network value is null.
                        list.add(
                            DomainField(
                                fieldId = it.fieldId.getOrDefault(""),
                                fieldTypeId = it.fieldTypeId,
                                fieldName = it.fieldName,
                                fieldTypeName = it.fieldTypeName,
                                fieldCategory = it.fieldCategory,
                                fieldLabel = it.fieldLabel.getOrDefault(""),
                                documentId = it.documentId,
                                actionId = it.actionId,
                                isMandatory = it.isMandatory,
                                pageNumber = it.pageNumber,
                                xValue = it.xValue,
                                yValue = it.yValue,
                                xCoordinate = it.xCoordinate,
                                yCoordinate = it.yCoordinate,
                                width = it.width,
                                height = it.height,
                                absoluteWidth = it.absoluteWidth,
                                absoluteHeight = it.absoluteHeight,
                                descriptionToolTip = it.descriptionToolTip,
                                defaultValue = it.defaultValue.getOrDefault(""),
                                isReadOnly = it.isReadOnly,
                                fieldValue = it.fieldValue.getOrDefault(""),
                                dateFormat = it.dateFormat.getOrDefault(""),
                                nameFormat = it.nameFormat,
                                amount = it.amount,
                                paymentFormId = it.paymentFormId,
                                paymentOwnerId = it.paymentOwnerId,
                                isPaid = it.isPaid,
                                isDraggable = it.isDraggable,
                                isResizable = it.isResizable,
                                textFieldProperty = it.textFieldProperty?.let { textProperty ->
                                    DomainTextFieldProperty(
                                        isItalic = textProperty.isItalic,
                                        fontColor = textProperty.fontColor,
                                        fontSize = textProperty.fontSize,
                                        isReadOnly = textProperty.isReadOnly,
                                        isBold = textProperty.isBold,
                                        font = textProperty.font,
                                        isFixedWidth = textProperty.isFixedWidth,
                                        isFixedHeight = textProperty.isFixedHeight,
                                        maxFieldLength = textProperty.maxFieldLength
                                    )
                                },
                                dropdownValues = it.dropdownValues.let { dropdownList ->
                                    val list = arrayListOf<DomainDropDownValue>()
                                    // dropdownValues is read without ?., so its declared type is
                                    // non-nullable. Entries are copied in list order and not
                                    // re-sorted by dropdownOrder: values whose dropdownOrder runs
                                    // 2, 1, 3 come out in that same 2, 1, 3 order.
                                    dropdownList.onEach { dropdownValue ->
                                        list.add(
                                            DomainDropDownValue(
                                                id = dropdownValue.id,
                                                dropdownValueId = dropdownValue.dropdownValueId,
                                                dropdownOrder = dropdownValue.dropdownOrder,
                                                dropdownValue = dropdownValue.dropdownValue.getOrDefault(""),
                                                isDeleted = dropdownValue.isDeleted
                                            )
                                        )
                                    }
                                    // The filled list is the value of let and so becomes the
                                    // field's dropdownValues. An empty source gives an empty list.
                                    list
                                },
                                subFields = it.subFields.let { subFieldList ->
                                    val list = arrayListOf<DomainSubField>()
                                    // subFields is also read without a null check. Each sub-field
                                    // is copied value for value into a DomainSubField, keeping
                                    // input order, so two sub-fields give two DomainSubFields.
                                    subFieldList.onEach { subField ->
                                        list.add(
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
                                        )
                                    }
                                    // Returned from let as the field's subFields.
                                    list
                                },
                                validation = it.validation?.let { validation ->
                                    DomainValidation(
                                        validationType = validation.validationType,
                                        validationRegex = validation.validationRegex,
                                        validationErrorMessage = validation.validationErrorMessage
                                    )
                                },
                                reason = it.reason,
                                currencyCode = it.currencyCode,
                                orgId = it.orgId,
                                visibilityCriteria = it.visibilityCriteria?.let {
                                    // Inside this let, it refers to the visibility criteria and
                                    // not the outer network field, so action and conditionType
                                    // come from the criteria object. A null visibilityCriteria
                                    // leaves the domain value null.
                                    DomainVisibilityCriteria(
                                        action = it.action,
                                        conditionType = it.conditionType
                                    )
                                }
                            )
                        )
                    }
                }
                // Returned from let as the action's field list. When action.fields is null, let is
                // skipped and the elvis gives an empty ArrayList instead, so the fields passed to
                // DomainAction are never null.
                list
            } ?: arrayListOf()

            // For a host action the roles swap. recipientEmail and recipientName come from the
            // in-person email and name, while inPersonName and inPersonEmail take the recipient's name and
            // email. For any other action both host fields are null and the recipient values are
            // used directly.
            domainActions.add(
                DomainAction(
                    verifyRecipient = action.verifyRecipient,
                    actionType = action.actionType ?: "",
                    recipientEmail = if (action.isHost) action.inPersonEmail else action.recipientEmail,
                    requestStatus = action.requestStatus,
                    sendCompletedDocument = action.sendCompletedDocument,
                    allowSigning = action.allowSigning,
                    recipientPhoneNumber = action.recipientPhoneNumber,
                    isBulk = action.isBulk,
                    actionId = action.actionId,
                    requestId = action.requestId,
                    isBlocked = action.isBlocked,
                    isRevoked = action.isRevoked,
                    isEmbedded = action.isEmbedded,
                    signingOrder = action.signingOrder,
                    recipientName = if (action.isHost) action.inPersonName ?: "" else action.recipientName ?: "",
                    actionStatus = action.actionStatus ?: "",
                    recipientCountryCode = action.recipientCountryCode,
                    recipientCountryCodeISO = action.recipientCountryCodeISO,
                    privateNotes = action.privateNotes,
                    privateMessage = action.privateMessage,
                    verificationType = action.verificationType,
                    verificationCode = action.verificationCode,
                    inPersonName = if (action.isHost) action.recipientName else null,
                    inPersonEmail = if (action.isHost) action.recipientEmail else null,
                    isHost = action.isHost,
                    role = action.role,
                    manualSigning = action.manualSign?.let {
                        // A null manualSign gives a null manualSigning.
                        DomainManualSigning(
                            approverEmail = it.approverEmail,
                            approverName = it.approverName,
                            uploadedBy = it.uploadedBy,
                            signerVersionId = it.signerVersionId
                        )
                    },
                    deliveryMode = action.deliveryMode,
                    language = action.language.getOrDefault(""),
                    resetFailedAttempts = action.resetFailedAttempts,
                    fields = fields,
                    isAgreed =  action.isAgreed
                )
            )
        }

        // Second pass: each documentFields entry is mapped in order. The index that onEachIndexed
        // supplies is discarded, so this behaves like onEach, and its return value is ignored as
        // well.
        templateDetails.documentFields.onEachIndexed { _, action ->
            val fields = action.fields?.let { fields ->
                val list = arrayListOf<DomainField>()
                // Null and empty field lists are handled as in the actions pass, and both give an
                // empty field list for this entry.
                if (fields.isNotEmpty()) {
                    // Builds one DomainField per network field in input order, so a documentFields
                    // entry with three fields gets three DomainFields.
                    fields.onEach {
                        // getOrDefault uses the same empty-string fallbacks as the actions pass
                        // for id, label, default value, value and date format. Draggable and
                        // resizable flags are copied directly.
                        list.add(
                            DomainField(
                                fieldId = it.fieldId.getOrDefault(""),
                                fieldTypeId = it.fieldTypeId,
                                fieldName = it.fieldName,
                                fieldTypeName = it.fieldTypeName,
                                fieldCategory = it.fieldCategory,
                                fieldLabel = it.fieldLabel.getOrDefault(""),
                                documentId = it.documentId,
                                actionId = it.actionId,
                                isMandatory = it.isMandatory,
                                pageNumber = it.pageNumber,
                                xValue = it.xValue,
                                yValue = it.yValue,
                                xCoordinate = it.xCoordinate,
                                yCoordinate = it.yCoordinate,
                                width = it.width,
                                height = it.height,
                                absoluteWidth = it.absoluteWidth,
                                absoluteHeight = it.absoluteHeight,
                                descriptionToolTip = it.descriptionToolTip,
                                defaultValue = it.defaultValue.getOrDefault(""),
                                isReadOnly = it.isReadOnly,
                                fieldValue = it.fieldValue.getOrDefault(""),
                                dateFormat = it.dateFormat.getOrDefault(""),
                                nameFormat = it.nameFormat,
                                isDraggable = it.isDraggable,
                                isResizable = it.isResizable,
                                textFieldProperty = it.textFieldProperty?.let { textProperty ->
                                    DomainTextFieldProperty(
                                        isItalic = textProperty.isItalic,
                                        fontColor = textProperty.fontColor,
                                        fontSize = textProperty.fontSize,
                                        isReadOnly = textProperty.isReadOnly,
                                        isBold = textProperty.isBold,
                                        font = textProperty.font,
                                        isFixedWidth = textProperty.isFixedWidth,
                                        isFixedHeight = textProperty.isFixedHeight,
                                        maxFieldLength = textProperty.maxFieldLength
                                    )
                                },
                                dropdownValues = it.dropdownValues.let { dropdownList ->
                                    val list = arrayListOf<DomainDropDownValue>()
                                    // Dropdown values are copied in input order, with no sorting
                                    // by dropdownOrder. An empty source gives an empty list.
                                    dropdownList.onEach { dropdownValue ->
                                        list.add(
                                            DomainDropDownValue(
                                                id = dropdownValue.id,
                                                dropdownValueId = dropdownValue.dropdownValueId,
                                                dropdownOrder = dropdownValue.dropdownOrder,
                                                dropdownValue = dropdownValue.dropdownValue.getOrDefault(""),
                                                isDeleted = dropdownValue.isDeleted
                                            )
                                        )
                                    }
                                    // Becomes the field's dropdownValues.
                                    list
                                },
                                subFields = it.subFields.let { subFieldList ->
                                    val list = arrayListOf<DomainSubField>()
                                    // Sub-fields are copied one for one in input order.
                                    subFieldList.onEach { subField ->
                                        list.add(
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
                                        )
                                    }
                                    // Becomes the field's subFields.
                                    list
                                },
                                validation = it.validation?.let { validation ->
                                    DomainValidation(
                                        validationType = validation.validationType,
                                        validationRegex = validation.validationRegex,
                                        validationErrorMessage = validation.validationErrorMessage
                                    )
                                },
                                reason = it.reason,
                                visibilityCriteria = it.visibilityCriteria?.let {
                                    // Here too, it is the visibility criteria object and shadows
                                    // the outer field. A null criteria stays null.
                                    DomainVisibilityCriteria(
                                        action = it.action,
                                        conditionType = it.conditionType
                                    )
                                }
                            )
                        )
                    }
                }
                // Becomes the entry's fields. A null action.fields falls to the elvis and gives an
                // empty list.
                list
            } ?: arrayListOf()

            // Unlike the loop over actions, this mapping never swaps on isHost. recipientEmail is
            // always the recipient email, and inPersonName and inPersonEmail always come from the
            // in-person fields. isAgreed is not passed here. The fields built above also leave out
            // amount, payment, currency and orgId values, so those keep their constructor
            // defaults.
            noFieldsForCCAndSigner.add(
                DomainAction(
                    verifyRecipient = action.verifyRecipient,
                    actionType = action.actionType ?: "",
                    recipientEmail = action.recipientEmail,
                    requestStatus = action.requestStatus,
                    sendCompletedDocument = action.sendCompletedDocument,
                    allowSigning = action.allowSigning,
                    recipientPhoneNumber = action.recipientPhoneNumber,
                    isBulk = action.isBulk,
                    actionId = action.actionId,
                    requestId = action.requestId,
                    isBlocked = action.isBlocked,
                    isRevoked = action.isRevoked,
                    isEmbedded = action.isEmbedded,
                    signingOrder = action.signingOrder,
                    recipientName = action.recipientName ?: "",
                    actionStatus = action.actionStatus ?: "",
                    recipientCountryCode = action.recipientCountryCode,
                    recipientCountryCodeISO = action.recipientCountryCodeISO,
                    privateNotes = action.privateNotes,
                    privateMessage = action.privateMessage,
                    verificationType = action.verificationType,
                    verificationCode = action.verificationCode,
                    inPersonName = action.inPersonName,
                    inPersonEmail = action.inPersonEmail,
                    isHost = action.isHost,
                    role = action.role,
                    manualSigning = action.manualSign?.let {
                        // A null manualSign gives a null manualSigning, as in the actions
                        // loop.
                        DomainManualSigning(
                            approverEmail = it.approverEmail,
                            approverName = it.approverName,
                            uploadedBy = it.uploadedBy,
                            signerVersionId = it.signerVersionId
                        )
                    },
                    deliveryMode = action.deliveryMode,
                    language = action.language.getOrDefault(""),
                    resetFailedAttempts = action.resetFailedAttempts,
                    fields = fields
                )
            )
        }

        // Third pass: collects one DomainDocument per entry of documentList, which Gson reads from
        // the document_ids key, and passes it on as DomainTemplateDetails.documentList.
        val domainDocuments: ArrayList<DomainDocument> = arrayListOf()
        // Document name, size, order, total pages, id and imageString are copied directly, and
        // only pages is rebuilt into domain objects. Input order is kept.
        templateDetails.documentList.onEach { document ->
            domainDocuments.add(
                DomainDocument(
                    documentName = document.documentName,
                    documentSize = document.documentSize,
                    documentOrder = document.documentOrder,
                    totalPages = document.totalPages,
                    documentId = document.documentId,
                    imageString = document.imageString,
                    pages = document.pages.let { pages ->
                        val list = arrayListOf<DomainDocumentPage>()
                        // Each page gives one DomainDocumentPage holding its image string, page
                        // value and thumbnail flag, in input order. A document with 4 pages gives
                        // 4 page objects.
                        pages.onEach { page ->
                            list.add(
                                DomainDocumentPage(
                                    imageString = page.imageString,
                                    page = page.page,
                                    isThumbnail = page.isThumbnail
                                )
                            )
                        }
                        // Returned from let as the document's pages.
                        list
                    }
                )
            )
        }

        // Assembled last, after all three lists are complete. Scalar template values pass through
        // unchanged, including folderName, which is "None" when the JSON leaves it out, and
        // folderId, which may be null. documentFields receives the list from the second pass.
        DomainTemplateDetails(
            ownerEmail = templateDetails.ownerEmail,
            createdTime = templateDetails.createdTime,
            emailReminders = templateDetails.emailReminders,
            notes = templateDetails.notes,
            reminderPeriod = templateDetails.reminderPeriod,
            ownerId = templateDetails.ownerId,
            description = templateDetails.description,
            templateName = templateDetails.templateName,
            modifiedTime = templateDetails.modifiedTime,
            isDeleted = templateDetails.isDeleted,
            expirationDays = templateDetails.expirationDays,
            isSequential = templateDetails.isSequential,
            templateId = templateDetails.templateId,
            requestTypeName = templateDetails.requestTypeName,
            folderName = templateDetails.folderName,
            ownerFirstName = templateDetails.ownerFirstName,
            requestTypeId = templateDetails.requestTypeId,
            ownerLastName = templateDetails.ownerLastName,
            actions = domainActions,
            documentList = domainDocuments,
            documentFields = noFieldsForCCAndSigner,
            folderId = templateDetails.folderId
        )
    }
}
