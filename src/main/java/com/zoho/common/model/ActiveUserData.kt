/*
 * Process-wide holder for the active user list, starting empty and replaceable.
 */
package com.zoho.common.model

import androidx.annotation.Keep

@Keep
object ActiveUserData {
    var data: ActiveUserList = ActiveUserList()
}
