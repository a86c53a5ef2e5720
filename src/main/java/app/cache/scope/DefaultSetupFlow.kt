package app.cache.scope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import portal.proto.SetupNames
import eb.ConfigurationSetup

class DefaultSetupFlow(
    private val upstream: Flow<SetupNames>,
    private val portalService: UserScopeRepository
) : Flow<ConfigurationSetup?> {

    override suspend fun collect(collector: FlowCollector<ConfigurationSetup?>) {
        upstream.collect(DefaultSetupFlowCollector(collector, portalService))
    }

    class DefaultSetupFlowCollector(
        private val downstream: FlowCollector<ConfigurationSetup?>,
        portalService: UserScopeRepository
    ) : FlowCollector<SetupNames?> {

        /**
         * A null value, which fails the !!, or a stored name that ConfigurationSetup.valueOf rejects both
         * emit null instead of failing the flow.
         */
        override suspend fun emit(value: SetupNames?) {
            val setupName = runCatching {
                ConfigurationSetup.valueOf(value!!.defaultSetupName)
            }.getOrNull()
            downstream.emit(setupName)
        }
    }
}
