/*
 * Maps request states to lower-case strings, mostly the constant name with underscores kept;
 * IN_PROGRESS becomes "inprogress" and MANUALLY_SIGNING_CORRECTION becomes
 * "manual_signing_correction".
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

@Keep
enum class RequestStatus(val status:String) {
    EXPIRED("expired"),
    IN_PROGRESS("inprogress"),
    DRAFT("draft"),
    DELETED("deleted"),
    /**
     * VIEWED, MAILED, UNOPENED and FORWARDED also exist in ActionStatus, but in upper case there,
     * so an exact string comparison across the two enums never matches.
     */
    VIEWED("viewed"),
    MAILED("mailed"),
    RECALLED("recalled"),
    REJECTED("rejected"),
    DECLINED("declined"),
    COMPLETED("completed"),
    SIGNED("signed"),
    MY_PENDING("my_pending"),
    UNOPENED("unopened"),
    FORWARDED("forwarded"),
    TO_BE_HOSTED("to_be_hosted"),
    HOSTED("hosted"),
    APPROVED("approved"),
    MANUALLY_SIGNED("manually_signed"),
    MANUALLY_SIGNING_CORRECTION("manual_signing_correction"),
    MANUAL_SIGNING_WAITING_FOR_APPROVAL("manual_signing_waiting_for_approval"),
    SCHEDULED("scheduled"),
    CORRECTION("correction")
}
