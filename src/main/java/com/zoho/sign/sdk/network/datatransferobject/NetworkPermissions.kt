package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * Both permission sections are optional and default to null when not supplied.
 */
@Keep
data class NetworkPermissions(@a_2 @c_2("documents") val documentsPermission: NetworkDocumentsPermission? = null,
                              @a_2 @c_2("templates") val templatesPermission: NetworkTemplatePermission? = null)
