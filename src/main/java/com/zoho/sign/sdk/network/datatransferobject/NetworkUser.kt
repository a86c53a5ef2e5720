/*
 * Carries one user account as Gson maps it from JSON: identity, license and usage counts,
 * branding, and nested profile, feature and organization objects. Each property binds to its
 * snake_case or uppercase JSON key through SerializedName.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field carries Expose, so none is dropped if Gson is set to exclude fields without that
 * annotation. noOfDocuments, profile, userProfile and features have no defaults, so code that
 * builds this class directly must pass them.
 */
@Keep
data class NetworkUser(
    @Expose @SerializedName("user_email") var userEmail: String = "",
    @Expose @SerializedName("payment_url") var paymentUrl: String = "",
    @Expose @SerializedName("IAM_photo_url") var IAMPhotoUrl: String = "",
    @Expose @SerializedName("logo_url") var logoUrl: String = "",
    @Expose @SerializedName("is_owner") var isOwner: Boolean = false,
    @Expose @SerializedName("license_type") var licenseType: String = "",
    @Expose @SerializedName("branding") var branding: String = "",
    @Expose @SerializedName("last_name") var lastName: String = "",
    @Expose @SerializedName("language") var language: String = "",
    @Expose @SerializedName("ZSOID") var ZSOID: String = "",
    @Expose @SerializedName("is_admin") var isAdmin: Boolean = false,
    @Expose @SerializedName("account_id") var accountId: String? = null,
    @Expose @SerializedName("user_id") var userId: String = "",
    @Expose @SerializedName("documents_used") var documentsUsed: Int = 0,
    @Expose @SerializedName("photo_url") var photoUrl: String = "",
    @Expose @SerializedName("no_of_documents") var noOfDocuments: Int,
    @Expose @SerializedName("ZUID") var ZUID: String = "",
    @Expose @SerializedName("first_name") var firstName: String = "",
    @Expose @SerializedName("profile") var profile: NetworkProfile?,
    @Expose @SerializedName("profile_details") var userProfile: NetworkUserProfile?,
    @Expose @SerializedName("features") var features: NetworkFeatures?,
    @Expose @SerializedName("organizations") var organizations: List<NetworkOrganization>? = null
)
