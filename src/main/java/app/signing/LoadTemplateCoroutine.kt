/*
 * Loads a template's details from the repository, rebuilds the editor's recipient list from them,
 * and reports the result on the document view model's network state under the given request tag.
 * On success it stores the details and documents in the editor holder, builds an owner recipient
 * holding the template's document fields, then one recipient per template action holding that
 * action's fields, and stores the recipients back in the holder with the owner first. Each field's
 * page number goes through getPageOffset, and setDocuments is called before any field is
 * converted. Each field takes a fresh value of the holder's shared fieldIdCounter for its index.
 */
package app.signing

import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.orDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.util.SignUtils2
import sign.field.model.SignFieldModel
import com.zoho.sign.sdk.extension.getOrDefault

/** The loader's names for the tree's getOrDefault and orFalse. */
private fun String?.orDefault(): String = getOrDefault()

private val Boolean?.booleanOrFalse: Boolean
    get() = orFalse()

class LoadTemplateCoroutine(
    private val viewModel: DocumentViewModel,
    private val requestTag: String
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        // The template id sent to the repository is read from the holder's documentTitle, with
        // orDefault turning null into its default string.
        val uid = viewModel.dataHolder.documentTitle.orDefault()

        val request = viewModel.repository.fetchTemplateDetails(uid, false)
        val data = viewModel.networkStateEvent

        when (request) {

            is Success -> {
                // The unchecked cast assumes a successful fetch carries DomainTemplateDetails; the
                // holder receives both the details and their document list before any field is
                // built.
                val details = request.data as DomainTemplateDetails
                viewModel.dataHolder.templateDetails = details
                viewModel.dataHolder.setDocuments(details.documentList)

                val recipients = arrayListOf<RecipientInfo>()

                val fields = details.documentFields
                val role = viewModel.stringProvider.getResourceString(R.string.owner)
                // The owner is a placeholder recipient with blank name, email and codes, no
                // verification, and -1 in the argument position where action recipients get their
                // signing order; only its role, from the owner string resource, is set afterwards.
                val owner = RecipientInfo("", "", 0, "", VerificationType.NONE, "", "", "", "", "", -1, "", "", false)
                owner.recipientRole = role

                val ownerFields = arrayListOf<RecipientInfo>()
                if (fields.isNotEmpty()) {
                    // One map is shared by every entry in documentFields, so the owner ends up
                    // with the fields of all documents keyed by index; owner.fields is reassigned
                    // to that same map after each non-empty entry, and is left untouched when no
                    // entry has fields.
                    var signFieldList =
                        (mutableMapOf<Int, SignFieldModel>())
                    fields.forEach { documentFields ->
                        val fieldList = documentFields.fields
                        if (fieldList.isNotEmpty()) {
                            for (inputField in fieldList) {
                                if (inputField.fieldTypeName != null) {
                                    // Only Dropdown, CustomDate, Textfield and Checkbox fields are
                                    // counted in the holder; any other type, and a null type, is
                                    // skipped.
                                    when (inputField.fieldTypeName) {
                                        "Dropdown",
                                        "CustomDate",
                                        "Textfield",
                                        "Checkbox" ->
                                            viewModel.dataHolder.countFieldType(inputField.fieldTypeName)
                                    }
                                }
                                // Read-only comes from the text field property, and is false when
                                // that property is absent, except for Checkbox and Radiogroup,
                                // which use the field's own isReadOnly flag.
                                var isReadOnly = inputField.textFieldProperty?.isReadOnly.booleanOrFalse
                                if (inputField.fieldTypeName == "Checkbox" || inputField.fieldTypeName == "Radiogroup") {
                                    isReadOnly = inputField.isReadOnly
                                }
                                // Owner fields carry no payment data beyond an amount of 0.0, and
                                // their document id goes through orDefault. The page number
                                // becomes a position across all loaded documents: with page counts
                                // of 3 for document A and 5 for B, page 2 of B becomes 3 + 2 = 5.
                                val field = SignFieldModel(
                                    fieldId = inputField.fieldId,
                                    fieldName = SignUtils2.getInstance().urlDecode(
                                        inputField.fieldName
                                    ),
                                    toolTip = inputField.descriptionToolTip.orDefault(),
                                    fieldTypeName = inputField.fieldTypeName.orDefault(),
                                    fieldCategory = inputField.fieldCategory.orDefault(),
                                    fieldValue = inputField.fieldValue,
                                    height = inputField.height.toString(),
                                    width = inputField.width.toString(),
                                    isMandatory = inputField.isMandatory,
                                    xValue = inputField.xValue.toString(),
                                    yValue = inputField.yValue.toString(),
                                    pageNumber = viewModel.getPageOffset(
                                        pageNumber = inputField.pageNumber,
                                        documentId = inputField.documentId.orDefault()
                                    ),
                                    textFieldProperty = inputField.textFieldProperty,
                                    dateFormat = inputField.dateFormat,
                                    nameFormat = inputField.nameFormat,
                                    defaultValue = inputField.defaultValue,
                                    isReadOnly = isReadOnly,
                                    documentId = inputField.documentId.orDefault(),
                                    validationProperty = inputField.validation,
                                    dateLabel = inputField.fieldLabel,
                                    paymentAmount = 0.0
                                )
                                // The counter is not reset here and is incremented before use, so
                                // each field in this load gets a new value; with
                                // currentDocumentIndex 0 and the counter going from 4 to 5, the
                                // index is 1 * 1000 + 5 = 1005.
                                viewModel.dataHolder.fieldIdCounter++
                                field.index =
                                    ((viewModel.dataHolder.currentDocumentIndex + 1) * 1000) + viewModel.dataHolder.fieldIdCounter
                                // The cast needs the dropdown list to be an ArrayList at run time;
                                // sub-fields are copied only for Radiogroup fields.
                                field.dropDownValues =
                                    inputField.dropdownValues as ArrayList<DomainDropDownValue>
                                if (inputField.fieldTypeName == "Radiogroup"
                                ) {
                                    field.subFields =
                                        inputField.subFields as ArrayList<DomainSubField>
                                }

                                // The key is computed the same way as field.index, so each field
                                // is stored under its own index.
                                signFieldList[(viewModel.dataHolder.currentDocumentIndex + 1) * 1000 + viewModel.dataHolder.fieldIdCounter] =
                                    field

                            }
                            owner.fields =
                                signFieldList

                        }
                    }
                }

                // The owner always comes first in the recipients, even when it holds no fields.
                ownerFields.add(owner)
                recipients.addAll(ownerFields)

                val actions = details.actions
                val actionFieldList = arrayListOf<RecipientInfo>()
                if (actions.isNotEmpty()) {
                    // Each action becomes a recipient built from its name, email, action type,
                    // message, verification, status, signing order, in-person details and host
                    // flag; role, country code and phone number are set afterwards.
                    actions.forEach { domainAction ->
                        val recipient = RecipientInfo(
                            domainAction.recipientName,
                            domainAction.recipientEmail,
                            domainAction.actionType.orDefault(),
                            domainAction.privateMessage,
                            domainAction.verificationType,
                            domainAction.verificationCode.orDefault(),
                            null,
                            domainAction.actionStatus,
                            domainAction.actionId,
                            domainAction.verifyRecipient,
                            domainAction.signingOrder,
                            domainAction.inPersonName,
                            domainAction.inPersonEmail,
                            domainAction.isHost
                        )
                        recipient.recipientRole = domainAction.role
                        recipient.countryCode = domainAction.recipientCountryCode.orDefault()
                        recipient.phoneNumber = domainAction.recipientPhoneNumber.orDefault()
                        val actionFields = domainAction.fields
                        // Unlike the owner's map, each action gets a fresh map, and
                        // recipient.fields is assigned even when the action has no fields, which
                        // gives it an empty map.
                        var signFieldList =
                            (mutableMapOf<Int, SignFieldModel>())
                        actionFields.forEach { domainFields ->
                            if (domainFields.fieldTypeName != null) {
                                when (domainFields.fieldTypeName) {
                                    "Dropdown",
                                    "CustomDate",
                                    "Textfield",
                                    "Checkbox" ->
                                        viewModel.dataHolder.countFieldType(domainFields.fieldTypeName)
                                }
                            }

                            var isReadOnly = domainFields.textFieldProperty?.isReadOnly.booleanOrFalse
                            if (domainFields.fieldTypeName == "Checkbox" || domainFields.fieldTypeName == "Radiogroup") {
                                isReadOnly = domainFields.isReadOnly
                            }
                            // For a Checkout field the holder's payment details take its id,
                            // amount, default value and paid flag; when several actions hold
                            // Checkout fields, the last one processed wins.
                            if (domainFields.fieldTypeName.orDefault() == "Checkout") {
                                viewModel.dataHolder.paymentDetails.fieldId = domainFields.fieldId
                                    .orDefault()
                                viewModel.dataHolder.paymentDetails.amount = domainFields.amount
                                viewModel.dataHolder.paymentDetails.defaultValue = domainFields.defaultValue
                                    .orDefault()
                                viewModel.dataHolder.paymentDetails.paid = domainFields.isPaid
                            }

                            // Action fields pass their document id through unchanged and also
                            // carry the payment owner, amount, currency code, form id and org id.
                            val field = SignFieldModel(
                                fieldId = domainFields.fieldId,
                                fieldName = SignUtils2.getInstance().urlDecode(
                                    domainFields.fieldName
                                ),
                                toolTip = domainFields.descriptionToolTip.orDefault(),
                                fieldTypeName = domainFields.fieldTypeName.orDefault(),
                                fieldCategory = domainFields.fieldCategory.orDefault(),
                                fieldValue = domainFields.fieldValue,
                                height = domainFields.height.toString(),
                                width = domainFields.width.toString(),
                                isMandatory = domainFields.isMandatory,
                                xValue = domainFields.xValue.toString(),
                                yValue = domainFields.yValue.toString(),
                                pageNumber = viewModel.getPageOffset(
                                    pageNumber = domainFields.pageNumber,
                                    documentId = domainFields.documentId.orDefault()
                                ),
                                textFieldProperty = domainFields.textFieldProperty,
                                dateFormat = domainFields.dateFormat,
                                nameFormat = domainFields.nameFormat,
                                defaultValue = domainFields.defaultValue,
                                isReadOnly = isReadOnly,
                                documentId = domainFields.documentId,
                                validationProperty = domainFields.validation,
                                dateLabel = domainFields.fieldLabel,
                                paymentOwnerId = domainFields.paymentOwnerId,
                                paymentAmount = domainFields.amount,
                                paymentCode = domainFields.currencyCode,
                                paymentFormId = domainFields.paymentFormId,
                                orgId = domainFields.orgId,
                            )


                            // Same index scheme as the owner's fields, with the counter continuing
                            // from where the owner's fields left it, so owner and action fields
                            // get distinct counter values.
                            viewModel.dataHolder.fieldIdCounter++
                            field.index =
                                ((viewModel.dataHolder.currentDocumentIndex + 1) * 1000) + viewModel.dataHolder.fieldIdCounter
                            field.dropDownValues =
                                domainFields.dropdownValues as ArrayList<DomainDropDownValue>
                            if (domainFields.fieldTypeName == "Radiogroup"
                            ) {
                                field.subFields =
                                    domainFields.subFields as ArrayList<DomainSubField>
                            }

                            signFieldList[(viewModel.dataHolder.currentDocumentIndex + 1) * 1000 + viewModel.dataHolder.fieldIdCounter] =
                                field

                        }

                        recipient.fields =
                            signFieldList


                        actionFieldList.add(
                            recipient
                        )
                    }
                }
                recipients.addAll(actionFieldList)
                // The holder's recipients are replaced as a whole, then checkout form fields are
                // fetched only if the holder reports a payment field.
                viewModel.dataHolder.recipients = recipients
                if (viewModel.dataHolder.hasPaymentField()) {

                    viewModel.dataHolder.fetchCheckoutFormFields()
                }
                // templateDetails is posted before the success event, which carries the repository
                // message and the caller's tag; a failure posts only the error event with that tag
                // and changes nothing in the holder.
                viewModel.templateDetails.postValue(request.data)
                data.postValue(NetworkState.success(request.message, requestTag))
            }

            is Failure -> {
                data.postValue(NetworkState.error(request.e, requestTag))
            }
        }
    }
}
