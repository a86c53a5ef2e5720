package auth.session

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SyncSessionObserver(
    private val syncer: AuthRepositoryBase,
) : suspend (ProducerScope<Unit>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Unit>) = scope.observe()

    suspend fun ProducerScope<Unit>.observe() {
        // Read before the SDK refresh so a later failure can clear this user's data.
        val user = syncer.refreshSession()
        // The SDK reports through AuthCallbackAdapter: success runs SyncAndCompleteTask for this
        // user in this producer, failure cancels it.
        syncer.iamSdk.onResult(SyncSessionCallback(syncer, user, this))
        // Keeps the producer open for callbacks that arrive later.
        awaitClose()
    }
}
