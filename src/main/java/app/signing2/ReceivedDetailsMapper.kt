/*
 * Converts stored received-document rows into the SDK's domain document-details model, producing
 * one output entry per input row in the same order. Each row is rebuilt field by field. Plain
 * values are copied unchanged. Nested parts are each mapped into their own domain types: the
 * primary document and its pages, extra documents, sign IDs, actions with their fields,
 * attachments and allowed cloud providers. Optional nested objects stay null when absent: the
 * document, signer setting, page lists, text property, validation, visibility criteria and manual
 * signing. Several string values get an empty-string fallback instead. The mapper keeps no state
 * between calls.
 */
package app.signing2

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
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails

/**
 * A stateless singleton that extends a function type, so `ReceivedDetailsMapper(rows)` calls
 * invoke below, and the object itself can be passed wherever a list-to-list mapper is expected.
 */
object ReceivedDetailsMapper : (List<DatabaseReceivedDocumentDetails>) -> List<DomainDocumentDetails> {
    /**
     * The parameter named document holds the whole list of stored rows, not a single document. An
     * empty list yields an empty result, and rows [A, B] give [mapped A, mapped B] in that order.
     */
    override fun invoke(document: List<DatabaseReceivedDocumentDetails>): List<DomainDocumentDetails> {
        // Accumulator filled by the loop below; each call creates a fresh one, so results from
        // separate calls never share a list.
        val details = mutableListOf<DomainDocumentDetails>()
        // Within this lambda `it` is the current stored row. Nested lambdas below rebind `it` to
        // their own element, so each `it.` reads from the innermost item being mapped at that
        // point.
        document.forEach {
            // Exactly one DomainDocumentDetails is added per row; rows are neither filtered nor
            // deduplicated, so two identical rows give two identical entries.
            details.add(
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
                    isVerifyRecipient = it.isVerifyRecipient,
                    isBlocked = it.isBlocked,
                    isEmailReminder = it.isEmailReminder,
                    isSameUser = it.isSameUser,
                    isManualSigningAllowed = it.isManualSigningAllowed,
                    recipientPhoneNumber = it.recipientPhoneNumber,
                    privateNotes = it.privateNotes,
                    notes = it.notes,
                    description = it.description,
                    declineReason = it.declineReason,
                    expirationDays = it.expirationDays,
                    expireBy = it.expireBy,
                    reminderPeriod = it.reminderPeriod,
                    validity = it.validity,
                    signPercentage = it.signPercentage,
                    attachmentSize = it.attachmentSize,
                    documents = it.documents?.let { documents ->
                        DomainDocument(
                            imageString = documents.imageString,
                            documentName = documents.documentName,
                            documentSize = documents.documentSize,
                            documentOrder = documents.documentOrder,
                            totalPages = documents.totalPages,
                            documentId = documents.documentId,
                            pages = if (documents.pages != null) {
                                // Pages are rebuilt only when the stored list exists. A null list
                                // stays null, while an empty list becomes an empty ArrayList, so
                                // "no page data" and "zero pages" remain distinguishable
                                // downstream.
                                val pages = arrayListOf<DomainDocumentPage>()
                                // Here `it` is a stored page, shadowing the outer row; each page
                                // keeps its image string, page number and thumbnail flag, in
                                // stored order.
                                documents.pages?.forEach {
                                    pages.add(
                                        DomainDocumentPage(
                                            imageString = it.imageString,
                                            page = it.page,
                                            isThumbnail = it.isThumbnail
                                        )
                                    )
                                }
                                // The filled list becomes the pages value of the primary
                                // DomainDocument.
                                pages
                            } else null
                        )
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
                    documentList = if (it.documentList.isEmpty()) listOf() else {
                        // The lambda parameter `document` shadows invoke's parameter of the same
                        // name, so in this block it means one entry of documentList, not the input
                        // list. documentList is read without a null check, and for an empty source
                        // both the isEmpty branch and map give an empty list.
                        it.documentList.map { document ->
                            DomainDocument(
                                imageString = document.imageString,
                                documentName = document.documentName,
                                documentSize = document.documentSize,
                                documentOrder = document.documentOrder,
                                totalPages = document.totalPages,
                                documentId = document.documentId,
                                pages = if (document.pages != null) {
                                    // Same null-versus-empty page handling as for the primary
                                    // document: a null page list stays null, an empty one gives an
                                    // empty list.
                                    val pages = arrayListOf<DomainDocumentPage>()
                                    // Here `it` is a page of the current documentList entry, not
                                    // the row.
                                    document.pages?.forEach {
                                        pages.add(
                                            DomainDocumentPage(
                                                imageString = it.imageString,
                                                page = it.page,
                                                isThumbnail = it.isThumbnail
                                            )
                                        )
                                    }
                                    pages
                                } else null
                            )
                        }
                    },
                    signIdList = if (it.signIdList.isEmpty()) listOf() else {
                        // Each sign ID entry is copied one to one; its privateNotes is the entry's
                        // own value, separate from the row-level privateNotes mapped above.
                        it.signIdList.map {
                            DomainSignId(
                                signId = it.signId,
                                inPersonName = it.inPersonName,
                                inPersonEmail = it.inPersonEmail,
                                myHostSignStatus = it.myHostSignStatus,
                                myRequestHostId = it.myRequestHostId,
                                privateNotes = it.privateNotes
                            )
                        }
                    },
                    actions = if (it.actions.isEmpty()) listOf() else {
                        // Actions keep their stored order; nothing here sorts by signingOrder, so
                        // the domain list's order is exactly that of the stored list.
                        it.actions.map {
                            // actionType, recipientName and actionStatus go through orEmpty, so a
                            // null stored value arrives as an empty string; language gets a
                            // getOrDefault fallback at the end, and the remaining action values
                            // are copied as stored.
                            DomainAction(
                                verifyRecipient = it.verifyRecipient,
                                actionType = it.actionType.orEmpty(),
                                recipientEmail = it.recipientEmail,
                                requestStatus = it.requestStatus,
                                sendCompletedDocument = it.sendCompletedDocument,
                                allowSigning = it.allowSigning,
                                recipientPhoneNumber = it.recipientPhoneNumber,
                                isBulk = it.isBulk,
                                actionId = it.actionId,
                                isBlocked = it.isBlocked,
                                isRevoked = it.isRevoked,
                                isEmbedded = it.isEmbedded,
                                signingOrder = it.signingOrder,
                                recipientName = it.recipientName.orEmpty(),
                                actionStatus = it.actionStatus.orEmpty(),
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
                                resetFailedAttempts = it.resetFailedAttempts,
                                fields = if (it.fields.isEmpty()) listOf() else {
                                    // Here `it` is a field of the current action, so it.actionId
                                    // and it.documentId below are the field's own values, not the
                                    // enclosing action's or row's.
                                    it.fields.map {
                                        // fieldId, fieldLabel, defaultValue, fieldValue and
                                        // dateFormat pass through getOrDefault with an
                                        // empty-string default; coordinates, sizes and the other
                                        // field values are copied as stored without conversion.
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
                                            textFieldProperty = it.textFieldProperty?.let { property ->
                                                DomainTextFieldProperty(
                                                    isItalic = property.isItalic,
                                                    fontColor = property.fontColor,
                                                    fontSize = property.fontSize,
                                                    isReadOnly = property.isReadOnly,
                                                    isBold = property.isBold,
                                                    font = property.font,
                                                    isFixedWidth = property.isFixedWidth,
                                                    isFixedHeight = property.isFixedHeight,
                                                    maxFieldLength = property.maxFieldLength,
                                                )
                                            },
                                            dropdownValues = it.dropdownValues.map {
                                                // Dropdown values are mapped without the isEmpty
                                                // guard used for other lists; map on an empty list
                                                // already yields an empty list, so the outcome
                                                // matches. Only dropdownValue gets the getOrDefault
                                                // fallback.
                                                DomainDropDownValue(
                                                    id = it.id,
                                                    dropdownValueId = it.dropdownValueId,
                                                    dropdownOrder = it.dropdownOrder,
                                                    dropdownValue = it.dropdownValue.getOrDefault(""),
                                                    isDeleted = it.isDeleted,
                                                )
                                            },
                                            subFields = it.subFields.map {
                                                // A sub-field's defaultValue is copied as is, unlike
                                                // the parent field's defaultValue, which goes
                                                // through getOrDefault.
                                                DomainSubField(
                                                    xValue = it.xValue,
                                                    yValue = it.yValue,
                                                    width = it.width,
                                                    height = it.height,
                                                    pageNo = it.pageNo,
                                                    subFieldName = it.subFieldName,
                                                    subFieldId = it.subFieldId,
                                                    isDeleted = it.isDeleted,
                                                    defaultValue = it.defaultValue,
                                                    id = it.id
                                                )
                                            },
                                            validation = if (it.validation != null) {
                                                // A validation object is created only when the
                                                // stored field has one; its three members are read
                                                // through safe calls and may each still be null.
                                                DomainValidation(
                                                    validationType = it.validation?.validationType,
                                                    validationRegex = it.validation?.validationRegex,
                                                    validationErrorMessage = it.validation?.validationErrorMessage
                                                )
                                            } else null,
                                            reason = it.reason,
                                            visibilityCriteria = if (it.visibilityCriteria != null) {
                                                // Same pattern as validation: absent criteria map to
                                                // null, and present criteria copy action and
                                                // conditionType, either of which may itself be null.
                                                DomainVisibilityCriteria(
                                                    action = it.visibilityCriteria?.action,
                                                    conditionType = it.visibilityCriteria?.conditionType
                                                )
                                            } else null
                                        )
                                    }
                                },
                                manualSigning = if (it.manualSign != null) {
                                    // The stored property manualSign feeds the domain property
                                    // manualSigning; it stays null when the stored action has no
                                    // manual signing data.
                                    DomainManualSigning(
                                        approverEmail = it.manualSign.approverEmail,
                                        approverName = it.manualSign.approverName,
                                        uploadedBy = it.manualSign.uploadedBy,
                                        signerVersionId = it.manualSign.signerVersionId
                                    )
                                } else null,
                                deliveryMode = it.deliveryMode,
                                language = it.language.getOrDefault(""),
                                isAgreed = it.isAgreed
                            )
                        }
                    },
                    attachments = if (it.attachments.isEmpty()) listOf() else {
                        // Each attachment is mapped with its pages. The pages are
                        // mapped one to one in order.
                        it.attachments.map {
                            // The attachment's page list is mapped with a plain map call, with no
                            // null check. fieldId is copied by value only; no field lookup happens
                            // here.
                            DomainAttachment(
                                attachmentId = it.attachmentId,
                                attachmentName = it.attachmentName,
                                fieldId = it.fieldId,
                                totalPages = it.totalPages,
                                attachmentSize = it.attachmentSize,
                                pages = it.pages.map {
                                    DomainAttachmentPage(
                                        imageString = it.imageString,
                                        page = it.page,
                                        isThumbnail = it.isThumbnail
                                    )
                                }
                            )
                        }
                    },
                    allowedCloudProviders = if (it.allowedCloudProviders.isEmpty()) listOf() else it.allowedCloudProviders.map {
                        // Each cloud provider is copied field by field, including iconUrl as
                        // given. The isEmpty branch returns an empty list, just as map would.
                        DomainRequestAllowedCloudProvider(
                            certType = it.certType,
                            allowRemoteSigners = it.allowRemoteSigners,
                            cloudProviderName = it.cloudProviderName,
                            cloudProviderId = it.cloudProviderId,
                            allowOrgUsers = it.allowOrgUsers,
                            iconUrl = it.iconUrl
                        )
                    }
                )
            )
        }
        // Returned as a List; its size always equals the input list's size.
        return details
    }

}
