/*
 * Groups the document and template permission objects read from the documents and templates JSON
 * keys; either stays null unless given.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkPermissions(@Expose @SerializedName("documents") val documentsPermission: NetworkDocumentsPermission? = null,
                              @Expose @SerializedName("templates") val templatesPermission: NetworkTemplatePermission? = null)
