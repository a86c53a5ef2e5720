package auth.session

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class RegisterPageCallbackTask(
    private val syncer: AuthRepositoryBase,
    private val key: AppCompatActivity,
    private val params: HashMap<String, String>,
) : suspend (ProducerScope<Unit>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Unit>) = scope.register()

    suspend fun ProducerScope<Unit>.register() {
        syncer.iamSdk.startRedirect(
            key,
            params,
            // The SDK reports through RequestCallbackAdapter: an error cancels this producer,
            // success runs SyncPageFetcher in it.
            RegisterPageCallbackListener(syncer, this),
        )
        awaitClose()
    }
}
