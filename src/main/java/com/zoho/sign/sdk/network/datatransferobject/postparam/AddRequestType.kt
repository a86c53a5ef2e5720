/*
 * Describes a request type by name and description, which Gson writes under snake_case keys.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AddRequestType(
    @SerializedName("request_type_description")
    @Expose
    var typeDescription: String? = null,
    @SerializedName("request_type_name")
    @Expose
    var typeName: String? = null
)
