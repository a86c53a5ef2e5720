/*
 * Serializable record of a user's action, with its time and integer type.
 */
package com.zoho.common.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Action(val time: String, val type: Int, val user: UserX): Serializable
