/*
 * Gson model of account feature flags, each bound to a snake_case JSON key and marked Expose for
 * Gson setups that exclude unannotated fields.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Seven flags default to false, but the attachment and payment flags have no default, so Kotlin
 * callers must pass both.
 */
@Keep
data class NetworkFeatures(
    @SerializedName("reports")
    @Expose
    var reports: Boolean = false,

    @SerializedName("bulk_send")
    @Expose
    var bulkSend: Boolean = false,

    @SerializedName("in_person_signing")
    @Expose
    var inPersonSigning: Boolean = false,

    @SerializedName("templates")
    @Expose
    var templates: Boolean = false,

    @SerializedName("signforms")
    @Expose
    var signForms: Boolean = false,

    @SerializedName("branding")
    @Expose
    var branding: Boolean = false,

    @SerializedName("approver")
    @Expose
    var approver: Boolean = false,

    @SerializedName("attachment_field")
    @Expose
    var isAttachmentFieldEnabled:Boolean,
    @SerializedName("payment_field")
    @Expose
    var isPaymentFieldEnabled:Boolean,


)
