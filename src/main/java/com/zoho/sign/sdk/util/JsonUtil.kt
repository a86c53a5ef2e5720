/*
 * Converts signing-request details between DomainDocumentDetails objects and JSON text in both
 * directions. It also builds small JSON bodies for device registration and user search, and turns
 * failed responses or caught exceptions into ZSSDKFailureException.
 * constructJsonFromDocumentDetails writes camelCase keys that parseDocumentDetailsFromJson reads
 * back, so a key renamed on one side must be renamed on the other. parseSignIds reads a separate
 * snake_case layout. Both large converters catch only JSONException and answer null for it. Both
 * exception builders check connectivity last, so whenever hasWifiOrMobileConnection() returns
 * false the no-connection text replaces any other message.
 */
package com.zoho.sign.sdk.util

import okhttp3.ResponseBody
import android.os.Build
import androidx.annotation.Keep
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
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
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Keep
class JsonUtil private constructor() {

    companion object {
        /**
         * Holds the same text that the ResponseBody overload of constructSignSDKException compares
         * against literally. That comparison is exact and case-sensitive, so a content type
         * written as application/json; charset=utf-8 would not match and the body would not be
         * parsed.
         */
        const val JSON_CONTENT_TYPE = "application/json;charset=UTF-8"

        @Volatile
        private var instance: JsonUtil? = null

        /**
         * Double-checked locking: the outer check skips the lock once the instance exists. The
         * inner check, made while holding the companion's monitor, stops two threads that both saw
         * null from each creating a JsonUtil.
         */
        fun getInstance(): JsonUtil {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = JsonUtil()
                    }
                }
            }
            // The shown code only ever assigns a new JsonUtil to instance and never resets it, so
            // the non-null assertion holds after the checks above.
            return instance!!
        }
    }

    /**
     * Builds {"mobile_details":{...}} for device registration and returns it as compact text. When
     * nfId or insId is null, JSONObject.put removes that name instead of storing null, so NFID or
     * INSID is simply absent. For example, passing null as insId yields an object without INSID.
     */
    @Throws(JSONException::class)
    fun constructGCMRegisterObject(nfId: String?, insId: String?, appId: String): String {
        val rootObj = JSONObject()
        val mobileDetailsObj = JSONObject()
        // OSCODE and NFCHANNEL are fixed literals sent unchanged on every call; only APPID, NFID,
        // INSID and the two device values vary.
        mobileDetailsObj.put("OSCODE", "AND")
        mobileDetailsObj.put("APPID", appId)
        mobileDetailsObj.put("NFID", nfId)
        mobileDetailsObj.put("NFCHANNEL", "CNS")
        mobileDetailsObj.put("INSID", insId)
        // SINFO and DINFO come from android.os.Build, so they describe the device the code runs on
        // at call time rather than anything the caller passes in.
        mobileDetailsObj.put("SINFO", Build.VERSION.RELEASE)
        mobileDetailsObj.put("DINFO", Build.MODEL)
        rootObj.put("mobile_details", mobileDetailsObj)
        return rootObj.toString()
    }

    /**
     * Serialises a DomainDocumentDetails tree, meaning documents with their pages, sign ids,
     * actions with their fields, attachments, cloud providers and signer setting, into one JSON
     * object whose keys parseDocumentDetailsFromJson reads back. A null documentDetails leaves
     * root empty, so the result is "{}" rather than null. Only a JSONException turns the result
     * into null. Any other exception, such as the NullPointerException from a document whose pages
     * is null, leaves the method uncaught.
     */
    fun constructJsonFromDocumentDetails(
        documentDetails: DomainDocumentDetails?,
        pagePointSize: String
    ): String? {
        val root = JSONObject()
        try {
            documentDetails?.let { details ->
                val documents = JSONArray()
                val sign_ids = JSONArray()
                val actions = JSONArray()
                val attachments = JSONArray()
                val allowedCloudProviders = JSONArray()
                // When signerSetting is null, signer_setting stays null. The later put of
                // signerSetting then removes the key, and the parser's optJSONObject gives null
                // back, so the null survives a round trip.
                val signer_setting = details.signerSetting?.run {
                    JSONObject().apply {
                        put("isRedirectionAllowed", this@run.isRedirectionAllowed)
                        put("isDownloadPdfDisabled", this@run.isDownloadPdfDisabled)
                        put(
                            "isGuestSuggestionTooltipAllowed",
                            this@run.isGuestSuggestionTooltipAllowed
                        )
                        put("isSignLaterDisabled", this@run.isSignLaterDisabled)
                        put("isForwardDisabled", this@run.isForwardDisabled)
                        put("isSendEmailDisabled", this@run.isSendEmailDisabled)
                    }
                }
                // Documents are written in list order. Each document's pages must be non-null
                // because of the !! below; otherwise the resulting NullPointerException is not
                // caught by the JSONException handler.
                for (document in details.documentList.listIterator()) {
                    val pages = JSONArray()
                    // Each page keeps imageString, page and isThumbnail under the same names that
                    // the parser reads. The parser turns a missing imageString into null.
                    for (page in document.pages!!.listIterator()) {
                        val item = JSONObject()
                        item.put("imageString", page.imageString)
                        item.put("page", page.page)
                        item.put("isThumbnail", page.isThumbnail)
                        pages.put(item)
                    }
                    // These key names must match the optString, optLong and optInt reads in
                    // parseDocumentDetailsFromJson. A mismatch there silently yields null, 0 or
                    // false on read rather than an error.
                    val jDocument = JSONObject()
                    jDocument.put("imageString", document.imageString)
                    jDocument.put("documentName", document.documentName)
                    jDocument.put("documentSize", document.documentSize)
                    jDocument.put("documentOrder", document.documentOrder)
                    jDocument.put("totalPages", document.totalPages)
                    jDocument.put("documentId", document.documentId)
                    jDocument.put("isEditable", document.isEditable)
                    jDocument.put("pages", pages)
                    documents.put(jDocument)
                }

                // These sign-id keys are camelCase and match what parseDocumentDetailsFromJson
                // reads. They differ from the snake_case names parseSignIds expects, so this
                // output cannot be fed to parseSignIds.
                for (sign_ in details.signIdList.listIterator()) {
                    val jSign_ = JSONObject()
                    jSign_.put("signId", sign_.signId)
                    jSign_.put("inPersonName", sign_.inPersonName)
                    jSign_.put("inPersonEmail", sign_.inPersonEmail)
                    jSign_.put("myHostSignStatus", sign_.myHostSignStatus)
                    jSign_.put("myRequestHostId", sign_.myRequestHostId)
                    jSign_.put("privateNotes", sign_.privateNotes)
                    sign_ids.put(jSign_)
                }

                // Each action becomes one object, and its fields, dropdown values, sub-fields and
                // optional manualSign are nested inside it. The order of actions in the list is
                // kept in the array.
                for (action in details.actions.listIterator()) {
                    val jAction = JSONObject()
                    jAction.put("verifyRecipient", action.verifyRecipient)
                    jAction.put("actionType", action.actionType)
                    jAction.put("recipientEmail", action.recipientEmail)
                    jAction.put("requestStatus", action.requestStatus)
                    jAction.put("sendCompletedDocument", action.sendCompletedDocument)
                    jAction.put("allowSigning", action.allowSigning)
                    jAction.put("recipientPhoneNumber", action.recipientPhoneNumber)
                    jAction.put("isBulk", action.isBulk)
                    jAction.put("actionId", action.actionId)
                    jAction.put("requestId", action.requestId)
                    jAction.put("isBlocked", action.isBlocked)
                    jAction.put("isRevoked", action.isRevoked)
                    jAction.put("isEmbedded", action.isEmbedded)
                    jAction.put("signingOrder", action.signingOrder)
                    jAction.put("recipientName", action.recipientName)
                    jAction.put("actionStatus", action.actionStatus)
                    jAction.put("recipientCountryCode", action.recipientCountryCode)
                    jAction.put("recipientCountryCodeISO", action.recipientCountryCodeISO)
                    jAction.put("privateNotes", action.privateNotes)
                    jAction.put("privateMessage", action.privateMessage)
                    jAction.put("verificationType", action.verificationType)
                    jAction.put("verificationCode", action.verificationCode)
                    jAction.put("inPersonName", action.inPersonName)
                    jAction.put("inPersonEmail", action.inPersonEmail)
                    jAction.put("isHost", action.isHost)
                    jAction.put("role", action.role)
                    jAction.put("resetFailedAttempts", action.resetFailedAttempts)
                    jAction.put("hasPayment", action.hasPayment)
                    jAction.put("deliveryMode", action.deliveryMode)
                    jAction.put("language", action.language)
                    // This is the one snake_case key among the action's camelCase keys; the parser
                    // reads the same is_agreed name.
                    jAction.put("is_agreed", action.isAgreed)

                    val fields = JSONArray()
                    // Every field becomes an object in the action's fields array, and the position
                    // and size values are copied unchanged.
                    for (field in action.fields.listIterator()) {
                        val jField = JSONObject()
                        jField.put("fieldId", field.fieldId)
                        jField.put("fieldTypeId", field.fieldTypeId)
                        jField.put("fieldName", field.fieldName)
                        jField.put("fieldTypeName", field.fieldTypeName)
                        jField.put("fieldCategory", field.fieldCategory)
                        jField.put("fieldLabel", field.fieldLabel)
                        jField.put("documentId", field.documentId)
                        jField.put("actionId", field.actionId)
                        jField.put("isMandatory", field.isMandatory)
                        jField.put("pageNumber", field.pageNumber)
                        // Android's JSONObject.put throws JSONException for a NaN or infinite
                        // number. parseDocumentDetailsFromJson turns a missing xValue, yValue,
                        // width or similar value into NaN through optDouble. Re-serialising such a
                        // parsed object therefore makes this whole method return null.
                        jField.put("xValue", field.xValue)
                        jField.put("yValue", field.yValue)
                        jField.put("xCoordinate", field.xCoordinate)
                        jField.put("yCoordinate", field.yCoordinate)
                        jField.put("width", field.width)
                        jField.put("height", field.height)
                        jField.put("absoluteWidth", field.absoluteWidth)
                        jField.put("absoluteHeight", field.absoluteHeight)
                        jField.put("descriptionToolTip", field.descriptionToolTip)
                        jField.put("defaultValue", field.defaultValue)
                        jField.put("isReadOnly", field.isReadOnly)
                        jField.put("fieldValue", field.fieldValue)
                        jField.put("dateFormat", field.dateFormat)
                        jField.put("nameFormat", field.nameFormat)
                        jField.put("amount", field.amount)
                        jField.put("paymentFormId", field.paymentFormId)
                        jField.put("paymentOwnerId", field.paymentOwnerId)
                        jField.put("isPaid", field.isPaid)
                        jField.put("isDraggable", field.isDraggable)
                        jField.put("isResizable", field.isResizable)
                        jField.put("reason", field.reason)
                        jField.put("currencyCode", field.currencyCode)
                        jField.put("orgId", field.orgId)
                        // A null textFieldProperty leaves the value null, and the put below then
                        // removes the key. The parser sees no object and restores null.
                        val textFieldProperty = field.textFieldProperty?.let { prty ->
                            JSONObject().apply {
                                put("isItalic", prty.isItalic)
                                put("fontColor", prty.fontColor)
                                put("fontSize", prty.fontSize)
                                put("isReadOnly", prty.isReadOnly)
                                put("isBold", prty.isBold)
                                put("font", prty.font)
                                put("fieldType", prty.fieldType)
                                put("fieldName", prty.fieldName)
                                put("isFixedWidth", prty.isFixedWidth)
                                put("isFixedHeight", prty.isFixedHeight)
                                put("maxFieldLength", prty.maxFieldLength)
                            }
                        }
                        jField.put("textFieldProperty", textFieldProperty)

                        // The dropdownValues array is always written, even when empty, so the
                        // parser gets [] and builds an empty list rather than skipping the key.
                        val dropdownValues = JSONArray()
                        for (dV in field.dropdownValues.listIterator()) {
                            val item = JSONObject()
                            item.put("id", dV.id)
                            item.put("dropdownValueId", dV.dropdownValueId)
                            item.put("dropdownOrder", dV.dropdownOrder)
                            item.put("dropdownValue", dV.dropdownValue)
                            item.put("isDeleted", dV.isDeleted)
                            dropdownValues.put(item)
                        }
                        jField.put("dropdownValues", dropdownValues)

                        // Sub-fields are also always written as an array, possibly empty. The
                        // parser reads each sub-field's defaultValue with optBoolean, whatever
                        // type is stored here.
                        val dSubFields = JSONArray()
                        for (dS in field.subFields.listIterator()) {
                            val item = JSONObject()
                            item.put("xValue", dS.xValue)
                            item.put("yValue", dS.yValue)
                            item.put("width", dS.width)
                            item.put("height", dS.height)
                            item.put("pageNo", dS.pageNo)
                            item.put("subFieldName", dS.subFieldName)
                            item.put("subFieldId", dS.subFieldId)
                            item.put("isDeleted", dS.isDeleted)
                            item.put("defaultValue", dS.defaultValue)
                            item.put("id", dS.id)
                            dSubFields.put(item)
                        }
                        jField.put("subFields", dSubFields)

                        // Validation is nested only when present; a null value removes the
                        // validation key through put, and the parser's let block then yields null.
                        val validation = field.validation?.let { v ->
                            JSONObject().apply {
                                put("validationType", v.validationType)
                                put("validationRegex", v.validationRegex)
                                put("validationErrorMessage", v.validationErrorMessage)
                            }
                        }
                        jField.put("validation", validation)

                        // visibilityCriteria follows the same null-removes-key rule. Note that the
                        // parser reads action and conditionType with optString without a fallback,
                        // so missing members come back as "" rather than null.
                        jField.put("visibilityCriteria", field.visibilityCriteria?.let { vC ->
                            JSONObject().apply {
                                put("action", vC.action)
                                put("conditionType", vC.conditionType)
                            }
                        })
                        fields.put(jField)
                    }

                    jAction.put("fields", fields)
                    // The key is manualSign although the property is manualSigning;
                    // parseDocumentDetailsFromJson reads manualSign, so both names must stay as
                    // they are.
                    val manualSign = action.manualSigning?.let { m ->
                        JSONObject().apply {
                            put("approverEmail", m.approverEmail)
                            put("approverName", m.approverName)
                            put("uploadedBy", m.uploadedBy)
                            put("signerVersionId", m.signerVersionId)
                        }
                    }
                    jAction.put("manualSign", manualSign)
                    jAction.put("ownerFirstName", action.ownerFirstName)
                    actions.put(jAction)
                }

                // Attachments carry their own pages array with the same three page keys as
                // document pages. On read, however, a missing attachment page imageString becomes
                // "" rather than null.
                for (attachment in details.attachments.listIterator()) {
                    val jAttachment = JSONObject()
                    jAttachment.put("attachmentId", attachment.attachmentId)
                    jAttachment.put("attachmentName", attachment.attachmentName)
                    jAttachment.put("fieldId", attachment.fieldId)
                    jAttachment.put("createdTime", attachment.createdTime)
                    jAttachment.put("modifiedTime", attachment.modifiedTime)
                    jAttachment.put("totalPages", attachment.totalPages)
                    jAttachment.put("attachmentSize", attachment.attachmentSize)

                    val attachmentPage = JSONArray()
                    for (attachPage in attachment.pages.listIterator()) {
                        val item = JSONObject()
                        item.put("imageString", attachPage.imageString)
                        item.put("page", attachPage.page)
                        item.put("isThumbnail", attachPage.isThumbnail)
                        attachmentPage.put(item)
                    }
                    jAttachment.put("pages", attachmentPage)
                    attachments.put(jAttachment)
                }

                // Cloud providers are written flat, one object each. On read, cloudProviderName
                // falls back to null while iconUrl falls back to "".
                for (provider in details.allowedCloudProviders.listIterator()) {
                    val jProvider = JSONObject()
                    jProvider.put("certType", provider.certType)
                    jProvider.put("allowRemoteSigners", provider.allowRemoteSigners)
                    jProvider.put("cloudProviderName", provider.cloudProviderName)
                    jProvider.put("cloudProviderId", provider.cloudProviderId)
                    jProvider.put("allowOrgUsers", provider.allowOrgUsers)
                    jProvider.put("iconUrl", provider.iconUrl)
                    allowedCloudProviders.put(jProvider)
                }

                // The scalar request values are written only after every nested array is complete.
                // If a JSONException occurs in any earlier put, the method returns null before
                // anything is returned.
                root.put("requestId", details.requestId)
                root.put("requestTypeId", details.requestTypeId)
                root.put("myRequestId", details.myRequestId)
                root.put("actionId", details.actionId)
                root.put("ownerId", details.ownerId)
                root.put("signId", details.signId)
                root.put("folderId", details.folderId)
                root.put("requestName", details.requestName)
                root.put("requestTypeName", details.requestTypeName)
                root.put("requesterName", details.requesterName)
                root.put("ownerFirstName", details.ownerFirstName)
                root.put("ownerLastName", details.ownerLastName)
                root.put("folderName", details.folderName)
                root.put("orgName", details.orgName)
                root.put("requestStatus", details.requestStatus)
                root.put("myStatus", details.myStatus)
                root.put("requesterEmail", details.requesterEmail)
                root.put("ownerEmail", details.ownerEmail)
                root.put("recipientEmail", details.recipientEmail)
                root.put("createdTime", details.createdTime)
                root.put("modifiedTime", details.modifiedTime)
                root.put("requestedTime", details.requestedTime)
                root.put("signSubmittedTime", details.signSubmittedTime)
                root.put("actionTime", details.actionTime)
                root.put("expireBy", details.expireBy)
                root.put("validity", details.validity)
                root.put("actionType", details.actionType)
                root.put("verificationType", details.verificationType)
                root.put("isHost", details.isHost)
                root.put("isSelfSign", details.isSelfSign)
                root.put("isInProcess", details.isInProcess)
                root.put("isExpired", details.isExpired)
                root.put("isExpiring", details.isExpiring)
                root.put("isDeleted", details.isDeleted)
                root.put("isSequential", details.isSequential)
                root.put("isVerifyRecipient", details.isVerifyRecipient)
                root.put("isBlocked", details.isBlocked)
                root.put("isEmailReminder", details.isEmailReminder)
                root.put("isSameUser", details.isSameUser)
                root.put("isManualSigningAllowed", details.isManualSigningAllowed)
                root.put("recipientPhoneNumber", details.recipientPhoneNumber)
                root.put("privateNotes", details.privateNotes)
                root.put("notes", details.notes)
                root.put("description", details.description)
                root.put("declineReason", details.declineReason)
                root.put("expirationDays", details.expirationDays)
                root.put("reminderPeriod", details.reminderPeriod)
                root.put("signPercentage", details.signPercentage)
                root.put("attachmentSize", details.attachmentSize)
                // JSONObject.put with a null value removes any mapping, so documents never appears
                // in the output. The parser passes documents = null explicitly to match.
                root.put("documents", null)
                // signer_setting is null when details.signerSetting was null, in which case no
                // signerSetting key is written.
                root.put("signerSetting", signer_setting)
                root.put("documentList", documents)
                root.put("signList", sign_ids)
                root.put("actions", actions)
                root.put("attachments", attachments)
                root.put("allowedCloudProviders", allowedCloudProviders)
                // pagePointSize comes from the caller, not from details. The parser reads it back
                // with optString and no fallback, giving "" when it is absent.
                root.put("pagePointSize", pagePointSize)
            }
        } catch (e: JSONException) {
            // A JSONException is only printed and the method answers null; callers must treat null
            // as failure to serialise.
            e.printStackTrace()
            return null
        }
        // Example: with documentDetails null nothing is added, so "{}" is returned. Passing that
        // "{}" back to parseDocumentDetailsFromJson fails on requestId and yields null.
        return root.toString()
    }

    /**
     * Rebuilds a DomainDocumentDetails from text shaped like constructJsonFromDocumentDetails
     * output. Missing arrays give empty lists, and missing objects give null. Missing strings give
     * null where a null fallback is passed and "" where none is. Missing ints and longs give 0,
     * missing doubles NaN, missing booleans false. Malformed text or a missing requestId raises
     * JSONException, which is caught and becomes null.
     */
    fun parseDocumentDetailsFromJson(documentDetailsString: String): DomainDocumentDetails? {
        try {
            // The JSONObject constructor throws JSONException for text that is not a JSON object;
            // for example "[]" ends in the catch and a null result.
            val jsonObject = JSONObject(documentDetailsString)
            val domainDocuments = mutableListOf<DomainDocument>()
            val sign_ids = mutableListOf<DomainSignId>()
            val actions = mutableListOf<DomainAction>()
            val attachments = mutableListOf<DomainAttachment>()
            val allowedProviders = mutableListOf<DomainRequestAllowedCloudProvider>()

            // optJSONObject and optJSONArray return null both when a key is missing and when its
            // value has another type, so a wrong-typed section is treated as absent rather than as
            // an error.
            val signer_setting = jsonObject.optJSONObject("signerSetting")
            val documents = jsonObject.optJSONArray("documentList")
            val sign_ = jsonObject.optJSONArray("signList")
            val action_ = jsonObject.optJSONArray("actions")
            val attachments_ = jsonObject.optJSONArray("attachments")
            val allowedCloudProviders = jsonObject.optJSONArray("allowedCloudProviders")

            // Each element of documentList must be a JSON object. optJSONObject returns null
            // otherwise, and the following call then throws a NullPointerException that the
            // JSONException handler does not catch.
            documents?.let { docs ->
                for (i in 0 until docs.length()) {
                    val attachment = docs.optJSONObject(i)
                    val pages = attachment.optJSONArray("pages")
                    val domainPages = mutableListOf<DomainDocumentPage>()
                    if (pages != null) {
                        for (j in 0 until pages.length()) {
                            val doc = pages.optJSONObject(j)
                            // A null fallback keeps a missing imageString as null; page falls back
                            // to 0 and isThumbnail to false.
                            val imageString = doc.optString("imageString", null)
                            val page = doc.optInt("page")
                            val isThumbNail = doc.optBoolean("isThumbnail")
                            domainPages.add(DomainDocumentPage(imageString, page, isThumbNail))
                        }
                    }
                    // A missing isEditable reads back here as false.
                    val isEditable = attachment.optBoolean("isEditable", false)
                    // documentSize falls back to 0 and totalPages to 0 when absent. The string
                    // values fall back to null.
                    val imageString = attachment.optString("imageString", null)
                    val documentName = attachment.optString("documentName", null)
                    val documentSize = attachment.optLong("documentSize")
                    val documentOrder = attachment.optString("documentOrder", null)
                    val totalPages = attachment.optInt("totalPages")
                    val documentId = attachment.optString("documentId", null)
                    domainDocuments.add(
                        DomainDocument(
                            isEditable = isEditable,
                            imageString = imageString,
                            documentName = documentName,
                            documentSize = documentSize,
                            documentOrder = documentOrder,
                            totalPages = totalPages,
                            documentId = documentId,
                            pages = domainPages
                        )
                    )
                }
            }

            // Sign ids are rebuilt in array order with every string falling back to null, matching
            // the camelCase keys the builder writes.
            sign_?.let { sign ->
                for (j in 0 until sign.length()) {
                    val attachment = sign.optJSONObject(j)
                    val signId = attachment.optString("signId", null)
                    val inPersonName = attachment.optString("inPersonName", null)
                    val inPersonEmail = attachment.optString("inPersonEmail", null)
                    val myHostSignStatus = attachment.optString("myHostSignStatus", null)
                    // A missing myRequestHostId or privateNotes reads back as null.
                    val myRequestHostId = attachment.optString("myRequestHostId", null)
                    val privateNotes = attachment.optString("privateNotes", null)
                    sign_ids.add(
                        DomainSignId(
                            signId = signId,
                            inPersonName = inPersonName,
                            inPersonEmail = inPersonEmail,
                            myHostSignStatus = myHostSignStatus,
                            myRequestHostId = myRequestHostId,
                            privateNotes = privateNotes
                        )
                    )
                }
            }

            // Each action is parsed fully, including its fields and manualSign, before it is
            // added, so actions keep their array order.
            action_?.let { action ->
                for (k in 0 until action.length()) {
                    val ac__ = action.optJSONObject(k)
                    // A missing or non-array fields value leaves domainFields empty rather than
                    // null.
                    val field_ = ac__.optJSONArray("fields")
                    val domainFields = mutableListOf<DomainField>()
                    field_?.let { fields ->
                        for (l in 0 until fields.length()) {
                            val data = fields.optJSONObject(l)
                            // textFieldProperty is optional. Without it domainTextFieldProperty is
                            // null; with it, missing flags read false and missing strings read
                            // null.
                            val property = data.optJSONObject("textFieldProperty")
                            val domainTextFieldProperty = property?.let { prty ->
                                val isItalic = prty.optBoolean("isItalic")
                                val fontColor = prty.optString("fontColor", null)
                                // optDouble returns NaN for a missing fontSize, and NaN.toFloat()
                                // is still NaN. For example, {"isBold":true} gives fontSize NaN
                                // and isBold true.
                                val fontSize = prty.optDouble("fontSize").toFloat()
                                val isReadOnly = prty.optBoolean("isReadOnly")
                                val isBold = prty.optBoolean("isBold")
                                val font = prty.optString("font", null)
                                val fieldType = prty.optString("fieldType", null)
                                val fieldName = prty.optString("fieldName", null)
                                val isFixedWidth = prty.optBoolean("isFixedWidth")
                                val isFixedHeight = prty.optBoolean("isFixedHeight")
                                // maxFieldLength falls back to 0 when missing, which cannot be
                                // told apart from an explicit 0.
                                val maxFieldLength = prty.optInt("maxFieldLength")
                                DomainTextFieldProperty(
                                    isItalic,
                                    fontColor,
                                    fontSize,
                                    isReadOnly,
                                    isBold,
                                    font,
                                    fieldType,
                                    fieldName,
                                    isFixedWidth,
                                    isFixedHeight,
                                    maxFieldLength
                                )
                            }
                            val dropdownValues = data.optJSONArray("dropdownValues")
                            val domainDropDownValues = mutableListOf<DomainDropDownValue>()
                            // Dropdown entries keep array order. A missing id or dropdownOrder
                            // reads as 0, and a missing isDeleted reads as false.
                            dropdownValues?.let { dDvs ->
                                for (m in 0 until dDvs.length()) {
                                    val dDv = dDvs.optJSONObject(m)
                                    val id = dDv.optInt("id")
                                    val dropdownValueId = dDv.optString("dropdownValueId", null)
                                    val dropdownOrder = dDv.optInt("dropdownOrder")
                                    val dropdownValue = dDv.optString("dropdownValue", null)
                                    val isDeleted = dDv.optBoolean("isDeleted")
                                    domainDropDownValues.add(
                                        DomainDropDownValue(
                                            id = id,
                                            dropdownValueId = dropdownValueId,
                                            dropdownOrder = dropdownOrder,
                                            dropdownValue = dropdownValue,
                                            isDeleted = isDeleted
                                        )
                                    )
                                }
                            }
                            val dSubfields = data.optJSONArray("subFields")
                            val domainSubFields = mutableListOf<DomainSubField>()
                            dSubfields?.let { ds ->
                                for (m in 0 until ds.length()) {
                                    val dS = ds.optJSONObject(m)
                                    // Sub-field geometry goes through optDouble then toFloat, so a
                                    // missing coordinate or size becomes NaN.
                                    val xValue = dS.optDouble("xValue").toFloat()
                                    val yValue = dS.optDouble("yValue").toFloat()
                                    val width = dS.optDouble("width").toFloat()
                                    val height = dS.optDouble("height").toFloat()
                                    val pageNo = dS.optInt("pageNo")
                                    val subFieldName = dS.optString("subFieldName", null)
                                    val subFieldId = dS.optString("subFieldId", null)
                                    val isDeleted = dS.optBoolean("isDeleted")
                                    // defaultValue is read as a boolean. Android's optBoolean
                                    // accepts true or a string equal to "true" ignoring case, and
                                    // anything else, including absence, gives false.
                                    val defaultValue = dS.optBoolean("defaultValue")
                                    val id = dS.optInt("id")
                                    domainSubFields.add(
                                        DomainSubField(
                                            xValue = xValue,
                                            yValue = yValue,
                                            width = width,
                                            height = height,
                                            pageNo = pageNo,
                                            subFieldName = subFieldName,
                                            subFieldId = subFieldId,
                                            isDeleted = isDeleted,
                                            defaultValue = defaultValue,
                                            id = id
                                        )
                                    )
                                }
                            }
                            // Validation is optional; when present, each of its three strings
                            // falls back to null.
                            val validation = data.optJSONObject("validation")
                            val domainValidation = validation?.let { v ->
                                val validationType = v.optString("validationType", null)
                                val validationRegex = v.optString("validationRegex", null)
                                val validationErrorMessage =
                                    v.optString("validationErrorMessage", null)
                                DomainValidation(
                                    validationType = validationType,
                                    validationRegex = validationRegex,
                                    validationErrorMessage = validationErrorMessage
                                )
                            }
                            val visibilityCriteria = data.optJSONObject("visibilityCriteria")
                            val domainVisibilityCriteria = visibilityCriteria?.let { vC ->
                                val action = vC.optString("action")
                                val conditionType = vC.optString("conditionType")
                                DomainVisibilityCriteria(
                                    action = action,
                                    conditionType = conditionType
                                )
                            }
                            val fieldId = data.optString("fieldId", null)
                            val fieldTypeId = data.optString("fieldTypeId", null)
                            val fieldName = data.optString("fieldName", null)
                            val fieldTypeName = data.optString("fieldTypeName", null)
                            val fieldCategory = data.optString("fieldCategory", null)
                            val fieldLabel = data.optString("fieldLabel", null)
                            val documentId = data.optString("documentId", null)
                            val actionId = data.optString("actionId", null)
                            val isMandatory = data.optBoolean("isMandatory")
                            val pageNumber = data.optInt("pageNumber")
                            // The position and size doubles have no fallback, so each missing one
                            // is NaN. Feeding such a field back through
                            // constructJsonFromDocumentDetails makes it return null.
                            val xValue = data.optDouble("xValue")
                            val yValue = data.optDouble("yValue")
                            val xCoordinate = data.optDouble("xCoordinate")
                            val yCoordinate = data.optDouble("yCoordinate")
                            val width = data.optDouble("width")
                            val height = data.optDouble("height")
                            val absoluteWidth = data.optDouble("absoluteWidth")
                            val absoluteHeight = data.optDouble("absoluteHeight")
                            val descriptionToolTip = data.optString("descriptionToolTip", null)
                            val defaultValue = data.optString("defaultValue", null)
                            val isReadOnly = data.optBoolean("isReadOnly")
                            val fieldValue = data.optString("fieldValue", null)
                            val dateFormat = data.optString("dateFormat", null)
                            val nameFormat = data.optString("nameFormat", null)
                            // amount is the only field double with an explicit fallback, so a
                            // missing amount reads as 0.0 instead of NaN.
                            val amount = data.optDouble("amount", 0.0)
                            val paymentFormId = data.optString("paymentFormId", null)
                            val paymentOwnerId = data.optString("paymentOwnerId", null)
                            val isPaid = data.optBoolean("isPaid")
                            val isDraggable = data.optBoolean("isDraggable")
                            val isResizable = data.optBoolean("isResizable")
                            // reason has no fallback and reads as "" when missing, unlike the
                            // neighbouring strings, which read as null.
                            val reason = data.optString("reason")
                            val currencyCode = data.optString("currencyCode", null)
                            val orgId = data.optString("orgId", null)

                            domainFields.add(
                                DomainField(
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
                                    amount = amount,
                                    paymentFormId = paymentFormId,
                                    paymentOwnerId = paymentOwnerId,
                                    isPaid = isPaid,
                                    isDraggable = isDraggable,
                                    isResizable = isResizable,
                                    textFieldProperty = domainTextFieldProperty,
                                    dropdownValues = domainDropDownValues,
                                    subFields = domainSubFields,
                                    validation = domainValidation,
                                    reason = reason,
                                    currencyCode = currencyCode,
                                    orgId = orgId,
                                    visibilityCriteria = domainVisibilityCriteria
                                )
                            )
                        }
                    }
                    // manualSign is optional. uploadedBy falls back to 0, and the two approver
                    // strings and signerVersionId fall back to null.
                    val manual_signing = ac__.optJSONObject("manualSign")
                    val domainManualSigning = manual_signing?.let { m ->
                        val approverEmail = m.optString("approverEmail", null)
                        val approverName = m.optString("approverName", null)
                        val uploadedBy = m.optInt("uploadedBy")
                        val signerVersionId = m.optString("signerVersionId", null)
                        DomainManualSigning(
                            approverEmail = approverEmail,
                            approverName = approverName,
                            uploadedBy = uploadedBy,
                            signerVersionId = signerVersionId
                        )
                    }
                    // The action's scalar values are read straight from the action object.
                    // Booleans default to false, signingOrder to 0 and strings to null.
                    val verifyRecipient = ac__.optBoolean("verifyRecipient")
                    val actionType = ac__.optString("actionType", null)
                    val recipientEmail = ac__.optString("recipientEmail", null)
                    val requestStatus = ac__.optString("requestStatus", null)
                    val sendCompletedDocument = ac__.optBoolean("sendCompletedDocument")
                    val allowSigning = ac__.optBoolean("allowSigning")
                    val recipientPhoneNumber = ac__.optString("recipientPhoneNumber", null)
                    val isBulk = ac__.optBoolean("isBulk")
                    val actionId = ac__.optString("actionId", null)
                    val requestId = ac__.optString("requestId", null)
                    val isBlocked = ac__.optBoolean("isBlocked")
                    val isRevoked = ac__.optBoolean("isRevoked")
                    val isEmbedded = ac__.optBoolean("isEmbedded")
                    val signingOrder = ac__.optInt("signingOrder")
                    val recipientName = ac__.optString("recipientName", null)
                    val actionStatus = ac__.optString("actionStatus", null)
                    val recipientCountryCode = ac__.optString("recipientCountryCode", null)
                    val recipientCountryCodeISO = ac__.optString("recipientCountryCodeISO", null)
                    val privateNotes = ac__.optString("privateNotes", null)
                    val privateMessage = ac__.optString("privateMessage", null)
                    val verificationType = ac__.optString("verificationType", null)
                    val verificationCode = ac__.optString("verificationCode", null)
                    val inPersonName = ac__.optString("inPersonName", null)
                    val inPersonEmail = ac__.optString("inPersonEmail", null)
                    val isHost = ac__.optBoolean("isHost")
                    val role = ac__.optString("role", null)
                    val hasPayment = ac__.optBoolean("hasPayment")
                    val ownerFirstName = ac__.optString("ownerFirstName", null)
                    val deliveryMode = ac__.optString("deliveryMode", null)
                    val language = ac__.optString("language", null)
                    val resetFailedAttempts = ac__.optBoolean("resetFailedAttempts")
                    // Reads the same snake_case is_agreed key the builder writes; a missing key
                    // gives false.
                    val isAgreed = ac__.optBoolean("is_agreed")

                    actions.add(
                        DomainAction(
                            verifyRecipient = verifyRecipient,
                            actionType = actionType,
                            recipientEmail = recipientEmail,
                            requestStatus = requestStatus,
                            sendCompletedDocument = sendCompletedDocument,
                            allowSigning = allowSigning,
                            recipientPhoneNumber = recipientPhoneNumber,
                            isBulk = isBulk,
                            actionId = actionId,
                            requestId = requestId,
                            isBlocked = isBlocked,
                            isRevoked = isRevoked,
                            isEmbedded = isEmbedded,
                            signingOrder = signingOrder,
                            recipientName = recipientName,
                            actionStatus = actionStatus,
                            recipientCountryCode = recipientCountryCode,
                            recipientCountryCodeISO = recipientCountryCodeISO,
                            privateNotes = privateNotes,
                            privateMessage = privateMessage,
                            verificationType = verificationType,
                            verificationCode = verificationCode,
                            inPersonName = inPersonName,
                            inPersonEmail = inPersonEmail,
                            isHost = isHost,
                            role = role,
                            hasPayment = hasPayment,
                            fields = domainFields,
                            manualSigning = domainManualSigning,
                            ownerFirstName = ownerFirstName,
                            deliveryMode = deliveryMode,
                            language = language,
                            resetFailedAttempts = resetFailedAttempts,
                            isAgreed = isAgreed
                        )
                    )
                }
            }
            // Without a signerSetting object the result's signerSetting is null. With one, each
            // missing flag reads as false.
            val domainSignerSetting = signer_setting?.let { s ->
                val isRedirectionAllowed = s.optBoolean("isRedirectionAllowed")
                val isDownloadPdfDisabled = s.optBoolean("isDownloadPdfDisabled")
                val isGuestSuggestionTooltipAllowed =
                    s.optBoolean("isGuestSuggestionTooltipAllowed")
                val isSignLaterDisabled = s.optBoolean("isSignLaterDisabled")
                val isForwardDisabled = s.optBoolean("isForwardDisabled")
                val isSendEmailDisabled = s.optBoolean("isSendEmailDisabled")
                DomainSignerSetting(
                    isRedirectionAllowed = isRedirectionAllowed,
                    isDownloadPdfDisabled = isDownloadPdfDisabled,
                    isGuestSuggestionTooltipAllowed = isGuestSuggestionTooltipAllowed,
                    isSignLaterDisabled = isSignLaterDisabled,
                    isForwardDisabled = isForwardDisabled,
                    isSendEmailDisabled = isSendEmailDisabled
                )
            }

            // Attachment strings use optString without a fallback, so a missing attachmentId,
            // attachmentName or fieldId becomes "". The times and size fall back to 0.
            attachments_?.let { array ->
                for (i in 0 until array.length()) {
                    val attachment = array.optJSONObject(i)
                    val pages = attachment.optJSONArray("pages")
                    val attachmentPages = mutableListOf<DomainAttachmentPage>()
                    if (pages != null) {
                        for (j in 0 until pages.length()) {
                            val page = pages.optJSONObject(j)
                            // Attachment pages read imageString without a fallback, so a missing
                            // one is "" here, while document pages above yield null for the same
                            // case.
                            attachmentPages.add(
                                DomainAttachmentPage(
                                    imageString = page.optString("imageString"),
                                    page = page.optInt("page"),
                                    isThumbnail = page.optBoolean("isThumbnail")
                                )
                            )
                        }
                    }
                    // Attachments keep array order, and an attachment without pages gets an empty
                    // page list.
                    attachments.add(
                        DomainAttachment(
                            attachmentId = attachment.optString("attachmentId"),
                            attachmentName = attachment.optString("attachmentName"),
                            fieldId = attachment.optString("fieldId"),
                            createdTime = attachment.optLong("createdTime"),
                            modifiedTime = attachment.optLong("modifiedTime"),
                            totalPages = attachment.optInt("totalPages"),
                            attachmentSize = attachment.optLong("attachmentSize"),
                            pages = attachmentPages
                        )
                    )
                }
            }

            // Each provider element must be an object, for the same NullPointerException reason as
            // the document loop above.
            allowedCloudProviders?.let { array ->
                for (i in 0 until array.length()) {
                    val clProvider = array.optJSONObject(i)
                    // certType and cloudProviderId fall back to 0 and the two allow flags to
                    // false. cloudProviderName falls back to null and iconUrl to "".
                    val certType = clProvider.optInt("certType")
                    val allowRemoteSigners = clProvider.optBoolean("allowRemoteSigners")
                    val cloudProviderName = clProvider.optString("cloudProviderName", null)
                    val cloudProviderId = clProvider.optInt("cloudProviderId")
                    val allowOrgUsers = clProvider.optBoolean("allowOrgUsers")
                    val iconUrl = clProvider.optString("iconUrl")
                    allowedProviders.add(
                        DomainRequestAllowedCloudProvider(
                            certType = certType,
                            allowRemoteSigners = allowRemoteSigners,
                            cloudProviderName = cloudProviderName,
                            cloudProviderId = cloudProviderId,
                            allowOrgUsers = allowOrgUsers,
                            iconUrl = iconUrl
                        )
                    )
                }
            }

            // requestId is the only required value here: getString throws JSONException when it is
            // absent, so the whole parse returns null. Android's getString also turns a number
            // into text, so {"requestId":123} gives "123".
            val requestId = jsonObject.getString("requestId")
            // The remaining top-level strings are optional and fall back to null.
            val requestTypeId = jsonObject.optString("requestTypeId", null)
            val myRequestId = jsonObject.optString("myRequestId", null)
            val actionId = jsonObject.optString("actionId", null)
            val ownerId = jsonObject.optString("ownerId", null)
            val signId = jsonObject.optString("signId", null)
            val folderId = jsonObject.optString("folderId", null)
            val requestName = jsonObject.optString("requestName", null)
            val requestTypeName = jsonObject.optString("requestTypeName", null)
            val requesterName = jsonObject.optString("requesterName", null)
            val ownerFirstName = jsonObject.optString("ownerFirstName", null)
            val ownerLastName = jsonObject.optString("ownerLastName", null)
            val folderName = jsonObject.optString("folderName", null)
            val orgName = jsonObject.optString("orgName", null)
            val requestStatus = jsonObject.optString("requestStatus", null)
            val myStatus = jsonObject.optString("myStatus", null)
            val requesterEmail = jsonObject.optString("requesterEmail", null)
            val ownerEmail = jsonObject.optString("ownerEmail", null)
            val recipientEmail = jsonObject.optString("recipientEmail", null)
            // The time values and validity fall back to 0 when absent.
            val createdTime = jsonObject.optLong("createdTime")
            val modifiedTime = jsonObject.optLong("modifiedTime")
            val requestedTime = jsonObject.optLong("requestedTime")
            val signSubmittedTime = jsonObject.optLong("signSubmittedTime")
            val actionTime = jsonObject.optLong("actionTime")
            val expireBy = jsonObject.optLong("expireBy")
            val validity = jsonObject.optLong("validity")
            val actionType = jsonObject.optString("actionType", null)
            val verificationType = jsonObject.optString("verificationType", null)
            val isHost = jsonObject.optBoolean("isHost")
            val isSelfSign = jsonObject.optBoolean("isSelfSign")
            val isInProcess = jsonObject.optBoolean("isInProcess")
            val isExpired = jsonObject.optBoolean("isExpired")
            val isExpiring = jsonObject.optBoolean("isExpiring")
            val isDeleted = jsonObject.optBoolean("isDeleted")
            val isSequential = jsonObject.optBoolean("isSequential")
            val isVerifyRecipient = jsonObject.optBoolean("isVerifyRecipient")
            val isBlocked = jsonObject.optBoolean("isBlocked")
            val isEmailReminder = jsonObject.optBoolean("isEmailReminder")
            val isSameUser = jsonObject.optBoolean("isSameUser")
            val isManualSigningAllowed = jsonObject.optBoolean("isManualSigningAllowed")
            val recipientPhoneNumber = jsonObject.optString("recipientPhoneNumber", null)
            val privateNotes = jsonObject.optString("privateNotes", null)
            val notes = jsonObject.optString("notes", null)
            val description = jsonObject.optString("description", null)
            val declineReason = jsonObject.optString("declineReason", null)
            val expirationDays = jsonObject.optInt("expirationDays")
            val reminderPeriod = jsonObject.optInt("reminderPeriod")
            // signPercentage has no fallback and becomes NaN when missing, which the builder would
            // reject on a later put.
            val signPercentage = jsonObject.optDouble("signPercentage")
            val attachmentSize = jsonObject.optLong("attachmentSize")
            // With no fallback a missing pagePointSize is "", never null.
            val pagePointSize = jsonObject.optString("pagePointSize")

            // documents is always null here, matching the builder, which never writes that key.
            return DomainDocumentDetails(
                requestId = requestId,
                requestTypeId = requestTypeId,
                myRequestId = myRequestId,
                actionId = actionId,
                ownerId = ownerId,
                signId = signId,
                folderId = folderId,
                requestName = requestName,
                requestTypeName = requestTypeName,
                requesterName = requesterName,
                ownerFirstName = ownerFirstName,
                ownerLastName = ownerLastName,
                folderName = folderName,
                orgName = orgName,
                requestStatus = requestStatus,
                myStatus = myStatus,
                requesterEmail = requesterEmail,
                ownerEmail = ownerEmail,
                recipientEmail = recipientEmail,
                createdTime = createdTime,
                modifiedTime = modifiedTime,
                requestedTime = requestedTime,
                signSubmittedTime = signSubmittedTime,
                actionTime = actionTime,
                expireBy = expireBy,
                validity = validity,
                actionType = actionType,
                verificationType = verificationType,
                isHost = isHost,
                isSelfSign = isSelfSign,
                isInProcess = isInProcess,
                isExpired = isExpired,
                isExpiring = isExpiring,
                isDeleted = isDeleted,
                isSequential = isSequential,
                isVerifyRecipient = isVerifyRecipient,
                isBlocked = isBlocked,
                isEmailReminder = isEmailReminder,
                isSameUser = isSameUser,
                isManualSigningAllowed = isManualSigningAllowed,
                recipientPhoneNumber = recipientPhoneNumber,
                privateNotes = privateNotes,
                notes = notes,
                description = description,
                declineReason = declineReason,
                expirationDays = expirationDays,
                reminderPeriod = reminderPeriod,
                signPercentage = signPercentage,
                attachmentSize = attachmentSize,
                documents = null,
                signerSetting = domainSignerSetting,
                documentList = domainDocuments,
                signIdList = sign_ids,
                actions = actions,
                attachments = attachments,
                allowedCloudProviders = allowedProviders,
                pagePointSize = pagePointSize
            )
        } catch (e: JSONException) {
            // Only JSONException is handled. It is printed and turned into null, while
            // NullPointerExceptions from non-object array elements leave the method.
            e.printStackTrace()
            return null
        }
    }

    // Takes the image_information flags out of field_image_data and returns them with the remaining JSON.
    fun getImageInformation(fieldData: String): Pair<Map<String, Boolean>?, String> {
        // A parse failure here is not caught, so a JSONException from malformed fieldData reaches
        // the caller.
        val jsonObject = JSONObject(fieldData)
        // The chained safe calls give null when field_data or field_image_data is missing or not
        // an object.
        val imageInfo = jsonObject.optJSONObject("field_data")?.optJSONObject("field_image_data")
        // With no field_image_data the map is null and the text is the compact re-serialisation of
        // the parsed input, so its whitespace can differ from fieldData.
        return if (imageInfo == null) {
            Pair(null, jsonObject.toString())
        } else {
            // has checks only that the key exists. The !! below then requires its value to be a
            // JSON object, or a NullPointerException follows.
            if (imageInfo.has("image_information")) {
                val imageInformation = imageInfo.optJSONObject("image_information")!!
                val map = mutableMapOf<String, Boolean>()
                // Each of the three flags reads false when absent. For example, {"Signature":true}
                // gives Signature=true, Initial=false and Stamp=false.
                map["Signature"] = imageInformation.optBoolean("Signature")
                map["Initial"] = imageInformation.optBoolean("Initial")
                map["Stamp"] = imageInformation.optBoolean("Stamp")
                // imageInfo is the object held inside jsonObject, so removing image_information
                // here also removes it from the root text returned next.
                imageInfo.remove("image_information")
                if (imageInfo.has("image_information")) {
                    Pair(map, jsonObject.toString())
                } else {
                    Pair(map, jsonObject.toString())
                }
            } else {
                // When field_image_data exists without image_information, no map is produced and
                // the JSON is returned with nothing removed.
                Pair(null, jsonObject.toString())
            }
        }
    }

    /**
     * Parses a JSON array of sign-id objects written with snake_case keys into DomainSignId
     * values, in array order. An empty array gives an empty list.
     */
    @Throws(JSONException::class)
    fun parseSignIds(signIdList: String): List<DomainSignId> {
        val signIds = mutableListOf<DomainSignId>()
        // The JSONArray constructor throws JSONException for text that is not an array; the
        // annotation passes it on to the caller.
        val signIdsJson = JSONArray(signIdList)
        for (i in 0 until signIdsJson.length()) {
            val signIdJson = signIdsJson.optJSONObject(i)
            // None of these reads has a fallback, so each missing key becomes "" rather than the
            // null that parseDocumentDetailsFromJson produces for the same values.
            val signId = signIdJson.optString("sign_id")
            val inPersonName = signIdJson.optString("in_person_name")
            val inPersonEmail = signIdJson.optString("in_person_email")
            val myHostSignStatus = signIdJson.optString("my_host_sign_status")
            // received_request_host_id is the key that fills myRequestHostId; the other names map
            // directly from snake_case to camelCase.
            val myRequestHostId = signIdJson.optString("received_request_host_id")
            val privateNotes = signIdJson.optString("private_notes")

            signIds.add(
                DomainSignId(
                    signId = signId,
                    inPersonName = inPersonName,
                    inPersonEmail = inPersonEmail,
                    myHostSignStatus = myHostSignStatus,
                    myRequestHostId = myRequestHostId,
                    privateNotes = privateNotes
                )
            )
        }
        // Each element must be a JSON object, since optJSONObject returns null otherwise and the
        // next read throws a NullPointerException.
        return signIds
    }

    /**
     * Builds a ZSSDKFailureException from an error response. When the body's content type is
     * exactly the JSON type, code and message are taken from the body, replacing the caller's
     * defaults; otherwise the defaults stay. The result is marked unauthorised by code, and its
     * message is swapped for the offline text when there is no connection.
     */
    @Throws(JSONException::class)
    fun constructSignSDKException(
        errorResponseBody: ResponseBody?,
        message: String = "",
        code: Int = -1
    ): ZSSDKFailureException {

        var errorMessage = message
        var errorCode = code
        // With a null body, contentType() is skipped and toString() on the null gives the text
        // "null", which fails the comparison, so message and code stay at the caller's values.
        if (errorResponseBody?.contentType().toString().getOrDefault("")
                .equals("application/json;charset=UTF-8")
        ) {
            // ResponseBody.string() reads the whole body, which OkHttp allows only once. Text that
            // is not a JSON object makes this constructor throw JSONException out of the method.
            val responseMap =
                JSONObject(errorResponseBody?.string().getOrDefault(""))
            // Once the body is parsed, a missing code reads as 0 and a missing message as "". For
            // example, {"message":"Denied"} gives code 0 even if -1 was passed in.
            errorCode = responseMap.optInt("code")
            errorMessage = responseMap.optString("message")
        }

        // Only the two listed codes set isUnauthorized. For example, a body
        // {"code":401,"message":"x"} gives true, and code 403 gives false.
        val isUnauthorized = (errorCode == 401 || errorCode == 9041)
        // Without a connection the message is replaced by the offline text.
        val displayMessage = if (!hasWifiOrMobileConnection()) {
            // errorMessage is overwritten too, but only displayMessage is used afterwards. For
            // example, code 401 with the device offline still gives isUnauthorized true, but the
            // message becomes the no-connection text.
            errorMessage = SignUtils2.getInstance().getResourceString(R.string.no_internet_connection)
            errorMessage
        } else errorMessage
        // The three-argument constructor is used here. The exception overload below also passes
        // showAsToast.
        return ZSSDKFailureException(
            errorCode, displayMessage, isUnauthorized
        )
    }

    /**
     * Maps any caught exception to a ZSSDKFailureException. Network exceptions get a resource
     * message, an existing ZSSDKFailureException passes its values through, and anything else
     * keeps its localized message with showAsToast false. The offline check then overrides the
     * message in every case.
     */
    fun constructSignSDKException(e: Exception): ZSSDKFailureException {
        // Defaults used unless a branch changes them: code -1, no logout and toast display on.
        var error_msg = ""
        var error_code = -1
        var haveToLogout = false
        var showAsToast = true
        // SSLException and SocketTimeoutException both extend IOException, so they must be tested
        // before the IOException branch. Reordering would give SSL failures the generic
        // no-information text.
        if (e is SSLException) {
            error_msg = SignUtils2.getInstance()
                .getResourceString(R.string.server_connection_error_msg)
        } else if (e is SocketTimeoutException) {
            error_msg = SignUtils2.getInstance()
                .getResourceString(R.string.no_information_received)
        } else if (e is IOException) {
            error_msg = SignUtils2.getInstance()
                .getResourceString(R.string.no_information_received)
        } else if (e is ZSSDKFailureException) {
            // An incoming ZSSDKFailureException keeps its own code, message, haveToLogout and
            // showAsToast, so wrapping it again changes only the message, and only when offline.
            error_code = e.errorCode
            error_msg = e.getErrorMessage()
            haveToLogout = e.haveToLogout
            showAsToast = e.showAsToast
        } else {
            // A null localizedMessage becomes "". Toasting is switched off for these unexpected
            // exception types, while code stays -1.
            error_msg = e.localizedMessage ?: ""
            showAsToast = false
        }

        // This check runs after the type mapping, so for example an SSLException on an offline
        // device reports the no-connection text, not the server-connection one.
        val displayMessage = if (!hasWifiOrMobileConnection()) {
            error_msg = SignUtils2.getInstance().getResourceString(R.string.no_internet_connection)
            error_msg
        } else error_msg

        // The four-argument constructor carries showAsToast, unlike the response-body overload.
        return ZSSDKFailureException(
            error_code,
            displayMessage,
            haveToLogout,
            showAsToast
        )
    }

    /**
     * Builds a search filter that puts the same term under both name and email inside
     * page_context.starts_with, then URL-encodes the JSON text. For example, "ann" gives
     * {"page_context":{"starts_with":{"name":"ann","email":"ann"}}} before encoding.
     */
    fun constructUsersDataParams(searchName: String): String {
        val jRoot = JSONObject()
        try {
            val name = JSONObject()
            name.put("name", searchName)
            name.put("email", searchName)
            val page_context = JSONObject()
            page_context.put("starts_with", name)
            jRoot.put("page_context", page_context)
        } catch (e: JSONException) {
            // A JSONException is only printed; the method still goes on to encode jRoot as it
            // stands at that point.
            e.printStackTrace()
        }

        val jObject = jRoot.toString()

        // Returns whatever SignUtils2.urlEncode produces for the compact JSON text, so callers get
        // encoded text, not raw JSON.
        return SignUtils2.getInstance().urlEncode(jObject)
    }
}
