/*
 * Stores one string under a fixed key in a preferences edit.
 */
package app.contracts.callbacks

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferenceWriter(
    private val key: Preferences.Key<String>,
    private val value: String?
) {

    suspend fun write(item: MutablePreferences) {
        // The value must not be null, because the cast throws otherwise.
        item.set(key, value as String)
    }
}
