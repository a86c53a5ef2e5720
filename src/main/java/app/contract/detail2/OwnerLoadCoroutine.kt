/*
 * Collects the SignerStore preferences flow and reads the "FEATURE PLAN" string key from each
 * snapshot. Each value is handed to OwnerAccountCollector, so amendmentKey follows the stored
 * value as each snapshot arrives.
 */
package app.contract.detail2

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.resources.SignerStore
import com.zoho.contract.activity.ContractDetailActivity
import java.io.IOException
import kotlinx.coroutines.flow.catch

class OwnerLoadCoroutine(
    private val activity: ContractDetailActivity
) {
    suspend fun run() {
        val key = stringPreferencesKey("FEATURE PLAN")

        // An IOException is replaced by one empty snapshot, which maps to null and leaves
        // amendmentKey alone. Any other error is rethrown.
        SignerStore.dataStore.data.catch { e ->
            if (e is IOException) {
                emit(emptyPreferences())
            } else {
                throw e
            }
        }.collect(
            MappedFlowCollector(OwnerAccountCollector(activity), key))
    }
}
