/*
 * Converts the request-details payload that Gson reads under the "requests" key into the domain
 * model, and converts lists of network documents into database model objects. asDomainModel walks
 * the nested network tree once and builds one domain object for each network object it meets:
 * documents, signer settings, sign IDs, actions with their fields, attachments, cloud providers
 * and visible-signature settings. Most optional lists become empty lists, optional nested objects
 * stay null, and several nullable strings are replaced on the way through orEmpty or getOrDefault.
 * asUploadDocumentDatabaseModel does not use the response type and only needs a list of
 * NetworkDocument. Neither function keeps state, so they can be called in any order.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.editor.model.DomainVisibleSignatureSettings
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.network.domainmodel.DomainAllowedImageFieldModes
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainAttachmentPage
import com.zoho.sign.sdk.network.domainmodel.DomainDocument
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentPage
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainManualSigning
import com.zoho.sign.sdk.network.domainmodel.DomainRedirectPages
import com.zoho.sign.sdk.network.domainmodel.DomainRequestAllowedCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainResumeSigning
import com.zoho.sign.sdk.network.domainmodel.DomainResumeSigningData
import com.zoho.sign.sdk.network.domainmodel.DomainSignId
import com.zoho.sign.sdk.network.domainmodel.DomainSignerSetting
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.network.domainmodel.DomainVisibilityCriteria

@Keep
data class NetworkDocumentDetailsResponse(
    @Expose
    @SerializedName("requests")
    val documentDetails: NetworkDocumentDetails ?= null
): NetworkSignSDKApiResponse()

/**
 * Builds a DomainDocumentDetails from the response by copying scalar values and converting each
 * nested network type into its domain counterpart. Precondition: documentDetails must be non-null,
 * because the first access uses !! and throws NullPointerException otherwise, so only map a
 * response whose "requests" object was present. After that !! the compiler smart-casts
 * documentDetails to non-null for the rest of the expression, which is why every later access uses
 * a plain dot. The response object itself is only read, never changed.
 */
