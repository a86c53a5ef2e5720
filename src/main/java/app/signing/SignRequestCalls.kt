// The owner's sender-mode and template saves of the sign editor, as calls on SignRepository: they build
// the request's recipients and placed fields with SaveTemplatePostParamProvider and wait for it in the
// build (see README, left-out section).
package app.signing

import app.signing2.SignRepository
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.SaveTemplatePostParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import android.graphics.Bitmap

/** The owner's request with its fields placed ("requests" body: document fields and actions). */
private fun requestData(dateFormat: String, recipients: List<RecipientInfo>, fieldTypes: Map<String, String>,
                        pagePositions: List<PagePositionModel>, nameFormats: List<String>, hasCheckoutForms: Boolean): String {
    val body = JsonParser.parseString(
        SaveTemplatePostParamProvider.getPostParams(dateFormat, recipients, fieldTypes, pagePositions, nameFormats, hasCheckoutForms)
    ).asJsonObject
    return JsonObject().apply { add("requests", body.get("templates")) }.toString()
}

/** Saves the owner's request with its fields as a draft (PUT requests/{requestId}). */
suspend fun SignRepository.submitSignature(
    signatureImage: Bitmap?,
    initialImage: Bitmap?,
    documentName: String,
    requestName: String,
    dateFormat: String,
    signatureName: String?,
    pagePosition: List<PagePositionModel>,
    fieldsValues: Map<String, String>,
    recipientsData: List<RecipientInfo>,
    fieldIdList: List<String>,
    isHostedRequest: Boolean,
    isLoading: Boolean,
    visibleSignEnabled: Boolean,
    allowVisibleSignReason: Boolean,
    hasCheckoutForms: Boolean
): ZSSDKNetworkResponse<DomainDocumentDetails> = signCall(true, {
    NetworkProvider.getSignApiService().patchRequest(
        documentName, requestData(dateFormat, recipientsData, fieldsValues, pagePosition, fieldIdList, hasCheckoutForms), orgId()
    )
}) { it.asDomainModel() }

/** Sends the owner's request with its fields for signature (POST requests/{requestId}/submit). */
suspend fun SignRepository.signDocument(
    signatureImage: Bitmap?,
    initialImage: Bitmap?,
    documentName: String,
    requestName: String,
    dateFormat: String,
    signatureName: String?,
    pagePosition: List<PagePositionModel>,
    fieldsValues: Map<String, String>,
    recipientsData: List<RecipientInfo>,
    idList: List<String>,
    isHostedRequest: Boolean,
    isLoading: Boolean,
    hasCheckoutForms: Boolean,
    visibleSignEnabled: Boolean,
    allowVisibleSignReason: Boolean
): ZSSDKNetworkResponse<DomainDocumentDetails> = signCall(true, {
    NetworkProvider.getSignApiService().submitRequest(
        documentName, requestData(dateFormat, recipientsData, fieldsValues, pagePosition, idList, hasCheckoutForms), orgId()
    )
}) { it.asDomainModel() }

/** Saves the template's recipients and placed fields (PUT templates/{templateId}). */
suspend fun SignRepository.saveTemplate(
    docName: String,
    dateFormat: String,
    placeholdersList: List<RecipientInfo>,
    defaultValues: Map<String, String>,
    actionData: List<PagePositionModel>,
    requirementCheckbox: List<String>,
    checkoutForms: Boolean
): ZSSDKNetworkResponse<DomainTemplateDetails> = signCall(true, {
    NetworkProvider.getSignApiService().updateTemplate(
        docName, SaveTemplatePostParamProvider.getPostParams(dateFormat, placeholdersList, defaultValues, actionData, requirementCheckbox, checkoutForms), orgId()
    )
}) { it.asDomainModel() }
