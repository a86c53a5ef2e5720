/*
 * Stores the API service's current user on the view model.
 */
package app.signing

internal class LoadUserContinuation(private val viewModel: EditorViewModel) {
    suspend fun run() {
        viewModel.currentUser = viewModel.apiService.getCurrentUser()
    }
}
