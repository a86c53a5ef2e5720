package auth.session

import android.content.Intent
import k.d_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class RegisterPageCallbackTask(
    private val syncer: AuthRepositoryBase,
    private val key: d_2,
    private val params: HashMap<String, String>,
) {
    suspend fun ProducerScope<Unit>.register() {
        syncer.iamSdk.startRedirect(
            key,
            params,
            object : RedirectCallback {
                // Opening the login page is ignored; only error or success ends this flow.
                override fun openLoginPageActivity(loginPageActivityIntent: Intent) {}

                // An error only signals the consumer; no result is stored.
                override fun onError(exception: IAMException) {
                    trySend(Unit)
                }

                override fun onSuccess() {
                    // Runs in a child of this producer, so it is cancelled when the producer
                    // closes.
                    launch { SyncPageFetcher(syncer, this@register).run() }
                }
            },
        )
        awaitClose()
    }
}
