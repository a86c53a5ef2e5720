// Stand-in for the accounts SDK's client (com.zoho.accounts.zohoaccounts.AccountsClient), which
// can't be had. It keeps one local account. Sign-in sends the OAuth redirect with a one-time code
// to the app's redirect URL, where the app's own HandleRedirectionActivity hands it back through
// launchSignIn; the code is then exchanged for a token at the accounts server the app is set up for
// (the stand-in server here), which also names the user.
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.accounts.AuthError
import app.accounts.RequestCallback
import app.screen.spec.IamToken
import iam.auth.AuthCallbackAdapter
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AccountsClient private constructor(val context: Context) : AccountsManager2() {

    private val prefs = context.getSharedPreferences("accounts_client", Context.MODE_PRIVATE)
    private val main = Handler(Looper.getMainLooper())
    private var pendingRequest: RequestCallback? = null
    private var loggingEnabled = false

    private var accountsUrl = ""
    private var clientId = ""
    private var redirectUrl = ""
    private var scopes = ""

    /** The accounts server: the subdomain as given when it carries a scheme, else https on it. */
    override fun initialize(subdomain: String, clientId: String, redirectUrl: String, scopes: String) {
        accountsUrl = (if (subdomain.contains("://")) subdomain else "https://$subdomain").trimEnd('/')
        this.clientId = clientId
        this.redirectUrl = redirectUrl
        this.scopes = scopes
    }

    override fun saveTokens(subdomain: String, clientId: String, redirectUrl: String, scopes: String) =
        initialize(subdomain, clientId, redirectUrl, scopes)

    override val user: ZohoUser?
        get() {
            val zuid = prefs.getString("zuid", null) ?: return null
            return ZohoUser(
                zuid, prefs.getString("email", null), prefs.getString("name", null), false, null, scopes,
                prefs.getString("accounts_url", null), true, null, null, prefs.getString("first_name", null),
                null, null, null, null, null, true, false, scopes
            )
        }

    override val isLoggedIn: Boolean
        get() = prefs.getString("zuid", null) != null

    override val isTokenValid: Boolean
        get() = isLoggedIn && prefs.getString("access_token", null) != null

    override val sessionMap: HashMap<String, String>
        get() = HashMap()

    override fun getUserByZuid(zuid: String): ZohoUser? = user?.takeIf { it.zuid == zuid }

    override fun getUserByEmail(email: String): ZohoUser =
        user?.takeIf { it.email == email } ?: throw IllegalArgumentException("No account for $email")

    override fun getAccessToken(user: ZohoUser, s: String): String =
        prefs.getString("access_token", null)?.takeIf { user.zuid == prefs.getString("zuid", null) }
            ?: throw IllegalStateException(AuthError.user_not_signed_in.description)

    override fun hasAccount(iamToken: IamToken): Boolean = isTokenValid

    override fun signIn(currentUser: ZohoUser, iamToken: IamToken, oAuthHandler: RequestCallback) {
        prefs.edit().putString("zuid", currentUser.zuid).putString("email", currentUser.email)
            .putString("name", currentUser.displayName).putString("access_token", iamToken.token)
            .putLong("expires_at", iamToken.expiresIn).apply()
        oAuthHandler.onToken(iamToken)
    }

    override fun removeUser(user: ZohoUser) {
        if (user.zuid == prefs.getString("zuid", null)) prefs.edit().clear().apply()
    }

    /** Opens sign-in: the page's redirect, with a fresh one-time code, goes to the app's redirect URL. */
    override fun sendRequest(activityHolder: AppCompatActivity, request: RequestCallback, hashMap: HashMap<String, String>) {
        pendingRequest = request
        activityHolder.startActivity(redirectIntent(activityHolder))
    }

    override fun launchOAuth(context: Context, handler: RequestCallback, optionalParams: Map<String, String>?) {
        pendingRequest = handler
        context.startActivity(redirectIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun redirectIntent(context: Context): Intent {
        val code = UUID.randomUUID().toString()
        prefs.edit().putString("pending_code", code).apply()
        val uri = Uri.parse(redirectUrl).buildUpon().appendQueryParameter("code", code).build()
        return Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
    }

    /** The redirect has arrived in [activity]: checks its code, exchanges it and signs the user in. */
    override fun launchSignIn(activity: Activity) {
        val callback = pendingRequest
        val code = activity.intent?.data?.getQueryParameter("code")
        val expected = prefs.getString("pending_code", null)
        prefs.edit().remove("pending_code").apply()
        if (code == null || code != expected) {
            callback?.onError(AuthError.UNAUTHORISED_USER)
            activity.finish()
            return
        }
        thread {
            val result = runCatching {
                val token = JSONObject(
                    call(
                        "$accountsUrl/oauth/v2/token", null,
                        "grant_type=authorization_code&code=${enc(code)}&client_id=${enc(clientId)}" +
                            "&redirect_uri=${enc(redirectUrl)}&scope=${enc(scopes)}"
                    )
                )
                val accessToken = token.getString("access_token")
                val info = JSONObject(call("$accountsUrl/oauth/user/info", accessToken, null))
                val expiresAt = System.currentTimeMillis() + token.optLong("expires_in", 3600) * 1000
                prefs.edit().putString("zuid", info.getString("ZUID")).putString("email", info.optString("Email"))
                    .putString("name", info.optString("Display_Name")).putString("first_name", info.optString("First_Name"))
                    .putString("accounts_url", accountsUrl).putString("api_domain", token.optString("api_domain"))
                    .putString("access_token", accessToken).putString("refresh_token", token.optString("refresh_token"))
                    .putLong("expires_at", expiresAt).apply()
                IamToken(accessToken, expiresAt)
            }
            main.post {
                result.onSuccess { callback?.onToken(it) }
                    .onFailure { callback?.onError(if (it is IOException) AuthError.NETWORK_ERROR else AuthError.invalid_json_response) }
                activity.finish()
            }
        }
    }

    /** The signed-in user's token, refreshed at the accounts server once it has expired. */
    override suspend fun refreshUser(currentUser: ZohoUser): IamToken? = withContext(Dispatchers.IO) {
        if (currentUser.zuid != prefs.getString("zuid", null)) return@withContext null
        val token = prefs.getString("access_token", null)
        val expiresAt = prefs.getLong("expires_at", 0L)
        if (token != null && expiresAt > System.currentTimeMillis()) return@withContext IamToken(token, expiresAt)
        val refresh = prefs.getString("refresh_token", null) ?: return@withContext null
        runCatching {
            val json = JSONObject(
                call("$accountsUrl/oauth/v2/token", null,
                    "grant_type=refresh_token&refresh_token=${enc(refresh)}&client_id=${enc(clientId)}")
            )
            val newToken = json.getString("access_token")
            val newExpiry = System.currentTimeMillis() + json.optLong("expires_in", 3600) * 1000
            prefs.edit().putString("access_token", newToken).putLong("expires_at", newExpiry).apply()
            IamToken(newToken, newExpiry)
        }.getOrNull()
    }

    /** Signs the account out: revokes its token at the accounts server, then tells [authCallbackAdapter]. */
    override fun registerListener(authCallbackAdapter: AuthCallbackAdapter) {
        val token = prefs.getString("refresh_token", null) ?: prefs.getString("access_token", null)
        thread {
            val revoked = token == null || runCatching {
                call("$accountsUrl/oauth/v2/token/revoke", null, "token=${enc(token)}")
            }.isSuccess
            main.post {
                if (revoked) {
                    prefs.edit().clear().apply()
                    authCallbackAdapter.onSuccess()
                } else {
                    authCallbackAdapter.onFailure()
                }
            }
        }
    }

    override fun reset() {
        pendingRequest = null
    }

    override fun clearAll() {
        pendingRequest = null
        prefs.edit().clear().apply()
    }

    override fun getLocalizedString(context: Context, stringRes: Int): String = context.getString(stringRes)

    override fun setLoggingEnabled(bool: Boolean) {
        loggingEnabled = bool
    }

    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")

    private fun call(url: String, token: String?, form: String?): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
            if (form != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(form.toByteArray()) }
            }
            if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode} from $url")
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }

    /** The signed-in account's token; a stored token past its expiry is returned as it is. */
    fun getToken(user: ZohoUser): IamToken =
        IamToken(prefs.getString("access_token", null)?.takeIf { user.zuid == prefs.getString("zuid", null) }, prefs.getLong("expires_at", 0L))

    companion object factory {
        private var client: AccountsClient? = null

        /** The signed-in account of the client made so far, if any. */
        val user: ZohoUser?
            get() = client?.user

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AccountsClient =
            client ?: AccountsClient(context.applicationContext).also { client = it }
    }
}
