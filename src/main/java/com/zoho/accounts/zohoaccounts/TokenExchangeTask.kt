/*
 * Posts a token request and reports each failure through AccountsClient.dispatchError under the
 * caller's source tag. On success it builds a TokenInfo, saves a device id if none is stored, and
 * collects location metadata as a JSON string. The refresh token, client secret and metadata go
 * into a TokenSaveCallback. The user profile is then fetched, and the callback is driven either by
 * an SdkTokenFetch or by AccountsClient.finishLogin.
 */
package com.zoho.accounts.zohoaccounts

import app.accounts.DeviceUtils
import app.accounts.SdkTokenFetch
import app.accounts.TokenInfo
import android.util.Base64
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.ApiClientProvider

/**
 * Exchanges the grant for tokens, stores the device id and the location
 * metadata, then fetches the user and saves everything through [TokenSaveCallback].
 */
class TokenExchangeTask(
    private val accountsClient: AccountsClient,
    private val url: String,
    private val params: HashMap<String, String>,
    private val headers: HashMap<String, String>,
    private val scope: String,
    private val redirectUrl: String,
    private val accountId: String,
    private val source: String,
    private val clientSecret: String?
) {

    suspend fun execute() {
        val client = ApiClientProvider.get(accountsClient.context)
        // ApiClientProvider must return a client for this context, or the !! throws before any
        // request is sent.
        val response = client!!.requestToken(url, params, headers)
        if (!response.isSuccess) {
            val errorCode = response.errorCode
            AccountsClient.dispatchError(source, errorCode)
            return
        }

        val body = response.body!!
        // Both tokens are required. If either is missing, the body's error name is mapped to an
        // AuthError, or an empty name is mapped when there is no error field.
        if (!body.has("access_token") || !body.has("refresh_token")) {
            val errorCode = if (body.has("error")) DeviceUtils.errorFromName(body.optString("error")) else DeviceUtils.errorFromName("")
            AccountsClient.dispatchError(source, errorCode)
            return
        }

        val refreshToken = body.optString("refresh_token")
        val accessToken = body.optString("access_token")
        // expires_in is added to the millisecond clock as it is, so a value of 3600 gives an
        // expiry 3600 ms after now.
        val expiryTime = System.currentTimeMillis() + body.optLong("expires_in")
        val tokenInfo = TokenInfo(accessToken, expiryTime, scope)

        // An id already stored on the device is never replaced by one from the response.
        if (body.has("deviceId") && DeviceIDHelper.getDeviceId(accountsClient.context) == null) {
            val deviceId = body.optString("deviceId")
            DeviceIDHelper.saveDeviceId(
                accountsClient.context, deviceId
            )
        }

        var scopesJson: String? = null
        val headers = response.responseHeaders
        // dc_locations in the body takes priority over the X-Location-Meta header. The header is
        // Base64-decoded into a UTF-8 string, and scopesJson stays null when neither source is
        // present.
        if (body.has("dc_locations")) {
            val jsonArray = body.optJSONArray("dc_locations")
            if (jsonArray != null) scopesJson = jsonArray.toString()
        } else if (headers != null && headers.size() > 0) {
            val raw = headers.get("X-Location-Meta")
            if (raw != null) {
                val bytes = Base64.decode(raw, Base64.DEFAULT)
                scopesJson = String(bytes)
            }
        }

        val internalCb = TokenSaveCallback(
            scopesJson,
            accountsClient, refreshToken, tokenInfo, clientSecret, source
        )

        // On the main thread the profile fetch runs in a new GlobalScope coroutine, so execute
        // returns before saving finishes. On other threads finishLogin is called directly.
        if (DeviceUtils.isMainThread()) {
            val task = SdkTokenFetch(
                accountsClient,
                accessToken,
                accountId,
                redirectUrl,
                internalCb
            )
            GlobalScope.launch { task.execute() }
        } else {
            val accountsUrl = accountsClient.buildAccountsUrl(accessToken, accountId)
            AccountsClient.finishLogin(accountsUrl, redirectUrl, internalCb, accountId)
        }
    }
}
