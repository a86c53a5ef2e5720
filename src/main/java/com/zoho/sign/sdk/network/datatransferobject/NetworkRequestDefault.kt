/*
 * Holds the default settings of a signing request as a Gson data object. Each property is bound to
 * its snake_case JSON key with @SerializedName and marked @Expose, so it is included when Gson is
 * set to read only exposed fields. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor and keys missing from the JSON keep these defaults.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkRequestDefault(

    @Expose
    @SerializedName("send_mail_from")
    val sendMailFrom: Int = 2,

    @Expose
    @SerializedName("authentication_offline")
    val authenticationOffline: Boolean = false,

    @Expose
    @SerializedName("send_completed_document_to")
    val sendCompletedDocumentTo: Int = 0,

    @Expose
    @SerializedName("authentication_mandatory")
    val authenticationMandatory: Boolean = false,

    @Expose
    @SerializedName("embed_document_id")
    val embedDocumentId: Boolean = false,

    @Expose
    @SerializedName("expiration_days")
    val expirationDays: Int = 0,

    @Expose
    @SerializedName("authentication_email")
    val authenticationEmail: Boolean = false,

    @Expose
    @SerializedName("is_sequential")
    val isSequential: Boolean = false,

    @Expose
    @SerializedName("send_completed_document_as")
    val sendCompletedDocumentAs: Int = 0,

    @Expose
    @SerializedName("embed_document_id_page_config")
    val embedDocumentIdPageConfig: Int = 0,

    @Expose
    @SerializedName("authentication_sms")
    val authenticationSms: Boolean = false,

    @Expose
    @SerializedName("embed_document_id_position_config")
    val embedDocumentIdPositionConfig: Int = 0,

    @Expose
    @SerializedName("add_in_blockchain")
    val addInBlockChain: Boolean = false,

    @Expose
    @SerializedName("send_completion_certificate_to")
    val sendCompletionCertificateTo: Int = 0,

    @Expose
    @SerializedName("allowed_delivery_types")
    val allowedDeliveryTypes: NetworkAllowedDeliveryTypes? = null,

    @Expose
    @SerializedName("allow_reason_visible_sign")
    val allowVisibleSignReason: Boolean = false,

    @Expose
    @SerializedName("allow_custom_signer_reason_visible_sign")
    var allowCustomReason: Boolean = false,

    @Expose
    @SerializedName("visible_sign")
    val visibleSignEnabled: Boolean = false,

    @Expose
    @SerializedName("allow_predefined_reason_visible_sign")
    val allowPredefinedReason: Boolean = false,

    @Expose
    @SerializedName("predefined_reasons_visible_sign")
    val predefinedReasons: List<String>? = emptyList()
)
