package app.api

import auth.session2.AuthSessionController
import eb.ConfigurationSetup
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import kotlinx.coroutines.runBlocking

class UrlProvider(private val iamManager: AuthSessionController) {

    private var cachedDomain: String? = null

    /**
     * Blocks the calling thread while the session refreshes, until a domain is kept; null when
     * there is no session or domain provider.
     */
    val domain: String?
        get() = cachedDomain ?: runBlocking { iamManager.refreshSession()?.baseDomainProvider?.invoke() }
            .also { cachedDomain = it }

    /** Drops the kept domain, so the next read asks the session again. */
    fun reset() {
        cachedDomain = null
    }

    val baseUrl: String
        get() = localServer()?.resolve("/")?.toString() ?: "https://$host/"

    /**
     * The sign SDK's service URL: the local server's /sign/ path in the LOCAL_ACME environment,
     * otherwise the "sign." subdomain of the configured domain.
     */
    val signServiceUrl: String
        get() = localServer()?.resolve("/sign/")?.toString() ?: "https://sign.$domain"

    val host: String
        get() {
            val currentDomain = domain
            return "${iamManager.sessionId}.$currentDomain"
        }

    /**
     * The LOCAL_ACME environment's subdomain setting is the address of a server on this machine
     * (for example http://127.0.0.1:8080/accounts); null in the other environments.
     */
    private fun localServer(): HttpUrl? = iamManager.currentUser
        ?.takeIf { it.currentSetup == ConfigurationSetup.LOCAL_ACME }
        ?.currentSubdomain?.toHttpUrlOrNull()

    fun getFileDownloadUrl(zUid: String): String {
        localServer()?.let { return it.resolve("/file/download?nps=500&t=user&ID=$zUid").toString() }
        return "https://contacts.$domain/file/download?nps=500&t=user&ID=$zUid"
    }

    /** A user's photo by their zuid, as the cycle rows ask for it. */
    fun getImageUrl(zUid: String): String = getFileDownloadUrl(zUid)

    /** A user's avatar (the photo download URL of the zuid). */
    fun avatarUrl(zuid: String): String = getImageUrl(zuid)
}