internal fun NetworkDocumentDetailsResponse.asDomainModel(): DomainDocumentDetails {
    /**
     * Scalar fields are copied unchanged, and a few are renamed on the way: verifyRecipient
     * becomes isVerifyRecipient and emailReminders becomes isEmailReminder. Times, notes and names
     * are not parsed or trimmed here, so a null or empty string from the server reaches the domain
     * model as it arrived. The collections further down follow one pattern: a nullable list is
     * mapped with ?.map and falls back to a new empty ArrayList, so consumers see an empty list
     * instead of null when the server leaves it out. documentFields is the one list mapped without
     * that fallback.
     */
    return DomainDocumentDetails(
        requestId = documentDetails!!.requestId,
        requestTypeId = documentDetails.requestTypeId,
        myRequestId = documentDetails.myRequestId,
        actionId = documentDetails.actionId,
        ownerId = documentDetails.ownerId,
        signId = documentDetails.signId,
        folderId = documentDetails.folderId,
        requestName = documentDetails.requestName,
        requestTypeName = documentDetails.requestTypeName,
        requesterName = documentDetails.requesterName,
        ownerFirstName = documentDetails.ownerFirstName,
        ownerLastName = documentDetails.ownerLastName,
        folderName = documentDetails.folderName,
        orgName = documentDetails.orgName,
        requestStatus = documentDetails.requestStatus,
        myStatus = documentDetails.myStatus,
        requesterEmail = documentDetails.requesterEmail,
        ownerEmail = documentDetails.ownerEmail,
        recipientEmail = documentDetails.recipientEmail,
        createdTime = documentDetails.createdTime,
        modifiedTime = documentDetails.modifiedTime,
        requestedTime = documentDetails.requestedTime,
        signSubmittedTime = documentDetails.signSubmittedTime,
        actionTime = documentDetails.actionTime,
        actionType = documentDetails.actionType,
        verificationType = documentDetails.verificationType,
        isHost = documentDetails.isHost,
        isSelfSign = documentDetails.isSelfSign,
        isInProcess = documentDetails.isInProcess,
        isExpired = documentDetails.isExpired,
        isExpiring = documentDetails.isExpiring,
        isDeleted = documentDetails.isDeleted,
        isSequential = documentDetails.isSequential,
        isVerifyRecipient = documentDetails.verifyRecipient,
        isBlocked = documentDetails.isBlocked,
        isEmailReminder = documentDetails.emailReminders,
        isSameUser = documentDetails.isSameUser,
        isManualSigningAllowed = documentDetails.isManualSigningAllowed,
        recipientPhoneNumber = documentDetails.recipientPhoneNumber,
        privateNotes = documentDetails.privateNotes,
        notes = documentDetails.notes,
        description = documentDetails.description,
        declineReason = documentDetails.declineReason,
        expirationDays = documentDetails.expirationDays,
        expireBy = documentDetails.expireBy,
        reminderPeriod = documentDetails.reminderPeriod,
        validity = documentDetails.validity,
        signPercentage = documentDetails.signPercentage,
        attachmentSize = documentDetails.attachmentSize,
        documents = documentDetails.documents?.let {
            // documents is a single object, not a list. When it is absent, documents is null.
            // Each page keeps its own imageString, page and isThumbnail values.
            DomainDocument(
                imageString = it.imageString,
                documentName = it.documentName,
                documentSize = it.documentSize,
                documentOrder = it.documentOrder,
                totalPages = it.totalPages,
                documentId = it.documentId,
                pages = it.pages.map { page ->
                    DomainDocumentPage(
                        imageString = page.imageString,
                        page = page.page,
                        isThumbnail = page.isThumbnail
                    )
                }
            )
        },
        signerSetting = documentDetails.signerSetting?.let {
            // A missing signerSetting leaves signerSetting null. Inside it, a missing redirectPages
            // leaves redirectPages null. When redirectPages is present, each redirect target
            // defaults to an empty string. Both append flags are false unless allowedParams is
            // present and sets them. allowedImageFieldModes stays null when absent.
            DomainSignerSetting(
                isRedirectionAllowed = it.isRedirectionAllowed,
                isDownloadPdfDisabled = it.isDownloadPdfDisabled,
                isGuestSuggestionTooltipAllowed = it.isGuestSuggestionTooltipAllowed,
                isSignLaterDisabled = it.isSignLaterDisabled,
                isForwardDisabled = it.isForwardDisabled,
                isSendEmailDisabled = it.isSendEmailDisabled,
                redirectPages = it.redirectPages?.let { redirectPage ->
                    DomainRedirectPages(
                        signSuccess = redirectPage.signSuccess.orEmpty(),
                        signLater = redirectPage.signLater.orEmpty(),
                        quaveNor = redirectPage.quaveNor.orEmpty(),
                        appendRequestId = redirectPage.allowedParams?.appendRequestId ?: false,
                        appendActionId = redirectPage.allowedParams?.appendActionId ?: false

                    )
                },
                allowedImageFieldModes = it.allowedImageFieldModes?.let { imageFieldModes ->
                    DomainAllowedImageFieldModes(
                        upload = imageFieldModes.upload,
                        capture = imageFieldModes.capture
                    )
                }
            )
        },
        documentList = documentDetails.documentList?.map {
            // Each element of documentList is converted exactly like the single documents object
            // above, with the same fields and with pages turned one-to-one into DomainDocumentPage
            // in server order. createdTime and modifiedTime from NetworkDocument are not passed to
            // DomainDocument. NetworkDocument.pages defaults to an empty list, so a document whose
            // JSON has no pages key gives an empty pages list here. Example: two documents with
            // three and zero pages give two DomainDocument objects holding three and zero pages,
            // and a missing documentList gives an empty list.
            DomainDocument(
                imageString = it.imageString,
                documentName = it.documentName,
                documentSize = it.documentSize,
                documentOrder = it.documentOrder,
                totalPages = it.totalPages,
                documentId = it.documentId,
                pages = it.pages.map { page ->
                    DomainDocumentPage(
                        imageString = page.imageString,
                        page = page.page,
                        isThumbnail = page.isThumbnail
                    )
                }
            )
        } ?: arrayListOf(),
        signIdList = documentDetails.signIdList?.map {
            // Copies each sign ID entry field by field and keeps the server order. The in-person
            // name and email, the host sign status, the host request ID and the private notes get
            // no defaults, so whatever nullability they have on the network side carries over. A
            // missing signIdList becomes an empty list, as with the other list mappings. No entry
            // is filtered or merged, so duplicate signId values from the server show up as
            // duplicate DomainSignId objects.
            DomainSignId(
                signId = it.signId,
                inPersonName = it.inPersonName,
                inPersonEmail = it.inPersonEmail,
                myHostSignStatus = it.myHostSignStatus,
                myRequestHostId = it.myRequestHostId,
                privateNotes = it.privateNotes
            )
        } ?: arrayListOf(),
        actions = documentDetails.actions?.map {
            // Converts one entry of actions. When isHost is true, recipient and in-person values
            // trade places; when it is false, the in-person values become null. Example:
            // recipientName "A" and inPersonName "B" give recipientName "B" and inPersonName "A"
            // for a host, and recipientName "A" with inPersonName null otherwise. actionType,
            // actionStatus and recipientName are never null here because of orEmpty. A missing
            // fields list becomes empty, and fieldId, fieldLabel, defaultValue, fieldValue and
            // dateFormat pass through getOrDefault(""). When resumeSigning is present it always
            // gets a DomainResumeSigningData, whose two values are null if data is missing;
            // errorCode is stored as code.
            DomainAction(
                verifyRecipient = it.verifyRecipient,
                actionType = it.actionType.orEmpty(),
                // For host actions the in-person signer is shown as the recipient
                recipientEmail = if (it.isHost) it.inPersonEmail else it.recipientEmail,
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
                recipientName = if (it.isHost) it.inPersonName.orEmpty() else it.recipientName.orEmpty(),
                actionStatus = it.actionStatus.orEmpty(),
                recipientCountryCode = it.recipientCountryCode,
                recipientCountryCodeISO = it.recipientCountryCodeISO,
                privateNotes = it.privateNotes,
                privateMessage = it.privateMessage,
                verificationType = it.verificationType,
                verificationCode = it.verificationCode,
                inPersonName = if (it.isHost) it.recipientName else null,
                inPersonEmail = if (it.isHost) it.recipientEmail else null,
                isHost = it.isHost,
                role = it.role,
                resetFailedAttempts = it.resetFailedAttempts,
                hasPayment = it.hasPayment,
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
                        amount = field.amount,
                        paymentFormId = field.paymentFormId,
                        paymentOwnerId = field.paymentOwnerId,
                        currencyCode = field.currencyCode,
                        orgId = field.orgId,
                        isPaid = field.isPaid,
                        isDraggable = field.isDraggable,
                        isResizable = field.isResizable,
                        textFieldProperty = field.textFieldProperty?.let { property ->
                            DomainTextFieldProperty(
                                isItalic = property.isItalic,
                                fontColor = property.fontColor,
                                fontSize = property.fontSize,
                                isReadOnly = property.isReadOnly,
                                isBold = property.isBold,
                                font = property.font,
                                isFixedWidth = property.isFixedWidth,
                                isFixedHeight = property.isFixedHeight,
                                maxFieldLength = property.maxFieldLength
                            )
                        },
                        dropdownValues = field.dropdownValues.map { dropdownValue ->
                            DomainDropDownValue(
                                id = dropdownValue.id,
                                dropdownValueId = dropdownValue.dropdownValueId,
                                dropdownOrder = dropdownValue.dropdownOrder,
                                dropdownValue = dropdownValue.dropdownValue.getOrDefault(""),
                                isDeleted = dropdownValue.isDeleted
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
                        visibilityCriteria = field.visibilityCriteria?.let { criteria ->
                            DomainVisibilityCriteria(
                                action = criteria.action,
                                conditionType = criteria.conditionType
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
                cloudProviderName = it.cloudProviderName,
                cloudProviderId = it.cloudProviderId,
                resumeSigning = it.resumeSigning?.let { resumeSigning ->
                    DomainResumeSigning(
                        data = DomainResumeSigningData(
                            transactionRef = resumeSigning.data?.transactionRef,
                            redirectUrl = resumeSigning.data?.redirectUrl
                        ),
                        cloudProviderId = resumeSigning.cloudProviderId,
                        code = resumeSigning.errorCode,
                        status = resumeSigning.status
                    )
                },
                deliveryMode = it.deliveryMode,
                language = it.language.getOrDefault(""),
                isAgreed = it.isAgreed
            )
        } ?: arrayListOf(),
        attachments = documentDetails.attachments?.map {
            // The attachment's pages become a list of DomainAttachmentPage, one per entry in
            // pages. totalPages carries the server's page total separately.
            DomainAttachment(
                fieldId=it.fieldId,
                attachmentName = it.attachmentName,
                attachmentId = it.attachmentId,
                totalPages = it.totalPages,
                attachmentSize = it.attachmentSize,
                pages = it.pages.map { attachmentPage ->
                    DomainAttachmentPage(
                        imageString = attachmentPage.imageString,
                        page = attachmentPage.page,
                        isThumbnail = attachmentPage.isThumbnail
                    )
                },
            )
        } ?: arrayListOf(),
        allowedCloudProviders = documentDetails.allowedCloudProviders?.map {
            // Copies each allowed cloud provider entry as it is, icon URL included, without
            // filtering on allowOrgUsers or allowRemoteSigners. A missing allowedCloudProviders
            // list becomes an empty list. The visibleSignerSettings value built right after this
            // is always constructed, even when visibleSignatureSettings is missing. In that case
            // each ?. access yields null, each flag comes from orFalse applied to that null, and
            // predefinedReason stays null, so the domain model never holds a null settings object.
            DomainRequestAllowedCloudProvider(
                certType = it.certType,
                allowRemoteSigners = it.allowRemoteSigners,
                cloudProviderName = it.cloudProviderName,
                cloudProviderId = it.cloudProviderId,
                allowOrgUsers = it.allowOrgUsers,
                iconUrl = it.iconUrl
            )
        } ?: arrayListOf(),
        visibleSignerSettings = DomainVisibleSignatureSettings(
            visibleSignEnabled = documentDetails.visibleSignatureSettings?.visibleSignEnabled.orFalse(),
            allowVisibleSignReason = documentDetails.visibleSignatureSettings?.allowReason.orFalse(),
            allowCustomSignReason = documentDetails.visibleSignatureSettings?.allowCustomReason.orFalse(),
            allowPredefinedReason = documentDetails.visibleSignatureSettings?.allowPredefinedReason.orFalse(),
            predefinedReason = documentDetails.visibleSignatureSettings?.predefinedReasons
        ),
        documentFields = documentDetails.documentFields.map {
            // Maps documentFields into DomainAction objects with less data than the actions
            // mapping above. There is no host swap here: recipient and in-person names and emails
            // are copied as they are, whatever isHost says. hasPayment, the cloud provider values,
            // resumeSigning and isAgreed are not passed, and neither are the payment values or
            // maxFieldLength of each field. Those take the constructor defaults, which Kotlin
            // requires for any omitted argument. documentFields itself is mapped without a null
            // fallback, so the network type holds a non-null list, and an empty list gives an
            // empty result.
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
                requestId = it.requestId,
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
                        isDraggable = field.isDraggable,
                        isResizable = field.isResizable,
                        textFieldProperty = field.textFieldProperty?.let { property ->
                            DomainTextFieldProperty(
                                isItalic = property.isItalic,
                                fontColor = property.fontColor,
                                fontSize = property.fontSize,
                                isReadOnly = property.isReadOnly,
                                isBold = property.isBold,
                                font = property.font,
                                isFixedWidth = property.isFixedWidth,
                                isFixedHeight = property.isFixedHeight
                            )
                        },
                        dropdownValues = field.dropdownValues.map { dropdownValue ->
                            DomainDropDownValue(
                                id = dropdownValue.id,
                                dropdownValueId = dropdownValue.dropdownValueId,
                                dropdownOrder = dropdownValue.dropdownOrder,
                                dropdownValue = dropdownValue.dropdownValue.getOrDefault(""),
                                isDeleted = dropdownValue.isDeleted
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
                        visibilityCriteria = field.visibilityCriteria?.let { criteria ->
                            DomainVisibilityCriteria(
                                action = criteria.action,
                                conditionType = criteria.conditionType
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
                deliveryMode = it.deliveryMode,
                language = it.language.getOrDefault("")
            )
        }
    )
}

/**
 * Turns a possibly null list of NetworkDocument into DatabaseUploadDocumentModel objects. The
 * receiver is nullable, so the function can be called directly on a list that may be missing.
 * localId and documentId are both taken from the same documentId value, so two inputs with the
 * same documentId give two objects with the same localId. imageString becomes thumbnail, while
 * pages, createdTime and modifiedTime are not kept.
 */
internal fun List<NetworkDocument>?.asUploadDocumentDatabaseModel(): List<DatabaseUploadDocumentModel> {
    // isNullOrEmpty covers both null and zero-length lists, and its contract smart-casts this to
    // non-null in the else branch, which is why the map call below needs no ?. access.
    return if (isNullOrEmpty()) {
        // Null and empty input give the same read-only empty list, so a caller cannot tell the two
        // cases apart from the result.
        emptyList()
    } else {
        // Produces exactly one object per input document, in input order and without filtering, so
        // the result size always equals the input size. documentSize and totalPages are copied
        // unchanged, so the NetworkDocument defaults of 0 and 1 are stored when the server left
        // out those keys.
        this.map {
            // A missing documentId or documentName becomes an empty string. For order, -1 is
            // the fallback of parseIntOrDefault on the raw documentOrder value.
            DatabaseUploadDocumentModel(
                localId = it.documentId.getOrDefault(""),
                documentId = it.documentId.getOrDefault(""),
                documentName = it.documentName.getOrDefault(""),
                thumbnail = it.imageString,
                documentSize = it.documentSize,
                documentOrder = it.documentOrder.parseIntOrDefault(-1),
                totalPages = it.totalPages
            )
        }
    }
}
