/*
 * Wraps the "user_profile" object of a reply; userProfile is null when that key is absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkUserProfileResponse(
    @SerializedName("user_profile")
    val userProfile: NetworkUserProfile? = null
): NetworkSignSDKApiResponse()
