/*
 * Carries the sign id, the in-person signer's name and email, the host sign status, the
 * received-request host id and private notes, all read from snake_case JSON keys.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkSignId(
    @Expose
    @SerializedName("sign_id")
    val signId: String? = "",
    @Expose
    @SerializedName("in_person_name")
    val inPersonName: String? = "",
    @Expose
    @SerializedName("in_person_email")
    val inPersonEmail: String? = "",
    @Expose
    @SerializedName("my_host_sign_status")
    val myHostSignStatus: String? = "",
    @Expose
    @SerializedName("received_request_host_id")
    var myRequestHostId: String?,
    @Expose
    @SerializedName("private_notes")
    val privateNotes: String?,
)
