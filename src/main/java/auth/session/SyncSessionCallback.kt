package auth.session

import app.screen.spec.IamUser
import kotlinx.coroutines.channels.ProducerScope

/**
 * What the SDK result listener needs to finish a session sync: the session, the user read before
 * the sync started, and the producer that waits for the result.
 */
class SyncSessionCallback(
    val session: AuthRepositoryBase,
    val user: IamUser?,
    val scope: ProducerScope<Unit>,
)
