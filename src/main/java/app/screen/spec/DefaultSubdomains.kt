/*
 * Immutable holder of four subdomain strings, compared by value.
 */
package app.screen.spec

data class DefaultSubdomains(
    val idcSubdomain: String,
    val localZohoSubdomain: String,
    val preZohoSubdomain: String,
    val csezSubdomain: String
)
