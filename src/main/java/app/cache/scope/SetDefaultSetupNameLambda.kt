/*
 * Suspend function value that rebuilds a SetupNames message with its default setup name set to the
 * enum constant's name, carrying other fields over through toBuilder.
 */
package app.cache.scope

import portal.proto.SetupNames
import eb.ConfigurationSetup

class SetDefaultSetupNameLambda(
    private val setupName: ConfigurationSetup
) : suspend (SetupNames) -> SetupNames {

    override suspend fun invoke(config: SetupNames): SetupNames {
        val setupBuilder = config.toBuilder()
        val name = setupName.name
        setupBuilder.setDefaultSetupName(name)
        return setupBuilder.build()
    }
}
