/*
 * Turns the account-details response into the domain model in one pass. It copies the
 * account-level values and rebuilds each nested organization, user, profile and feature set as a
 * domain object. Nested lists are mapped element by element and keep their order. Nullable nested
 * parts stay null, except the user profile, which falls back to an empty DomainUserProfile.
 * Network names such as ZSOID, ZUID and IAMPhotoUrl map to camel-case domain fields.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainCreateAccountDetails
import com.zoho.sign.sdk.network.domainmodel.DomainFeatures
import com.zoho.sign.sdk.network.domainmodel.DomainOrganization
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserProfile

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * accounts has no default value, and the mapping below reads it without a null check.
 */
@Keep
data class NetworkCreateAccountDetailsResponse(
    @SerializedName("accounts")
    val accounts: NetworkAccounts
) : NetworkSignSDKApiResponse()

/**
 * accounts, organizationList and users are read without safe calls. By contrast, each user's
 * profile, userProfile, features and organizations are guarded with ?. and may be absent.
 */
fun NetworkCreateAccountDetailsResponse.asDomainModel(): DomainCreateAccountDetails {
    return DomainCreateAccountDetails(
        createdTime = accounts.createdTime,
        accountId = accounts.accountId,
        organizationList = accounts.organizationList.map {
            // This copies the same fields as the per-user organization mapping further down. A new
            // organization field has to be added in both places.
            DomainOrganization(
                isAdmin = it.isAdmin,
                createdTime = it.createdTime,
                orgId = it.orgId,
                licenseType = it.licenseType,
                orgName = it.orgName,
                isDefault = it.isDefault,
                planId = it.planId,
                planName = it.planName
            )
        },
        zsoid = accounts.ZSOID,
        orgName = accounts.orgName,
        users = accounts.users.map {
            // The nested profile goes through its own asDomainModel. userProfile, features and
            // organizations are built inline here. features and organizations stay null when the
            // network user lacks them.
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
                userProfile = it.userProfile?.run {
                    // Inside run, unqualified names resolve to the network user profile, not the
                    // outer user. So firstName, lastName and email here come from the profile. A
                    // null profile skips this block and gives a default DomainUserProfile instead
                    // of null.
                    DomainUserProfile(
                        signature = signature,
                        initial = initial,
                        stamp = stamp,
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        jobTitle = jobTitle,
                        company = company,
                        dateFormat = dateFormat,
                        timeZone = timeZone
                    )
                } ?: DomainUserProfile(),
                features = it.features?.let { features ->
                    DomainFeatures(
                        reports = features.reports,
                        bulkSend = features.bulkSend,
                        inPersonSigning = features.inPersonSigning,
                        templates = features.templates,
                        signForms = features.signForms,
                        branding = features.branding,
                        approver = features.approver,
                        isAttachmentFieldEnabled = features.isAttachmentFieldEnabled,
                        isPaymentFieldEnabled = features.isPaymentFieldEnabled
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
                }
            )
        }
    )
}
