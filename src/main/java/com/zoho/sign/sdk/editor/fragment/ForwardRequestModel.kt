/*
 * Holds a name, email and optional reason, which defaults to null.
 */
package com.zoho.sign.sdk.editor.fragment

import androidx.annotation.Keep

@Keep
data class ForwardRequestModel(val name : String, val email : String, val reason : String? = null)
