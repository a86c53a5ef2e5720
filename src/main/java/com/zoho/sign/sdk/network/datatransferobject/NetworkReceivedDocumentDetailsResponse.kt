/*
 * Turns the parsed list of received signing requests into two shapes: database entities for
 * storage and domain models for the rest of the SDK. Both extension functions walk the same tree
 * in the same order. They visit each request, then its optional single document and signer
 * setting, then its lists of documents, sign IDs, actions (with fields, dropdown values,
 * sub-fields and manual sign data), attachments and allowed cloud providers. Neither function
 * keeps state; each call builds new objects from the response. The two paths differ in detail: the
 * domain path turns null actionType, recipientName and actionStatus into empty strings, routes
 * more field strings through getOrDefault, and carries maxFieldLength, myRequestHostId and
 * iconUrl, which the database path does not copy.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.sign.sdk.database.DatabaseAttachment
import com.zoho.sign.sdk.database.DatabaseAttachmentPage
import com.zoho.sign.sdk.database.DatabaseManualSign
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainAttachmentPage
import com.zoho.sign.sdk.network.domainmodel.DomainDocument
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentPage
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainManualSigning
import com.zoho.sign.sdk.network.domainmodel.DomainRequestAllowedCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainSignId
import com.zoho.sign.sdk.network.domainmodel.DomainSignerSetting
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.network.domainmodel.DomainVisibilityCriteria
import com.zoho.sign.sdk.profile.entity.DatabaseAction
import com.zoho.sign.sdk.profile.entity.DatabaseDocument
import com.zoho.sign.sdk.profile.entity.DatabaseDocumentPage
import com.zoho.sign.sdk.profile.entity.DatabaseDropDownValue
import com.zoho.sign.sdk.profile.entity.DatabaseField
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.profile.entity.DatabaseRequestAllowedCloudProvider
import com.zoho.sign.sdk.profile.entity.DatabaseSignId
import com.zoho.sign.sdk.profile.entity.DatabaseSignerSetting
import com.zoho.sign.sdk.profile.entity.DatabaseSubField
import com.zoho.sign.sdk.profile.entity.DatabaseTextFieldProperty
import com.zoho.sign.sdk.profile.entity.DatabaseValidation
import com.zoho.sign.sdk.profile.entity.DatabaseVisibilityCriteria

@Keep
data class NetworkReceivedDocumentDetailsResponse(
    @SerializedName("received_requests")
    val documentDetailsList: List<NetworkDocumentDetails> = arrayListOf()
) : NetworkSignSDKApiResponse()

/**
 * Builds one DatabaseReceivedDocumentDetails per entry, in response order, so an empty
 * documentDetailsList gives an empty result. Most scalars are copied by matching name, but
 * verifyRecipient goes to isVerifyRecipient and emailReminders to isEmailReminder. Every nested
 * list uses the same guard: null or empty gives a new arrayListOf(), and otherwise each element is
 * mapped. The contract on isNullOrEmpty lets the else branch treat the list as non-null. As a
 * result the entity never receives null for documentList, signIdList, actions, attachments or
 * allowedCloudProviders. Single objects such as documents and signerSetting use ?.let, so a null
 * source stays null.
 */
