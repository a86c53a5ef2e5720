/*
 * Holds a form title and id; each stays null when the JSON omits it.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkForms(
        @SerializedName("form_title")
        var formTitle: String? = null,
        @SerializedName("form_id")
        var formId: String? = null)
