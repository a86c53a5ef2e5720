package app.cache.scope

import Oc.f_2
import Oc.g_2
import portal.proto.SetupNames
import setup.Account2

class DefaultSetupFlow(
    private val upstream: f_2<SetupNames>,
    private val portalService: UserScopeRepository
) : f_2<Account2?> {

    override suspend fun g(collector: g_2<Account2?>) {
        upstream.g(DefaultSetupFlowCollector(collector, portalService))
    }

    class DefaultSetupFlowCollector(
        private val downstream: g_2<Account2?>,
        portalService: UserScopeRepository
    ) : g_2<SetupNames?> {

        /**
         * A null value, which fails the !!, or a stored name that Account2.valueOf rejects both
         * emit null instead of failing the flow.
         */
        override suspend fun a(value: SetupNames?) {
            val setupName = runCatching {
                Account2.valueOf(value!!.defaultSetupName)
            }.getOrNull()
            downstream.a(setupName)
        }
    }
}
