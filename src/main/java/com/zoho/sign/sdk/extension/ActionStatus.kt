/*
 * Maps each recipient action state to an upper-case string; every string equals its constant name
 * except IN_PERSON_SIGN, whose string "INPERSONSIGN" drops both underscores.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

@Keep
enum class ActionStatus(val action:String) {
    VIEW("VIEW"),
    SIGN("SIGN"),
    IN_PERSON_SIGN("INPERSONSIGN"),
    APPROVER("APPROVER"),
    SIGNED("SIGNED"),
    MANUALLY_SIGNED("MANUALLY_SIGNED"),
    MANUAL_SIGNING_WAITING_FOR_APPROVAL("MANUAL_SIGNING_WAITING_FOR_APPROVAL"),
    REJECTED("REJECTED"),
    DECLINED("DECLINED"),
    FORWARDED("FORWARDED"),
    UNOPENED("UNOPENED"),
    VIEWED("VIEWED"),
    NOACTION("NOACTION"),
    SIGNING_INITIATED("SIGNING_INITIATED"),
    MAILED("MAILED"),
    OFFLINE_SIGNED("OFFLINE_SIGNED"),
    APPROVED("APPROVED")
}
