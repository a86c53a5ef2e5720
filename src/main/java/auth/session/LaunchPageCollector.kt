/*
 * Requests a token for the right setup and subdomain at launch, then stores a null result. The SDK
 * user's current setup is checked against the one cached in the configuration DataStore. A
 * mismatch rewrites the cache; otherwise saved values are preferred.
 */
package auth.session

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withCreated
import app.cache.scope.DefaultSetupFlow
import app.cache.scope.SetDefaultSetupNameLambda
import app.cache.scope.SubdomainFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class LaunchPageCollector(
    private val activity: LifecycleOwner,
    private val syncer: AuthRepositoryBase,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectPages()

    suspend fun CoroutineScope.collectPages() {
        // Failures here are swallowed, so the lifecycle step below still runs.
        runCatching {
            val user = syncer.iamSdk.getOAuthUser()
            val cachedConfigurationSetup =
                with(syncer.localDataSource) {
                    DefaultSetupFlow(sdkConfigurationDataStore.data, this).first()
                }
            val currentSetup = user.currentSetup
            if (cachedConfigurationSetup != currentSetup) {
                // The cached setup is stale: store the SDK's setup, then request a token for it
                with(syncer.localDataSource) {
                    sdkConfigurationDataStore.updateData(SetDefaultSetupNameLambda(currentSetup))
                }
                syncer.requestToken(currentSetup, user.currentSubdomain)
            } else {
                val savedSetup =
                    with(syncer.localDataSource) {
                        SubdomainFlow(sdkConfigurationDataStore.data, this).first()
                    }
                // Saved values take priority; the SDK user's setup or subdomain fills in only
                // where none is saved.
                syncer.requestToken(
                    if (savedSetup != null) savedSetup.configurationSetup else currentSetup,
                    savedSetup?.subdomain ?: user.currentSubdomain,
                )
            }
        }
        // The withCreated block cannot suspend, so storeResult is launched on the collecting scope
        // once the activity is created.
        activity.lifecycle.withCreated {
            launch { syncer.storeResult(null) }
        }
    }
}