internal fun NetworkReceivedDocumentDetailsResponse.asDatabaseModel(): List<DatabaseReceivedDocumentDetails> {
    /**
     * Here `it` is one NetworkDocumentDetails; the page lambdas below also use plain `it` and
     * shadow it, so inside them `it` is a page. Example: two requests, the first with actions =
     * null and the second with three actions whose fields are empty, give two entities. The first
     * has an empty action list, and the second has three DatabaseAction values, each with an empty
     * field list. Each action's language goes through getOrDefault(""), and its manualSign, when
     * present, becomes a DatabaseManualSign with the four approver values.
     */
    return documentDetailsList.map {
        // Several values here differ from asDomainModel. myRequestId goes through
        // getOrDefault(""), while the domain side passes it unchanged.
        DatabaseReceivedDocumentDetails(
            requestId = it.requestId,
            requestTypeId = it.requestTypeId,
            myRequestId = it.myRequestId.getOrDefault(""),
            actionId = it.actionId,
            ownerId = it.ownerId,
            signId = it.signId,
            folderId = it.folderId,
            requestName = it.requestName,
            requestTypeName = it.requestTypeName,
            requesterName = it.requesterName,
            ownerFirstName = it.ownerFirstName,
            ownerLastName = it.ownerLastName,
            folderName = it.folderName,
            orgName = it.orgName,
            requestStatus = it.requestStatus,
            myStatus = it.myStatus,
            requesterEmail = it.requesterEmail,
            ownerEmail = it.ownerEmail,
            recipientEmail = it.recipientEmail,
            createdTime = it.createdTime,
            modifiedTime = it.modifiedTime,
            requestedTime = it.requestedTime,
            signSubmittedTime = it.signSubmittedTime,
            actionTime = it.actionTime,
            actionType = it.actionType,
            verificationType = it.verificationType,
            isHost = it.isHost,
            isSelfSign = it.isSelfSign,
            isInProcess = it.isInProcess,
            isExpired = it.isExpired,
            isExpiring = it.isExpiring,
            isDeleted = it.isDeleted,
            isSequential = it.isSequential,
            isVerifyRecipient = it.verifyRecipient,
            isBlocked = it.isBlocked,
            isEmailReminder = it.emailReminders,
            isSameUser = it.isSameUser,
            isManualSigningAllowed = it.isManualSigningAllowed,
            recipientPhoneNumber = it.recipientPhoneNumber,
            privateNotes = it.privateNotes,
            notes = it.notes,
            description = it.description,
            declineReason = it.declineReason,
            expirationDays = it.expirationDays,
            reminderPeriod = it.reminderPeriod,
            signPercentage = it.signPercentage,
            attachmentSize = it.attachmentSize,
            expireBy = it.expireBy,
            validity = it.validity,
            documents = it.documents?.let {document ->
                with(document){
                    // Inside with(document), unqualified names such as imageString and documentId
                    // read the network document's own properties. A null documents leaves the
                    // entity's documents null; otherwise it becomes exactly one DatabaseDocument.
                    // Its pages list is mapped with no null check, giving one DatabaseDocumentPage
                    // per page in the same order.
                    DatabaseDocument(
                        imageString = imageString,
                        documentName = documentName,
                        documentSize = documentSize,
                        documentOrder = documentOrder,
                        totalPages = totalPages,
                        documentId = documentId,
                        pages = document.pages.map {
                            // The page values are passed by position, so they must keep the
                            // parameter order of the DatabaseDocumentPage constructor. `it` here
                            // is the page, not the enclosing request.
                            DatabaseDocumentPage(
                                it.imageString,
                                it.page,
                                it.isThumbnail
                            )
                        }
                    )
                }
                  },
            signerSetting = it.signerSetting?.let { signerSetting ->
                DatabaseSignerSetting(
                    isRedirectionAllowed = signerSetting.isRedirectionAllowed,
                    isDownloadPdfDisabled = signerSetting.isDownloadPdfDisabled,
                    isGuestSuggestionTooltipAllowed = signerSetting.isGuestSuggestionTooltipAllowed,
                    isSignLaterDisabled = signerSetting.isSignLaterDisabled,
                    isForwardDisabled = signerSetting.isForwardDisabled,
                    isSendEmailDisabled = signerSetting.isSendEmailDisabled
                )
            },
            documentList = if(it.documentList.isNullOrEmpty()) arrayListOf() else it.documentList.map { networkDocument ->
                with(networkDocument){
                    // This is the same conversion as the single documents object, applied to each
                    // documentList entry; here, unqualified pages reads networkDocument.pages. A
                    // null or empty documentList is replaced by a new empty list before this
                    // block, so the block only runs for entries that exist.
                    DatabaseDocument(
                        imageString = imageString,
                        documentName = documentName,
                        documentSize = documentSize,
                        documentOrder = documentOrder,
                        totalPages = totalPages,
                        documentId = documentId,
                        pages = pages.map { networkPage ->
                            DatabaseDocumentPage(
                                networkPage.imageString,
                                networkPage.page,
                                networkPage.isThumbnail
                            )
                        }
                    )
                } },
            signIdList = if(it.signIdList.isNullOrEmpty()) arrayListOf() else it.signIdList.map { networkSignId ->
                DatabaseSignId(
                    signId = networkSignId.signId,
                    inPersonName = networkSignId.inPersonName,
                    inPersonEmail = networkSignId.inPersonEmail,
                    myHostSignStatus = networkSignId.myHostSignStatus,
                    privateNotes = networkSignId.privateNotes
                ) },
            actions = if(it.actions.isNullOrEmpty())  arrayListOf() else it.actions.map { networkAction ->
                DatabaseAction(
                    verifyRecipient = networkAction.verifyRecipient,
                    actionType = networkAction.actionType,
                    recipientEmail = networkAction.recipientEmail,
                    requestStatus = networkAction.requestStatus,
                    sendCompletedDocument = networkAction.sendCompletedDocument,
                    allowSigning = networkAction.allowSigning,
                    recipientPhoneNumber = networkAction.recipientPhoneNumber,
                    isBulk = networkAction.isBulk,
                    actionId = networkAction.actionId,
                    requestId = networkAction.requestId,
                    isBlocked = networkAction.isBlocked,
                    isRevoked = networkAction.isRevoked,
                    isEmbedded = networkAction.isEmbedded,
                    signingOrder = networkAction.signingOrder,
                    recipientName = networkAction.recipientName,
                    actionStatus = networkAction.actionStatus,
                    recipientCountryCode = networkAction.recipientCountryCode,
                    recipientCountryCodeISO = networkAction.recipientCountryCodeISO,
                    privateNotes = networkAction.privateNotes,
                    privateMessage = networkAction.privateMessage,
                    verificationType = networkAction.verificationType,
                    verificationCode = networkAction.verificationCode,
                    inPersonName = networkAction.inPersonName,
                    inPersonEmail = networkAction.inPersonEmail,
                    isHost = networkAction.isHost,
                    role = networkAction.role,
                    fields = if(networkAction.fields.isNullOrEmpty())  arrayListOf() else networkAction.fields.map { networkField ->
                        with(networkField){
                            // Within with(networkField), unqualified names read the field's own
                            // properties. So documentId and actionId here are the field's values,
                            // not those of the enclosing action or request, and isReadOnly is the
                            // field's flag, while networkProperty.isReadOnly below belongs to the
                            // text property. textFieldProperty, validation and visibilityCriteria
                            // stay null when absent. dropdownValues and subFields are mapped
                            // directly, one entity per element in order. The database text
                            // property gets no maxFieldLength, and field strings are copied as
                            // they arrive, without the getOrDefault calls the domain conversion
                            // applies.
                            DatabaseField(
                                fieldId = fieldId,
                                fieldTypeId = fieldTypeId,
                                fieldName = fieldName,
                                fieldTypeName = fieldTypeName,
                                fieldCategory = fieldCategory,
                                fieldLabel = fieldLabel,
                                documentId = documentId,
                                actionId = actionId,
                                isMandatory = isMandatory,
                                pageNumber = pageNumber,
                                xValue = xValue,
                                yValue = yValue,
                                xCoordinate = xCoordinate,
                                yCoordinate = yCoordinate,
                                width = width,
                                height = height,
                                absoluteWidth = absoluteWidth,
                                absoluteHeight = absoluteHeight,
                                descriptionToolTip = descriptionToolTip,
                                defaultValue = defaultValue,
                                isReadOnly = isReadOnly,
                                fieldValue = fieldValue,
                                dateFormat = dateFormat,
                                nameFormat = nameFormat,
                                isDraggable = isDraggable,
                                isResizable = isResizable,
                                textFieldProperty = textFieldProperty?.let { networkProperty ->
                                    DatabaseTextFieldProperty(
                                        isItalic = networkProperty.isItalic,
                                        fontColor = networkProperty.fontColor,
                                        fontSize = networkProperty.fontSize,
                                        isReadOnly = networkProperty.isReadOnly,
                                        isBold = networkProperty.isBold,
                                        font = networkProperty.font,
                                        isFixedWidth = networkProperty.isFixedWidth,
                                        isFixedHeight = networkProperty.isFixedHeight,
                                    )
                                },
                                dropdownValues = dropdownValues.map { networkDropDownValue ->
                                    DatabaseDropDownValue(
                                        id = networkDropDownValue.id,
                                        dropdownValueId = networkDropDownValue.dropdownValueId,
                                        dropdownOrder = networkDropDownValue.dropdownOrder,
                                        dropdownValue = networkDropDownValue.dropdownValue,
                                        isDeleted = networkDropDownValue.isDeleted
                                    )
                                },
                                subFields = subFields.map { networkSubField ->
                                    DatabaseSubField(
                                        xValue = networkSubField.xValue,
                                        yValue = networkSubField.yValue,
                                        width = networkSubField.width,
                                        height = networkSubField.height,
                                        pageNo = networkSubField.pageNo,
                                        subFieldName = networkSubField.subFieldName,
                                        subFieldId = networkSubField.subFieldId,
                                        isDeleted = networkSubField.isDeleted,
                                        defaultValue = networkSubField.defaultValue,
                                        id = networkSubField.id
                                    )
                                },
                                validation = networkField.validation?.let { networkValidation ->
                                    DatabaseValidation(
                                        validationType = networkValidation.validationType,
                                        validationRegex = networkValidation.validationRegex,
                                        validationErrorMessage = networkValidation.validationErrorMessage
                                    )
                                },
                                reason = networkField.reason,
                                visibilityCriteria = networkField.visibilityCriteria?.let { networkVisibility ->
                                    DatabaseVisibilityCriteria(
                                        action = networkVisibility.action,
                                        conditionType = networkVisibility.conditionType
                                    )
                                },
                            )
                        }
                    },
                    manualSign = networkAction.manualSign?.let { networkManualSign ->
                        DatabaseManualSign(
                            approverEmail = networkManualSign.approverEmail,
                            approverName = networkManualSign.approverName,
                            uploadedBy = networkManualSign.uploadedBy,
                            signerVersionId = networkManualSign.signerVersionId
                        )
                    },
                    deliveryMode = networkAction.deliveryMode,
                    language = networkAction.language.getOrDefault(""),
                    isAgreed = networkAction.isAgreed,
                    resetFailedAttempts = networkAction.resetFailedAttempts,
                )
            },
            attachments = if(it.attachments.isNullOrEmpty())  arrayListOf() else it.attachments.map { networkAttachment ->
                DatabaseAttachment(
                    attachmentId = networkAttachment.attachmentId,
                    attachmentName = networkAttachment.attachmentName,
                    fieldId = networkAttachment.fieldId,
                    totalPages = networkAttachment.totalPages,
                    attachmentSize = networkAttachment.attachmentSize,
                    pages = networkAttachment.pages.map { networkAttachmentPage ->
                        DatabaseAttachmentPage(
                            networkAttachmentPage.imageString,
                            networkAttachmentPage.page,
                            networkAttachmentPage.isThumbnail
                        )
                    }
                )
            },
            allowedCloudProviders = if(it.allowedCloudProviders.isNullOrEmpty())  arrayListOf() else it.allowedCloudProviders.map { networkRequestAllowedCloudProvider ->
                DatabaseRequestAllowedCloudProvider(
                    certType = networkRequestAllowedCloudProvider.certType,
                    allowRemoteSigners = networkRequestAllowedCloudProvider.allowRemoteSigners,
                    cloudProviderName = networkRequestAllowedCloudProvider.cloudProviderName,
                    cloudProviderId = networkRequestAllowedCloudProvider.cloudProviderId,
                    allowOrgUsers = networkRequestAllowedCloudProvider.allowOrgUsers
                )
            },
        )
    }
}

