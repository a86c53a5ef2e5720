/*
 * Holds one configuration per setup alongside scopes, the active setup, its configuration and
 * subdomain, and maps any setup to its stored configuration.
 */
package app.screen.spec

import db.Configuration
import db.CsezConfiguration
import db.IdcConfiguration
import db.LocalAcmeConfiguration
import db.PreAcmeConfiguration
import eb.ConfigurationSetup

data class SdkConfiguration(
    val idcConfiguration: IdcConfiguration,
    val preAcmeConfiguration: PreAcmeConfiguration,
    val localAcmeConfiguration: LocalAcmeConfiguration,
    val csezConfiguration: CsezConfiguration,
    val scopes: String,
    val currentSetup: ConfigurationSetup,
    val configuration: Configuration,
    val currentSubdomain: String,
) {

    /**
     * The when has no else, so a new setup constant needs a branch here; the result ignores
     * currentSetup and configuration.
     */
    fun configurationFor(configurationSetup: ConfigurationSetup): Configuration = when (configurationSetup) {
        ConfigurationSetup.IDC -> idcConfiguration
        ConfigurationSetup.PRE -> preAcmeConfiguration
        ConfigurationSetup.LOCAL_ACME -> localAcmeConfiguration
        ConfigurationSetup.CSEZ -> csezConfiguration
    }
}
