/*
 * Invoked on a coroutine scope, calls deleteAll on the in-memory database's attachment DAO.
 */
package app.signing2

import kotlinx.coroutines.CoroutineScope

class FlushLambda(val repository: SignRepository) {
    suspend operator fun CoroutineScope.invoke() {
        repository.inMemoryDatabase.getAttachmentDao().deleteAll()
    }
}
