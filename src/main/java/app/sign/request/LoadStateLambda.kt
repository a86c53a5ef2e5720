/*
 * Fetches the user from the holder's repository into its user value.
 */
package app.sign.request

class LoadStateLambda(
    private val holder: DomainUserViewModel
) {
    suspend fun invoke() {
        holder.user.value = holder.repository.fetchUser()
    }
}
