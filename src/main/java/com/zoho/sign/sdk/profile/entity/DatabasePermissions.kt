/*
 * Groups the document and template permissions, each nullable and defaulting to null.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabasePermissions(
        val documentsPermission: DatabaseDocumentPermission? = null,
        val templatesPermission: DatabaseTemplatePermission? = null
)
