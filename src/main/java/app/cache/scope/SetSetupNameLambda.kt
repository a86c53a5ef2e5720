/*
 * Suspend function value that rebuilds a SetupNames message, storing the given subdomain and the
 * enum constant's name as the configuration setup name; other fields carry over from the input
 * through its builder.
 */
package app.cache.scope

import portal.proto.SetupNames
import eb.ConfigurationSetup

class SetSetupNameLambda(
    private val subdomain: String,
    private val setupName: ConfigurationSetup
) : suspend (SetupNames) -> SetupNames {

    override suspend fun invoke(config: SetupNames): SetupNames {
        val setupBuilder = config.toBuilder()
        setupBuilder.setSubdomain(subdomain)
        val name = setupName.name
        setupBuilder.setConfigurationSetupName(name)
        return setupBuilder.build()
    }
}
