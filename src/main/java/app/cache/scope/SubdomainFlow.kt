/*
 * Maps a stream of SetupNames messages to LocalConfigurationSetup values that pair the stored
 * configuration setup enum with the stored subdomain. collect wraps each downstream collector in
 * SubdomainFlowCollector and collects the upstream through it, and every upstream item yields
 * exactly one emission, possibly null.
 */
package app.cache.scope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.screen.spec.LocalConfigurationSetup
import portal.proto.SetupNames
import eb.ConfigurationSetup

class SubdomainFlow(
    private val upstream: Flow<SetupNames>,
    private val portalService: UserScopeRepository
) : Flow<LocalConfigurationSetup?> {

    override suspend fun collect(collector: FlowCollector<LocalConfigurationSetup?>) {
        upstream.collect(SubdomainFlowCollector(collector, portalService))
    }

    class SubdomainFlowCollector(
        private val downstream: FlowCollector<LocalConfigurationSetup?>,
        portalService: UserScopeRepository
    ) : FlowCollector<SetupNames?> {

        /**
         * A null message, or a name that valueOf rejects, emits null instead of failing the flow;
         * the subdomain is read only after the enum is found.
         */
        override suspend fun emit(value: SetupNames?) {
            val setupName = runCatching {
                ConfigurationSetup.valueOf(value!!.configurationSetupName)
            }.getOrNull()
            downstream.emit(
                setupName?.let {
                    LocalConfigurationSetup(it, value!!.subdomain)
                }
            )
        }
    }
}
