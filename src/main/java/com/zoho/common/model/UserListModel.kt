/*
 * Exposes the first current user's id, name and email.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserListModel(
    @SerializedName("currentuser")
    var currentuser: List<UserModel>
) {

    /**
     * An empty list yields 0 here and empty strings below instead of throwing.
     */
    val currentUserZuid: Long
        get() = if (currentuser.isNotEmpty()) currentuser[0].zuid else 0

    val currentUserName: String
        get() = if (currentuser.isNotEmpty()) currentuser[0].displayName else ""

    val currentUserEmail: String
        get() = if (currentuser.isNotEmpty()) currentuser[0].emailId else ""
}
