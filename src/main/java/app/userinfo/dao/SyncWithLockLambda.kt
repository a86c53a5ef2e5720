package app.userinfo.dao

import Lc.g_2
import zennonix.api.SyncResult
import kotlinx.coroutines.Dispatchers

// Runs the user sync on the IO dispatcher while holding the repository's lock
internal class SyncWithLockLambda(
    private val repository: ZennonixSyncManager,
    private val sessionId: Int
) {
    suspend operator fun invoke(): SyncResult {
        // b is called before try, so c in finally runs only once b has returned, and also when an
        // attempt throws.
        val mutex = repository.scope
        mutex.b(null)
        try {
            // First attempt without forcing a token refresh
            var result = g_2.f(Dispatchers.IO) {
                SyncUserLambda(
                    repository,
                    sessionId,
                    false
                ).invoke(this)
            }

            // If token expired, retry with a forced token refresh
            if (result.status == SyncResult.ErrorType.SESSION_TOKEN_EXPIRED) {
                // There are at most two attempts. The second result is returned whatever its
                // status.
                result =
                    g_2.f(Dispatchers.IO) {
                        SyncUserLambda(
                            repository,
                            sessionId,
                            true
                        ).invoke(this)
                    }
            }
            return result
        } finally {
            mutex.c(null)
        }
    }
}
