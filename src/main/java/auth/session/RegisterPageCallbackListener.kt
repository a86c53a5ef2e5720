package auth.session

import kotlinx.coroutines.channels.ProducerScope

/**
 * What the sign-in page callback needs: the session to sync and the producer that waits for the
 * result.
 */
class RegisterPageCallbackListener(
    val session: AuthRepositoryBase,
    val scope: ProducerScope<Unit>,
)
