/*
 * Empties the local contacts table on the IO dispatcher; ContactsViewModel runs it at start-up.
 */
package app.contacts.sync

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun ContactsSyncCoroutine(viewModel: ContactsViewModel){
        withContext(Dispatchers.IO) { viewModel.repository.database.userContactDao().deleteAll() }
}
