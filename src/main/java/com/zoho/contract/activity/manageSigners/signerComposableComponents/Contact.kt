/*
 * Contact record of a name, a starred flag and an optional email, null by default.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.annotation.Keep

@Keep
data class Contact(
    val name: String,
    val email: String? = null,
    val isStarred: Boolean
)
