/*
 * Carries one template's metadata, owner details, reminder and expiry settings, folder, documents,
 * fields and actions, with a default for every property so it can be built with no arguments.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * Unlike the other strings, folderName defaults to "None", and folderId defaults to null.
 */
@Keep
data class DomainTemplateDetails(
    val ownerEmail: String = "",
    val createdTime: Long = 0,
    val emailReminders: Boolean = false,
    val notes: String = "",
    val reminderPeriod: Int = 0,
    val ownerId: String = "",
    val description: String = "",
    val templateName: String = "",
    val modifiedTime: Long = 0,
    val isDeleted: Boolean = false,
    val expirationDays: Int = 0,
    val isSequential: Boolean = false,
    val templateId: String = "",
    val requestTypeName: String = "",
    val folderName: String = "None",
    val ownerFirstName: String = "",
    val requestTypeId: String = "",
    val ownerLastName: String = "",
    val documentList: List<DomainDocument> = emptyList(),
    val documentFields: List<DomainAction> = emptyList(),
    val actions: List<DomainAction> = emptyList(),
    val folderId: String?   = null
)
