package app.cache.scope

import com.google.protobuf.x_2
import portal.proto.SetupNames
import setup.Account2

class SetDefaultSetupNameLambda(
    private val setupName: Account2
) : suspend (SetupNames) -> x_2 {

    /**
     * The builder starts from config, so other fields carry over. Only the default setup name is
     * replaced, stored as the enum constant's name.
     */
    override suspend fun invoke(config: SetupNames): x_2 {
        val builder = config.j(x_2.f_2.NEW_BUILDER) as x_2.a_2
        builder.i(config)
        val setupBuilder = builder as SetupNames.Builder
        val name = setupName.name
        setupBuilder.h()
        SetupNames.setDefaultSetupName(setupBuilder.b as SetupNames, name)
        return setupBuilder.e()
    }
}
