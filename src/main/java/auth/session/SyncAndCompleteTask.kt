/*
 * Stores the given user as the result, clears that user's scope data when present, then signals
 * completion to the producer.
 */
package auth.session

import app.screen.spec.IamUser
import kotlinx.coroutines.channels.ProducerScope

internal class SyncAndCompleteTask(
    private val syncer: AuthRepositoryBase,
    private val page: IamUser?,
    private val callback: ProducerScope<Unit>,
) {
    suspend fun run() {
        syncer.storeResult(page)
        page?.let {
            syncer.localDataSource.removeUserScopeData(it.zUid)
        }
        callback.trySend(Unit)
    }
}
