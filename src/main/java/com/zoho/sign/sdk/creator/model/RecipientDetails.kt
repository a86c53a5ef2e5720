/*
 * Holds one recipient's settings and status as a mutable data class, so callers can build it from
 * defaults and then change fields in place.
 */
package com.zoho.sign.sdk.creator.model

import androidx.annotation.Keep
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.getDialCodeForNetworkCountry
import com.zoho.sign.sdk.network.domainmodel.DomainManualSigning
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType
import com.zoho.sign.sdk.util.SignUtils2

/**
 * Keep stops code shrinking from removing or renaming the class and its fields. Every property has
 * a default, so a no-argument constructor exists. The country-code default is read from the
 * application context of SignUtils2.getInstance() each time an instance is built without that
 * argument, so that instance must be ready first. Other defaults are no verification, the sign
 * action, email delivery and language "en".
 */
@Keep
data class RecipientDetails(
    var isHost: Boolean = false,
    var role: String? = null,
    var verifyRecipient: Boolean = false,
    var verificationType: DomainVerificationType = DomainVerificationType(
        type = VerificationType.NONE
    ),
    var isBulk: Boolean = false,
    var actionId: String? = null,
    var requestId: String? = null,
    var requestStatus: String? = null,
    var isBlocked: Boolean = false,
    var actionType: RecipientActionType = RecipientActionType.SIGN,
    var privateNotes: String? = null,
    var recipientEmail: String? = null,
    var signingOrder: Int = 0,
    var recipientName: String? = null,
    var allowSigning: Boolean = false,
    var actionStatus: String? = null,
    var recipientPhoneNumber: String? = null,
    var recipientCountryCode: String? = SignUtils2.getInstance().applicationContext.getDialCodeForNetworkCountry(),
    var recipientCountryCodeISO: String? = null,
    var inPersonName: String? = null,
    var inPersonEmail: String? = null,
    var isRevoked: Boolean = false,
    var resetFailedAttempts: Boolean = false,
    var manualSigning: DomainManualSigning? = null,
    var language: String? = "en",
    var deliveryMode: DeliveryModeType = DeliveryModeType.EMAIL
)
