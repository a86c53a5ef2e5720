package app.cache.scope

import com.google.protobuf.x_2
import portal.proto.SetupNames
import setup.Account2

class SetSetupNameLambda(
    private val subdomain: String,
    private val setupName: Account2
) : suspend (SetupNames) -> x_2 {

    /**
     * The builder starts from config, so the default setup name and other fields carry over. The
     * subdomain and the configuration setup name, stored as the enum name that valueOf parses
     * back, are replaced.
     */
    override suspend fun invoke(config: SetupNames): x_2 {
        val builder = config.j(x_2.f_2.NEW_BUILDER) as x_2.a_2
        builder.i(config)
        val setupBuilder = builder as SetupNames.Builder
        setupBuilder.h()
        SetupNames.setSubdomain(setupBuilder.b as SetupNames, subdomain)
        val name = setupName.name
        setupBuilder.h()
        SetupNames.setConfigurationSetupName(setupBuilder.b as SetupNames, name)
        return setupBuilder.e()
    }
}
