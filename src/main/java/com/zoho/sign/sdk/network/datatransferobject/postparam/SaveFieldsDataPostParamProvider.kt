/*
 * Builds the JSON bodies used to save values of signing fields. The private builders each put one
 * or more field entries, each with field_id, field_value and document_id, into a list under the
 * "fields" key. The public functions pass that map to the shared gson instance and URL-encode the
 * JSON through the SignUtils2 singleton. The exception is getConstructFieldPostParams, which
 * serializes a map holding only "reason".
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.util.SignUtils2
import sign.field.model.SignFieldModel

internal object SaveFieldsDataPostParamProvider {

    private val signSDKUtil = SignUtils2.getInstance()

    /**
     * The field type decides which argument becomes field_value. "Checkbox" sends checkBoxValue,
     * "Radiogroup" sends subFieldId, and any other type, including null, sends fieldValue. For
     * example, fieldType "Radiogroup" with subFieldId "s1" gives field_value "s1", and fieldValue
     * is ignored.
     */
    private fun constructSaveFields(
        fieldType: String?,
        checkBoxValue: String?,
        fieldValue: String?,
        subFieldId: String?,
        fieldId: String?,
        documentId: String?,
    ): Map<String, List<Map<String, String?>>> {
        return mutableMapOf(
            "fields" to listOf(mutableMapOf(
                "field_id" to fieldId,
                "field_value" to when (fieldType) {
                    "Checkbox" -> checkBoxValue
                    "Radiogroup" -> subFieldId
                    else -> fieldValue
                },
                "document_id" to documentId)
            ))
    }

    /**
     * field_value is a Boolean here rather than a string, which is why the inner map is typed with
     * Any?.
     */
    private fun constructSaveImageField(
        fieldValue: Boolean,
        fieldId: String?,
        documentId: String?
    ): Map<String, List<Map<String, Any?>>> {
        return mutableMapOf(
            "fields" to listOf(mutableMapOf(
                "field_id" to fieldId,
                "field_value" to fieldValue,
                "document_id" to documentId)
            )
        )
    }

    /**
     * Each list item adds one entry, so an empty list gives an empty "fields" array. A null item
     * still adds an entry, with a null field_id and a null document_id. field_id comes from
     * signerId and document_id comes from placeholder. Every entry has field_value true and
     * carries the same reason, with null turned into "".
     */
    private fun constructSaveVisibleSignatureField(
        recipientFieldInfoList: List<SignFieldModel?>,
        reason: String?
    ): Map<String, List<Map<String, Any?>>> {
        val fieldValues = mutableListOf<Map<String, Any?>>()
        recipientFieldInfoList.forEach { fieldInfo ->
            fieldValues.add(
                mutableMapOf(
                    "field_id" to fieldInfo?.signerId,
                    "field_value" to true,
                    "document_id" to fieldInfo?.placeholder,
                    "reason" to (reason ?: "")
                )
            )
        }
        return mutableMapOf(
            "fields" to fieldValues,
        )
    }

    /**
     * The JSON is returned without URL encoding, unlike the other public functions here. A null
     * reason is sent as "".
     */
    fun getConstructFieldPostParams(reason: String? = null): String {
        return gson.toJson(
            mutableMapOf(
                "reason" to (reason ?: "")
            )
        )
    }

    fun getImageFieldPostParams(
        fieldValue: Boolean,
        fieldId: String?,
        documentId: String? = null
    ) = signSDKUtil.urlEncode(
        gson.toJson(
            constructSaveImageField(
                fieldValue,
                fieldId,
                documentId
            )
        )
    )

    /**
     * documentId is the only non-null parameter here.
     */
    fun getPostParams(
        checkBoxValue: String?,
        fieldValue: String?,
        subFieldId: String?,
        fieldId: String?,
        fieldType: String?,
        documentId: String
    ) =
        signSDKUtil.urlEncode(
            gson.toJson(
                constructSaveFields(
                    fieldType,
                    checkBoxValue,
                    fieldValue,
                    subFieldId,
                    fieldId,
                    documentId
                )
            )
        )

    fun getVisibleSignatureFieldPostParams(recipientFieldInfoList: List<SignFieldModel?>, reason: String? = null
    ) = signSDKUtil.urlEncode(
        gson.toJson(
            constructSaveVisibleSignatureField(
                recipientFieldInfoList, reason
            )
        )
    )

}
