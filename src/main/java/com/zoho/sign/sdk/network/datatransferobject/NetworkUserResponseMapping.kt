/*
 * Converts the user response from the network into two shapes: a Database model for local storage
 * and a Domain model for the rest of the SDK. Both user converters read from the nested user
 * object and return null when it is absent, and they hand the profile to the NetworkProfile
 * converters further down. The Domain path carries more data than the Database path, because the
 * user profile's signature, initial and stamp, and the organizations list, are copied only into
 * the Domain model. Missing nested objects stay null, except the user profile, which falls back to
 * an empty default instance.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentPermission
import com.zoho.sign.sdk.network.domainmodel.DomainFeatures
import com.zoho.sign.sdk.network.domainmodel.DomainOrganization
import com.zoho.sign.sdk.network.domainmodel.DomainPermissions
import com.zoho.sign.sdk.network.domainmodel.DomainProfile
import com.zoho.sign.sdk.network.domainmodel.DomainTemplatePermission
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserProfile
import com.zoho.sign.sdk.profile.entity.DatabaseDocumentPermission
import com.zoho.sign.sdk.profile.entity.DatabaseFeatures
import com.zoho.sign.sdk.profile.entity.DatabasePermissions
import com.zoho.sign.sdk.profile.entity.DatabaseProfile
import com.zoho.sign.sdk.profile.entity.DatabaseTemplatePermission
import com.zoho.sign.sdk.profile.entity.DatabaseUser
import com.zoho.sign.sdk.profile.entity.DatabaseUserProfile

/**
 * Builds a storage record field by field from the nested user. Scalar fields are copied as they
 * are, so any null in the response stays null in the record. For example, a user that has a
 * profile but no features yields a record with a converted profile, a default user profile if none
 * was sent, and null features. Yields null, not an empty record, when the response has no user.
 */
internal fun NetworkUserResponse.asDatabaseModel(): DatabaseUser? {
    return user?.let {
        DatabaseUser(
            userEmail = it.userEmail,
            paymentUrl = it.paymentUrl,
            iamPhotoUrl = it.IAMPhotoUrl,
            logoUrl = it.logoUrl,
            isOwner = it.isOwner,
            licenseType = it.licenseType,
            branding = it.branding,
            lastName = it.lastName,
            language = it.language,
            zsoid = it.ZSOID,
            isAdmin = it.isAdmin,
            accountId = it.accountId,
            userId = it.userId,
            documentsUsed = it.documentsUsed,
            photoUrl = it.photoUrl,
            noOfDocuments = it.noOfDocuments,
            ZUID = it.ZUID,
            firstName = it.firstName,
            profile = it.profile?.asDatabaseModel(),
            userProfile = if(it.userProfile != null) {
                // The non-null assertion runs only inside the branch that has just checked
                // userProfile against null. An absent profile instead becomes a default
                // DatabaseUserProfile, so this converter never stores a null user profile.
                it.userProfile!!.let { userProfile ->
                    DatabaseUserProfile(
                        email = userProfile.email,
                        firstName = userProfile.firstName,
                        lastName = userProfile.lastName,
                        dateFormat = userProfile.dateFormat,
                        timeZone = userProfile.timeZone,
                        jobTitle = userProfile.jobTitle,
                        company = userProfile.company,
                    )
                }
            } else DatabaseUserProfile(),
            features = it.features?.let { feature ->
                DatabaseFeatures(
                    reports = feature.reports,
                    bulkSend = feature.bulkSend,
                    inPersonSigning = feature.inPersonSigning,
                    templates = feature.templates,
                    signForms = feature.signForms,
                    branding = feature.branding,
                    approver = feature.approver,
                    isAttachmentFieldEnabled = feature.isAttachmentFieldEnabled,
                    isPaymentFieldEnabled = feature.isPaymentFieldEnabled,
                )
            },
        )
    }
}

/**
 * Does the same mapping as asDatabaseModel but targets the Domain types and also carries
 * organizations. A user without an organizations array gets null there, while an empty array maps
 * to an empty list, and each entry is copied into a DomainOrganization in its original order.
 * Returns null when the response has no user.
 */
