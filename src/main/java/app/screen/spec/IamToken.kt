/*
 * Holds a possibly null token string with its expiry value.
 */
package app.screen.spec

data class IamToken(val token: String?, val expiresIn: Long)
