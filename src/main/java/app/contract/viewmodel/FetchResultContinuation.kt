/*
 * Refreshes the session and returns the user's email, or null without a user.
 */
package app.contract.viewmodel

class FetchResultContinuation(
    private val dataSource: DraftViewModel
) {
    suspend operator fun invoke(): String? {

        val user = dataSource.iamManager.refreshSession()
        return user?.email
    }
}
