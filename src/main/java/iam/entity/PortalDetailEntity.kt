/*
 * Mutable holder for one portal's settings: an id, URLs, client credentials, domains and scope
 * details. All ten properties are nullable and start as null. equals compares all of them one by
 * one, and toString prints all of them.
 */
package iam.entity

import secure.EncryptedValue

class PortalDetailEntity {

    var portalId: String?= null

    var accountsPortalBaseUrl: String?= null

    var redirectUrl: String?= null

    var clientId : String?= null

    /**
     * The secret is kept wrapped, so equality depends on EncryptedValue's own equals.
     */
    var clientSecret: EncryptedValue<String>?= null

    var baseDomain: String?= null

    var domain: String?= null

    var scopeId: String?= null

    var scopeName: String?= null

    var scopeUrl: String?= null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also accepts subclasses, so a subclass instance with the same values counts
        // as equal.
        if (other !is PortalDetailEntity) return false

        if (portalId != other.portalId) return false
        if (accountsPortalBaseUrl != other.accountsPortalBaseUrl) return false
        if (redirectUrl != other.redirectUrl) return false
        if (clientId != other.clientId) return false
        if (clientSecret != other.clientSecret) return false
        if (baseDomain != other.baseDomain) return false
        if (domain != other.domain) return false
        if (scopeId != other.scopeId) return false
        if (scopeName != other.scopeName) return false
        if (scopeUrl != other.scopeUrl) return false

        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    /**
     * Each value, including the wrapped secret, is printed through its own toString.
     */
    override fun toString(): String {
        return "IamPortalDetailEntity(portalId=$portalId, accountsPortalBaseUrl=$accountsPortalBaseUrl, redirectUrl=$redirectUrl, clientId=$clientId, clientSecret=$clientSecret, baseDomain=$baseDomain, domain=$domain, scopeId=$scopeId, scopeName=$scopeName, scopeUrl=$scopeUrl)"
    }


}
