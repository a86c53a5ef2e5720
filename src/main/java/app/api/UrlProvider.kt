package app.api

import auth.session2.AuthSessionController
import kotlinx.coroutines.runBlocking

class UrlProvider(private val iamManager: AuthSessionController) {

    /**
     * Blocks the calling thread on every read while the session refreshes; null when there is no
     * session or domain provider.
     */
    val domain: String?
        get() = runBlocking { iamManager.refreshSession()?.baseDomainProvider?.invoke() }

    val baseUrl: String
        get() = "https://$host/"

    val host: String
        get() {
            val currentDomain = domain
            return "${iamManager.sessionId}.$currentDomain"
        }

    fun getFileDownloadUrl(zUid: String): String {
        return "https://contacts.$domain/file/download?nps=500&t=user&ID=$zUid"
    }
}
