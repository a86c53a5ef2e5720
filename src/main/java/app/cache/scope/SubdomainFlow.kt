package app.cache.scope

import Oc.f_2
import Oc.g_2
import app.screen.spec.LocalConfigurationSetup
import portal.proto.SetupNames
import setup.Account2

class SubdomainFlow(
    private val upstream: f_2<SetupNames>,
    private val portalService: UserScopeRepository
) : f_2<LocalConfigurationSetup?> {

    override suspend fun g(collector: g_2<LocalConfigurationSetup?>) {
        upstream.g(SubdomainFlowCollector(collector, portalService))
    }

    class SubdomainFlowCollector(
        private val downstream: g_2<LocalConfigurationSetup?>,
        portalService: UserScopeRepository
    ) : g_2<SetupNames?> {

        /**
         * A null value or an unknown configuration name both emit null. The subdomain is passed on
         * only when the name parses.
         */
        override suspend fun a(value: SetupNames?) {
            val setupName = runCatching {
                Account2.valueOf(value!!.configurationSetupName)
            }.getOrNull()
            downstream.a(
                setupName?.let {
                    // setupName is non-null only when value was non-null, so this !! cannot throw.
                    LocalConfigurationSetup(it, value!!.subdomain)
                }
            )
        }
    }
}
