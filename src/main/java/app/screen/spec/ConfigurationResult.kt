package app.screen.spec

import config.Account2

/**
 * Failure carries no detail; Success pairs the setup with its subdomain.
 */
sealed interface ConfigurationResult {

    data object Failure : ConfigurationResult

    data class Success(val configurationSetup: Account2,
                       val subdomain: String
    ) : ConfigurationResult

}
