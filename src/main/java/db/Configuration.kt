package db

/**
 * Sign-in keys of one environment: where the OAuth redirect lands, the client id and the
 * accounts subdomain.
 */
sealed interface Configuration {
    val redirectUrl: String
    val clientId: String
    val subdomain: String
}

data class IdcConfiguration(
    override val redirectUrl: String,
    override val clientId: String,
    override val subdomain: String,
) : Configuration

data class PreAcmeConfiguration(
    override val redirectUrl: String,
    override val clientId: String,
    override val subdomain: String,
) : Configuration

data class LocalAcmeConfiguration(
    override val redirectUrl: String,
    override val clientId: String,
    override val subdomain: String,
) : Configuration

data class CsezConfiguration(
    override val redirectUrl: String,
    override val clientId: String,
    override val subdomain: String,
) : Configuration
