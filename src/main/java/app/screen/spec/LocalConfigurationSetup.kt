/*
 * Pairs a configuration setup value with a subdomain string.
 */
package app.screen.spec

import eb.ConfigurationSetup

data class LocalConfigurationSetup(val configurationSetup: ConfigurationSetup, val subdomain: String)
