package com.zoho.sign.sdk.network.datatransferobject.postparam

import android.graphics.Bitmap
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.encodeBitmapToBase64

/**
 * Builds the post params of a signing submit: the request's name, date format and hosting, the
 * recipients' field data, and the signer's visible-sign choices with their images.
 */
internal object SignDataPostParamProvider {

    fun getPostParams(
        requestName: String,
        isHostedSigning: Boolean,
        dateFormat: String,
        recipientList: List<RecipientInfo>,
        fieldTypes: Map<String, String>,
        pagePositions: List<PagePositionModel>,
        nameFormatList: List<String>,
        withFieldData: Boolean,
        withImages: Boolean,
        visibleSignEnabled: Boolean,
        allowVisibleSignReason: Boolean,
        signatureName: String?,
        signatureBitmap: Bitmap?,
        initialBitmap: Bitmap?,
        hasCheckoutForms: Boolean
    ): LinkedHashMap<String, String> {
        // The editor's field type ids (fieldTypes, its signParams) stay as they are: the send that follows reads them.
        val params = linkedMapOf<String, String>()
        params["request_name"] = requestName
        params["is_hosted"] = isHostedSigning.toString()
        params["date_format"] = dateFormat
        params["name_formats"] = nameFormatList.joinToString(",")
        params["page_count"] = pagePositions.size.toString()
        if (withFieldData) params["data"] = OthersSignDataPostParamProvider.getPostParams(recipientList)
        params["visible_sign"] = visibleSignEnabled.toString()
        params["visible_sign_reason"] = allowVisibleSignReason.toString()
        params["has_checkout_forms"] = hasCheckoutForms.toString()
        signatureName?.let { params["signature_name"] = it }
        if (withImages) {
            signatureBitmap?.let { params["signature"] = encodeBitmapToBase64(it) }
            initialBitmap?.let { params["initial"] = encodeBitmapToBase64(it) }
        }
        return params
    }
}
