/*
 * Holds one user's account record: identity, names, photo and logo links, role flags, license and
 * document counts, plus nested profile, features and organization models.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these members; noOfDocuments, profile,
 * userProfile and features have no defaults, so every construction must pass them.
 */
@Keep
data class DomainUser(
    var userEmail: String? = null,
    var paymentUrl: String? = null,
    var iamPhotoUrl: String? = null,
    var logoUrl: String? = null,
    var isOwner: Boolean = false,
    var licenseType: String? = null,
    var branding: String? = null,
    var lastName: String? = null,
    var language: String? = null,
    var zsoid: String? = null,
    var isAdmin: Boolean = false,
    var accountId: String? = null,
    var userId: String? = null,
    var documentsUsed: Int = 0,
    var photoUrl: String? = null,
    var noOfDocuments: Int,
    var zuid: String? = null,
    var firstName: String? = null,
    var profile: DomainProfile?,
    var userProfile: DomainUserProfile,
    var features: DomainFeatures?,
    var organizations: List<DomainOrganization>? = null,
)