internal fun NetworkUserResponse.asDomainModel(): DomainUser? {
    return user?.let {
        DomainUser(
            userEmail = it.userEmail,
            paymentUrl = it.paymentUrl,
            iamPhotoUrl = it.IAMPhotoUrl,
            logoUrl = it.logoUrl,
            isOwner = it.isOwner,
            licenseType = it.licenseType,
            branding = it.branding,
            lastName = it.lastName,
            language = it.language,
            zsoid = it.ZSOID,
            isAdmin = it.isAdmin,
            accountId = it.accountId,
            userId = it.userId,
            documentsUsed = it.documentsUsed,
            photoUrl = it.photoUrl,
            noOfDocuments = it.noOfDocuments,
            zuid = it.ZUID,
            firstName = it.firstName,
            profile = it.profile?.asDomainModel(),
            userProfile = if(it.userProfile != null) {
                // Unlike the Database branch, the Domain user profile also keeps signature,
                // initial and stamp. A null user profile becomes a default DomainUserProfile.
                it.userProfile!!.let { userProfile ->
                    DomainUserProfile(
                        signature = userProfile.signature,
                        initial = userProfile.initial,
                        stamp = userProfile.stamp,
                        firstName = userProfile.firstName,
                        lastName = userProfile.lastName,
                        email = userProfile.email,
                        jobTitle = userProfile.jobTitle,
                        company = userProfile.company,
                        dateFormat = userProfile.dateFormat,
                        timeZone = userProfile.timeZone
                    )
                }
            } else DomainUserProfile(),
            features = it.features?.let { feature ->
                DomainFeatures(
                    reports = feature.reports,
                    bulkSend = feature.bulkSend,
                    inPersonSigning = feature.inPersonSigning,
                    templates = feature.templates,
                    signForms = feature.signForms,
                    branding = feature.branding,
                    approver = feature.approver,
                    isAttachmentFieldEnabled = feature.isAttachmentFieldEnabled,
                    isPaymentFieldEnabled = feature.isPaymentFieldEnabled
                )
            },
            organizations = it.organizations?.map { organization ->
                DomainOrganization(
                    isAdmin = organization.isAdmin,
                    createdTime = organization.createdTime,
                    orgId = organization.orgId,
                    licenseType = organization.licenseType,
                    orgName = organization.orgName,
                    isDefault = organization.isDefault,
                    planId = organization.planId,
                    planName = organization.planName
                )
            } as ArrayList<DomainOrganization>?,
        )
    }
}

/**
 * Copies the profile's identity fields and rebuilds its permission tree. A missing permissions
 * object stays null, and so does a missing documents or templates branch within it. Each document
 * permission is passed through getOrDefault with an empty-string argument, while template
 * permissions are copied unchanged.
 */
internal fun NetworkProfile.asDatabaseModel(): DatabaseProfile {
    return DatabaseProfile(
        description = this.description,
        isDefault = this.isDefault,
        profileId = this.profileId,
        profileName = this.profileName,
        permissions = this.permissions?.let { permission ->
            DatabasePermissions(
                documentsPermission = permission.documentsPermission?.let { dPermission ->
                    DatabaseDocumentPermission(
                        correct = dPermission.correct.getOrDefault(""),
                        delete = dPermission.delete.getOrDefault(""),
                        draft = dPermission.draft.getOrDefault(""),
                        send = dPermission.send.getOrDefault("")
                    )
                },
                templatesPermission = permission.templatesPermission?.let { tPermission ->
                    DatabaseTemplatePermission(
                        create = tPermission.create,
                        delete = tPermission.delete,
                        documentDraft = tPermission.documentDraft,
                        documentSend = tPermission.documentSend,
                        modify = tPermission.modify
                    )
                }
            )
        }
    )
}

/**
 * Mirrors the Database profile converter with the same fields, the same null handling and the same
 * getOrDefault treatment of document permissions, so a change to the permission shape touches both
 * converters.
 */
internal fun NetworkProfile.asDomainModel(): DomainProfile {
    return DomainProfile(
        description = this.description,
        isDefault = this.isDefault,
        profileId = this.profileId,
        profileName = this.profileName,
        permissions = this.permissions?.let { permission ->
            DomainPermissions(
                documentsPermission = permission.documentsPermission?.let { dPermission ->
                    DomainDocumentPermission(
                        correct = dPermission.correct.getOrDefault(""),
                        delete = dPermission.delete.getOrDefault(""),
                        draft = dPermission.draft.getOrDefault(""),
                        send = dPermission.send.getOrDefault("")
                    )
                },
                templatesPermission = permission.templatesPermission?.let { tPermission ->
                    DomainTemplatePermission(
                        create = tPermission.create,
                        delete = tPermission.delete,
                        documentDraft = tPermission.documentDraft,
                        documentSend = tPermission.documentSend,
                        modify = tPermission.modify
                    )
                }
            )
        }
    )
}
