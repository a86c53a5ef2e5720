/*
 * Holds event names, each constant carrying a string label for a user action such as saving,
 * sending, rejecting, downloading or paying.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

@Keep
enum class EventsName(val eventName:String)
{
    /**
     * Most strings are single PascalCase words; a few, such as the Save_, Send_ and Create_ ones,
     * join two parts with an underscore.
     */
    SAVE_SELF_SIGN_REQUEST("Save_SelfSignRequest"),
    REVIEW_AND_APPROVE_REQUEST("ReviewAndApprove"),
    APPROVER("Approver"),
    SELF_SIGN("SelfSign"),
    CREATE_SELF_SIGN("Create_SelfSign"),
    IN_PERSON_SIGNING("InPersonSigning"),
    GUEST_SIGNING("GuestSigning"),
    SAVE_OTHERSSIGN_REQUEST("Save_OthersSignRequest"),
    SEND_OTHERSSIGN_REQUEST("Send_OthersSignRequest"),
    CREATE_OTHERSSIGN_REQUEST("Create_OthersSignRequest"),
    EDIT_FIELD_PROPERTIES_CUSTOM_COLOR("EditFieldProperties_CustomColor"),
    EDIT_FIELD_PROPERTIES("EditFieldProperties"),
    SAVE_FIELD_PROPERTIES("SaveFieldProperties"),
    IMAGEFIELD_UPLOAD("ImageField_Upload"),
    /**
     * The REJECT_REQUEST and FORWARD_REQUEST strings drop the Request suffix their constant names
     * carry.
     */
    REJECT_REQUEST("Reject"),
    FORWARD_REQUEST("Forward"),
    TERMS_AND_CONDITION("TermsConditions"),
    MAIL("Mail"),
    DOWNLOAD("Download"),
    UPLOAD_DOCUMENT("UploadDocument"),
    OPEN_NEXT_DOCUMENT("OpenNextDocument"),
    MAKE_AVAILABLE_OFFLINE("MakeAvailableOffline"),
    SIGNED_OFFLINE("SignedOffline"),
    /**
     * These eight constants pair four named variants with guest signing and self signing.
     */
    EMUDHRA_GUEST_SIGNING("EmudhraGuestSigning"),
    AADHAAR_GUEST_SIGNING("AadhaarGuestSigning"),
    UANATACA_GUEST_SIGNING("UanatacaGuestSigning"),
    INFOCERT_GUEST_SIGNING("InfocertGuestSigning"),
    EMUDHRA_SELF_SIGNING("EmudhraSelfSigning"),
    AADHAAR_SELF_SIGNING("AadhaarSelfSigning"),
    UANATACA_SELF_SIGNING("UanatacaSelfSigning"),
    INFOCERT_SELF_SIGNING("InfocertSelfSigning"),
    MAKE_PAYMENT("MakePayment")
}
