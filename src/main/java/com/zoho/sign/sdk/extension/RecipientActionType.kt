package com.zoho.sign.sdk.extension

import androidx.annotation.Keep
import com.zoho.sign.sdk.R

/**
 * displayName is an Int string resource id, paired with the action's type string.
 */
@Keep
enum class RecipientActionType(val type:String,val displayName:Int)
{
    SIGN("SIGN",R.string.request_deatails_action_sign),
    VIEW("VIEW",R.string.request_deatails_action_view),
    INPERSONSIGN("INPERSONSIGN",2131953984),
    APPROVER("APPROVER",R.string.request_deatails_action_approver)

}

/** A recipient's action, SIGN when none is set. */
fun getActionTypeOrDefault(actionType: RecipientActionType?): RecipientActionType = actionType ?: RecipientActionType.SIGN

/** The action whose type string is [type] ("SIGN", "VIEW"...), SIGN when none matches. */
fun getRecipientActionType(type: String?): RecipientActionType =
    RecipientActionType.entries.firstOrNull { it.type == type } ?: RecipientActionType.SIGN
