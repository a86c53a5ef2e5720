package app.contacts.sync

import coroutines.CoroutineLauncher
import app.signing2.ClearCacheAction
import kotlinx.coroutines.Dispatchers

internal suspend fun ContactsSyncCoroutine(viewModel: ContactsViewModel){
        // Clears the repository cache on IO. Exceptions are not caught here.
        CoroutineLauncher.withContext(Dispatchers.IO, ClearCacheAction(viewModel.repository, null))
}
