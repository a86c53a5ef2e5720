/*
 * Converts a parsed account-details response into the domain model. One extension function copies
 * the account id and legal agreement straight across. It then maps each network user to a
 * DomainUser field by field, converting the nested profile, user profile and features objects
 * along the way.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainAccountDetails
import com.zoho.sign.sdk.network.domainmodel.DomainFeatures
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserProfile

fun NetworkAccountDetailsResponse.asDomainModel(): DomainAccountDetails {
    // A null users list becomes an empty mutable list, so the domain model never holds null users,
    // and an empty list maps to an empty list.
    return DomainAccountDetails(
        accounts.accountId,
        accounts.legalAgreement,
        accounts.users?.map {
            // The arguments are positional, so their order must match the DomainUser constructor.
            // A missing userProfile becomes a default DomainUserProfile, while a missing profile
            // or features object stays null.
            DomainUser(
                it.userEmail,it.paymentUrl,it.IAMPhotoUrl,it.logoUrl,
                it.isOwner,it.licenseType,it.branding,it.lastName,it.language,
                it.ZSOID,it.isAdmin,it.accountId,it.userId,it.documentsUsed,
                it.photoUrl,it.noOfDocuments,it.ZUID,it.firstName,
                it.profile?.asDomainModel(),
                it.userProfile?.let { networkUserProfile ->
                    DomainUserProfile(
                        networkUserProfile.signature,
                        networkUserProfile.initial,
                        networkUserProfile.stamp,
                        networkUserProfile.firstName,
                        networkUserProfile.lastName,
                        networkUserProfile.email,
                        networkUserProfile.jobTitle,
                        networkUserProfile.company,
                        networkUserProfile.dateFormat,
                        networkUserProfile.timeZone
                    )
                } ?: kotlin.run { DomainUserProfile() },
                it.features?.let { networkFeatures ->
                    // The fifth parameter keeps its default value
                    DomainFeatures(
                        networkFeatures.reports,
                        networkFeatures.bulkSend,
                        networkFeatures.inPersonSigning,
                        networkFeatures.templates,
                        branding = networkFeatures.branding,
                        approver = networkFeatures.approver,
                        isAttachmentFieldEnabled = networkFeatures.isAttachmentFieldEnabled,
                        isPaymentFieldEnabled = networkFeatures.isPaymentFieldEnabled
                    )
                }
            )
        } ?: kotlin.run { mutableListOf() }
    )
}
