/*
 * Two extension functions turn a fetched profile response into the locally stored entity and into
 * the domain model. Both dereference userProfile with !!, so calling either on a response without
 * "user_profile" throws NullPointerException. The database form keeps only text, while the domain
 * form also turns the signature, initial and stamp strings into bitmaps.
 */
@file:JvmName("NetworkUserProfileResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainUserProfile
import com.zoho.sign.sdk.profile.entity.DatabaseUserProfile
import com.zoho.sign.sdk.util.SignUtils2

/**
 * Builds the stored row by copying the seven text fields one to one and leaving out the three
 * image strings.
 */
fun NetworkUserProfileResponse.asDatabaseModel(): DatabaseUserProfile {
    // After this !!, Kotlin smart-casts userProfile to non-null, so the reads below need no
    // further check.
    val firstName = this.userProfile!!.firstName
    return DatabaseUserProfile(
        email = this.userProfile.email,
        firstName = firstName,
        lastName = this.userProfile.lastName,
        jobTitle = this.userProfile.jobTitle,
        company = this.userProfile.company,
        dateFormat = this.userProfile.dateFormat,
        timeZone = this.userProfile.timeZone
    )
}

/**
 * Same null rule as asDatabaseModel; the three image strings go through SignUtils2.decodeBitmap.
 */
fun NetworkUserProfileResponse.asDomainModel(): DomainUserProfile {
    return DomainUserProfile(
        firstName = this.userProfile!!.firstName,
        lastName = this.userProfile.lastName,
        email = this.userProfile.email,
        jobTitle = this.userProfile.jobTitle,
        company = this.userProfile.company,
        dateFormat = this.userProfile.dateFormat,
        timeZone = this.userProfile.timeZone,
        signatureBitmap = SignUtils2.getInstance().decodeBitmap(this.userProfile.signature),
        initialBitmap = SignUtils2.getInstance().decodeBitmap(this.userProfile.initial),
        stampBitmap = SignUtils2.getInstance().decodeBitmap(this.userProfile.stamp)
    )
}