/**
 * Walks the same tree as asDatabaseModel and produces DomainDocumentDetails in response order. It
 * uses the same null-or-empty-to-new-list guard for every nested list and ?.let for single
 * objects. It also carries values the database path drops: myRequestHostId on each sign ID,
 * maxFieldLength on text properties and iconUrl on cloud providers. The manual sign data goes to
 * the manualSigning parameter as a DomainManualSigning. Both conversions read the same
 * NetworkDocumentDetails, so a change to one usually needs a matching change to the other.
 */
internal fun NetworkReceivedDocumentDetailsResponse.asDomainModel(): List<DomainDocumentDetails> {
    // Example: a single request whose only action has actionType null and recipientName "A" yields
    // one DomainDocumentDetails. Its action has actionType "" and recipientName "A", because the
    // ?: operator below replaces only the null. Through asDatabaseModel, the same actionType
    // reaches DatabaseAction unchanged.
    return documentDetailsList.map {
        // myRequestId is passed unchanged here, unlike the getOrDefault("") used when storing.
        DomainDocumentDetails(
            requestId = it.requestId,
            requestTypeId = it.requestTypeId,
            myRequestId = it.myRequestId,
            actionId = it.actionId,
            ownerId = it.ownerId,
            signId = it.signId,
            folderId = it.folderId,
            requestName = it.requestName,
            requestTypeName = it.requestTypeName,
            requesterName = it.requesterName,
            ownerFirstName = it.ownerFirstName,
            ownerLastName = it.ownerLastName,
            folderName = it.folderName,
            orgName = it.orgName,
            requestStatus = it.requestStatus,
            myStatus = it.myStatus,
            requesterEmail = it.requesterEmail,
            ownerEmail = it.ownerEmail,
            recipientEmail = it.recipientEmail,
            createdTime = it.createdTime,
            modifiedTime = it.modifiedTime,
            requestedTime = it.requestedTime,
            signSubmittedTime = it.signSubmittedTime,
            actionTime = it.actionTime,
            actionType = it.actionType,
            verificationType = it.verificationType,
            isHost = it.isHost,
            isSelfSign = it.isSelfSign,
            isInProcess = it.isInProcess,
            isExpired = it.isExpired,
            isExpiring = it.isExpiring,
            isDeleted = it.isDeleted,
            isSequential = it.isSequential,
            isVerifyRecipient = it.verifyRecipient,
            isBlocked = it.isBlocked,
            isEmailReminder = it.emailReminders,
            isSameUser = it.isSameUser,
            isManualSigningAllowed = it.isManualSigningAllowed,
            recipientPhoneNumber = it.recipientPhoneNumber,
            privateNotes = it.privateNotes,
            notes = it.notes,
            description = it.description,
            declineReason = it.declineReason,
            expirationDays = it.expirationDays,
            reminderPeriod = it.reminderPeriod,
            signPercentage = it.signPercentage,
            attachmentSize = it.attachmentSize,
            expireBy = it.expireBy,
            validity = it.validity,
            documents = it.documents?.let {document ->
                with(document){
                    // Mirrors the database document conversion. with(document) makes unqualified
                    // names read the network document, a null documents gives a null domain
                    // document, and pages map one to one in order.
                    DomainDocument(
                        imageString = imageString,
                        documentName = documentName,
                        documentSize = documentSize,
                        documentOrder = documentOrder,
                        totalPages = totalPages,
                        documentId = documentId,
                        pages = document.pages.map {
                            // These are positional arguments again, so they follow the parameter
                            // order of DomainDocumentPage; `it` here is the page.
                            DomainDocumentPage(
                                it.imageString,
                                it.page,
                                it.isThumbnail
                            )
                        }
                    )
                }
            },
            signerSetting = it.signerSetting?.let { signerSetting ->
                DomainSignerSetting(
                    isRedirectionAllowed = signerSetting.isRedirectionAllowed,
                    isDownloadPdfDisabled = signerSetting.isDownloadPdfDisabled,
                    isGuestSuggestionTooltipAllowed = signerSetting.isGuestSuggestionTooltipAllowed,
                    isSignLaterDisabled = signerSetting.isSignLaterDisabled,
                    isForwardDisabled = signerSetting.isForwardDisabled,
                    isSendEmailDisabled = signerSetting.isSendEmailDisabled
                )
            },
            documentList = if(it.documentList.isNullOrEmpty()) arrayListOf() else it.documentList.map { networkDocument ->
                with(networkDocument){
                    // Each documentList entry becomes a DomainDocument with its pages mapped in
                    // order, and unqualified pages reads networkDocument.pages. A null or empty
                    // documentList never reaches this block, because the guard above substitutes a
                    // new empty list.
                    DomainDocument(
                        imageString = imageString,
                        documentName = documentName,
                        documentSize = documentSize,
                        documentOrder = documentOrder,
                        totalPages = totalPages,
                        documentId = documentId,
                        pages = pages.map { networkPage ->
                            DomainDocumentPage(
                                networkPage.imageString,
                                networkPage.page,
                                networkPage.isThumbnail
                            )
                        }
                    )
                } },
            signIdList = if(it.signIdList.isNullOrEmpty()) arrayListOf() else it.signIdList.map { networkSignId ->
                DomainSignId(
                    signId = networkSignId.signId,
                    inPersonName = networkSignId.inPersonName,
                    inPersonEmail = networkSignId.inPersonEmail,
                    myHostSignStatus = networkSignId.myHostSignStatus,
                    myRequestHostId = networkSignId.myRequestHostId,
                    privateNotes = networkSignId.privateNotes
                ) },
            actions = if(it.actions.isNullOrEmpty())  arrayListOf() else it.actions.map { networkAction ->
                DomainAction(
                    verifyRecipient = networkAction.verifyRecipient,
                    actionType = networkAction.actionType ?: "",
                    recipientEmail = networkAction.recipientEmail,
                    requestStatus = networkAction.requestStatus,
                    sendCompletedDocument = networkAction.sendCompletedDocument,
                    allowSigning = networkAction.allowSigning,
                    recipientPhoneNumber = networkAction.recipientPhoneNumber,
                    isBulk = networkAction.isBulk,
                    actionId = networkAction.actionId,
                    requestId = networkAction.requestId,
                    isBlocked = networkAction.isBlocked,
                    isRevoked = networkAction.isRevoked,
                    isEmbedded = networkAction.isEmbedded,
                    signingOrder = networkAction.signingOrder,
                    recipientName = networkAction.recipientName ?: "",
                    actionStatus = networkAction.actionStatus ?: "",
                    recipientCountryCode = networkAction.recipientCountryCode,
                    recipientCountryCodeISO = networkAction.recipientCountryCodeISO,
                    privateNotes = networkAction.privateNotes,
                    privateMessage = networkAction.privateMessage,
                    verificationType = networkAction.verificationType,
                    verificationCode = networkAction.verificationCode,
                    inPersonName = networkAction.inPersonName,
                    inPersonEmail = networkAction.inPersonEmail,
                    isHost = networkAction.isHost,
                    role = networkAction.role,
                    fields = if(networkAction.fields.isNullOrEmpty())  arrayListOf() else networkAction.fields.map { networkField ->
                        with(networkField){
                            // Unlike DatabaseField, this path sends fieldId, fieldLabel,
                            // defaultValue, fieldValue, dateFormat and each dropdownValue through
                            // getOrDefault("") before they reach the domain model. Other strings,
                            // such as fieldName and nameFormat, are copied as they are.
                            // Unqualified names still read networkField, so documentId and
                            // actionId are the field's own. textFieldProperty, validation and
                            // visibilityCriteria stay null when absent, and the domain text
                            // property also receives maxFieldLength.
                            DomainField(
                                fieldId = fieldId.getOrDefault(""),
                                fieldTypeId = fieldTypeId,
                                fieldName = fieldName,
                                fieldTypeName = fieldTypeName,
                                fieldCategory = fieldCategory,
                                fieldLabel = fieldLabel.getOrDefault(""),
                                documentId = documentId,
                                actionId = actionId,
                                isMandatory = isMandatory,
                                pageNumber = pageNumber,
                                xValue = xValue,
                                yValue = yValue,
                                xCoordinate = xCoordinate,
                                yCoordinate = yCoordinate,
                                width = width,
                                height = height,
                                absoluteWidth = absoluteWidth,
                                absoluteHeight = absoluteHeight,
                                descriptionToolTip = descriptionToolTip,
                                defaultValue = defaultValue.getOrDefault(""),
                                isReadOnly = isReadOnly,
                                fieldValue = fieldValue.getOrDefault(""),
                                dateFormat = dateFormat.getOrDefault(""),
                                nameFormat = nameFormat,
                                isDraggable = isDraggable,
                                isResizable = isResizable,
                                textFieldProperty = textFieldProperty?.let { networkProperty ->
                                    DomainTextFieldProperty(
                                        isItalic = networkProperty.isItalic,
                                        fontColor = networkProperty.fontColor,
                                        fontSize = networkProperty.fontSize,
                                        isReadOnly = networkProperty.isReadOnly,
                                        isBold = networkProperty.isBold,
                                        font = networkProperty.font,
                                        isFixedWidth = networkProperty.isFixedWidth,
                                        isFixedHeight = networkProperty.isFixedHeight,
                                        maxFieldLength = networkProperty.maxFieldLength
                                    )
                                },
                                dropdownValues = dropdownValues.map { networkDropDownValue ->
                                    DomainDropDownValue(
                                        id = networkDropDownValue.id,
                                        dropdownValueId = networkDropDownValue.dropdownValueId,
                                        dropdownOrder = networkDropDownValue.dropdownOrder,
                                        dropdownValue = networkDropDownValue.dropdownValue.getOrDefault(""),
                                        isDeleted = networkDropDownValue.isDeleted
                                    )
                                },
                                subFields = subFields.map { networkSubField ->
                                    DomainSubField(
                                        xValue = networkSubField.xValue,
                                        yValue = networkSubField.yValue,
                                        width = networkSubField.width,
                                        height = networkSubField.height,
                                        pageNo = networkSubField.pageNo,
                                        subFieldName = networkSubField.subFieldName,
                                        subFieldId = networkSubField.subFieldId,
                                        isDeleted = networkSubField.isDeleted,
                                        defaultValue = networkSubField.defaultValue,
                                        id = networkSubField.id
                                    )
                                },
                                validation = networkField.validation?.let { networkValidation ->
                                    DomainValidation(
                                        validationType = networkValidation.validationType,
                                        validationRegex = networkValidation.validationRegex,
                                        validationErrorMessage = networkValidation.validationErrorMessage
                                    )
                                },
                                reason = networkField.reason,
                                visibilityCriteria = networkField.visibilityCriteria?.let { networkVisibility ->
                                    DomainVisibilityCriteria(
                                        action = networkVisibility.action,
                                        conditionType = networkVisibility.conditionType
                                    )
                                },
                            )
                        }
                    },
                    manualSigning = networkAction.manualSign?.let { networkManualSign ->
                        DomainManualSigning(
                            approverEmail = networkManualSign.approverEmail,
                            approverName = networkManualSign.approverName,
                            uploadedBy = networkManualSign.uploadedBy,
                            signerVersionId = networkManualSign.signerVersionId
                        )
                    },
                    deliveryMode = networkAction.deliveryMode,
                    language= networkAction.language.getOrDefault(""),
                    resetFailedAttempts = networkAction.resetFailedAttempts,
                    isAgreed = networkAction.isAgreed
                )
            },
            attachments = if(it.attachments.isNullOrEmpty())  arrayListOf() else it.attachments.map { networkAttachment ->
                DomainAttachment(
                    attachmentId = networkAttachment.attachmentId,
                    attachmentName = networkAttachment.attachmentName,
                    fieldId = networkAttachment.fieldId,
                    totalPages = networkAttachment.totalPages,
                    attachmentSize = networkAttachment.attachmentSize,
                    pages = networkAttachment.pages.map { networkAttachmentPage ->
                        DomainAttachmentPage(
                            networkAttachmentPage.imageString,
                            networkAttachmentPage.page,
                            networkAttachmentPage.isThumbnail
                        )
                    }
                )
            },
            allowedCloudProviders = if(it.allowedCloudProviders.isNullOrEmpty())  arrayListOf() else it.allowedCloudProviders.map { networkRequestAllowedCloudProvider ->
                DomainRequestAllowedCloudProvider(
                    certType = networkRequestAllowedCloudProvider.certType,
                    allowRemoteSigners = networkRequestAllowedCloudProvider.allowRemoteSigners,
                    cloudProviderName = networkRequestAllowedCloudProvider.cloudProviderName,
                    cloudProviderId = networkRequestAllowedCloudProvider.cloudProviderId,
                    allowOrgUsers = networkRequestAllowedCloudProvider.allowOrgUsers,
                    iconUrl = networkRequestAllowedCloudProvider.iconUrl
                )
            }
        )
    }
}
