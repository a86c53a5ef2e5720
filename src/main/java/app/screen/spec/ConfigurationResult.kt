/*
 * Either a failure with no data, or a success carrying a ConfigurationSetup and a subdomain
 * string.
 */
package app.screen.spec

import eb.ConfigurationSetup

sealed interface ConfigurationResult {

    data object Failure : ConfigurationResult

    data class Success(val configurationSetup: ConfigurationSetup,
                       val subdomain: String
    ) : ConfigurationResult

}
