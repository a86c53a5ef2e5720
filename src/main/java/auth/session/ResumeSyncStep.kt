/*
 * Stores a null result through the syncer when run.
 */
package auth.session

internal class ResumeSyncStep(private val syncer: AuthRepositoryBase) {
    suspend fun run() {
        syncer.storeResult(null)
    }
}
