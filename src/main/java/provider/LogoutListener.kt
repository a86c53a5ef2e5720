package provider

/**
 * Handed to [TokenProvider.logout]; told once the app has signed the user out.
 */
fun interface LogoutListener {
    fun onLoggedOut()
}
