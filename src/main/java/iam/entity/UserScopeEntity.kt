/*
 * Immutable record of an optional id, a wrapped uId and a string of OAuth scopes. Its equality is
 * generated from all three.
 */
package iam.entity

import secure.EncryptedValue

data class UserScopeEntity(
    val id: Long?,
    val uId: EncryptedValue<String>,
    val oAuthScopes: String,
) {
    override fun toString(): String =
        "IamUserScopeEntity(id=$id, uId=$uId, oAuthScopes=$oAuthScopes)"
}
