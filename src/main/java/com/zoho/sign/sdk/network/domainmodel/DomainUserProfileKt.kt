/*
 * Decides whether a DomainUser may correct, send, draft or delete a document, or edit or delete a
 * template, from the matching permission mode in its profile. Each check reads one mode: ALL
 * grants the action outright, OWNED grants it only when the given owner id equals the user's own
 * id, and any other value denies it. A missing profile, permission group or mode makes the
 * safe-call chain yield null, which falls to else and returns false.
 */
@file:JvmName("DomainUserProfileKt")

package com.zoho.sign.sdk.network.domainmodel

/**
 * Example: mode OWNED with ownerId "u1" and userId "u1" gives true, but with userId "u2" gives
 * false.
 */
fun DomainUser.isDocumentCorrectAllowed(ownerId:String):Boolean{
    return when(this.profile?.permissions?.documentsPermission?.correct){
        Permission.ALL.mode -> true
        Permission.OWNED.mode -> ownerId == this.userId
        else -> false
    }
}

fun DomainUser.isDocumentSendAllowed(ownerId: String): Boolean {
    return when (this.profile?.permissions?.documentsPermission?.send) {
        Permission.ALL.mode -> true
        Permission.OWNED.mode -> ownerId == this.userId
        else -> false
    }
}

fun DomainUser.isDocumentDraftAllowed(ownerId: String): Boolean {
    return when (this.profile?.permissions?.documentsPermission?.draft) {
        Permission.ALL.mode -> true
        Permission.OWNED.mode -> ownerId == this.userId
        else -> false
    }
}

fun DomainUser.isDocumentDeleteAllowed(ownerId: String): Boolean {
    return when (this.profile?.permissions?.documentsPermission?.delete) {
        Permission.ALL.mode -> true
        Permission.OWNED.mode -> ownerId == this.userId
        else -> false
    }
}

fun DomainUser.isTemplateEditAllowed(ownerId: String): Boolean {
    // Template editing is decided by the modify mode.
    return when (this.profile?.permissions?.templatesPermission?.modify) {
        Permission.ALL.mode -> true
        Permission.OWNED.mode -> ownerId == this.userId
        else -> false
    }
}

fun DomainUser.isTemplateDeleteAllowed(ownerId: String): Boolean {
    return when (this.profile?.permissions?.templatesPermission?.delete) {
        Permission.ALL.mode -> true
        Permission.OWNED.mode -> ownerId == this.userId
        else -> false
    }
}
