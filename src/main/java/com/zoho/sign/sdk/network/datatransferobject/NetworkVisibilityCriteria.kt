/*
 * Gson data holder that pairs an action with a condition type; each stays null when the JSON
 * leaves it out.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkVisibilityCriteria(
    @Expose
    @SerializedName("action")
    var action : String? = null,
    @Expose
    @SerializedName("condition_type")
    var conditionType : String? = null
)
