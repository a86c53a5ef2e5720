/*
 * Lists four action types, each paired with an identical upper-case string.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

@Keep
enum class ActionType(val type:String)
{
    SIGN("SIGN"),
    VIEW("VIEW"),
    INPERSONSIGN("INPERSONSIGN"),
    APPROVER("APPROVER")

}
