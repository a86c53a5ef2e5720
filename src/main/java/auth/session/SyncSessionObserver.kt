package auth.session

import app.screen.spec.IamUser
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class SyncSessionObserver(
    private val syncer: AuthRepositoryBase,
) {
    suspend fun ProducerScope<Unit>.observe() {
        // Read before the SDK refresh so a later failure can clear this user's data.
        val user = syncer.refreshSession()
        syncer.iamSdk.refreshSession(
            object : AuthenticationCallback {
                override fun onUserLoggedIn(user: IamUser) {}

                override fun onUserNotInCache() {}

                override fun onSessionExpired() {
                    // Expiry only signals the consumer; nothing is stored.
                    trySend(Unit)
                }

                override fun onFailure(exception: IAMException) {
                    launch { SyncAndCompleteTask(syncer, user, this@observe).run() }
                }
            },
        )
        // Keeps the producer open for callbacks that arrive later.
        awaitClose()
    }
}
