/*
 * Gives every Context one preferences DataStore named "ContractsPref", running its work on an IO
 * scope whose SupervisorJob stops one failed child from cancelling the others.
 */
package app.resources

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    "ContractsPref",
    scope = scope
)
