/*
 * Refreshes the session and inserts a scope row pairing the user's zUid, wrapped in
 * EncryptedValue, with the SDK access key. It then stores a null result and signals completion.
 */
package auth.session

import app.auth.error.AuthException
import secure.EncryptedValue
import iam.entity.UserScopeEntity
import kotlinx.coroutines.channels.ProducerScope

internal class SyncPageFetcher(
    private val syncer: AuthRepositoryBase,
    private val callback: ProducerScope<Unit>,
) {
    suspend fun run() {
        // A missing user aborts before anything is stored or sent.
        val user = syncer.refreshSession() ?: throw AuthException.UserNotPresentException
        val localDataSource = syncer.localDataSource
        localDataSource.iamUserScopeDataDao
            .insert(arrayOf(
                UserScopeEntity(
                    null,
                    EncryptedValue(user.zUid),
                    syncer.iamSdk.getAccessKey(),
                ),
            ))
        syncer.storeResult(null)
        callback.trySend(Unit)
    }
}
