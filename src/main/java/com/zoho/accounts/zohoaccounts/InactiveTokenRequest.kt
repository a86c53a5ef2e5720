/*
 * Answers the header step of a request by building a URL for the current user's inactive-token
 * endpoint and posting a body of new_verify=true to it. On the main thread the post is handed to a
 * coroutine job on the IO dispatcher; off it, the post runs inline and its response goes straight
 * to the owner. Errors go to the shared listener when one is set.
 */
package com.zoho.accounts.zohoaccounts

import android.net.Uri
import app.accounts.AuthError
import app.accounts.AuthUrlBuilder
import app.accounts.DeviceUtils
import app.accounts.DomainFetchJob
import app.accounts.RequestListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.NetworkClient
import java.util.HashMap

class InactiveTokenRequest internal constructor(
    private val owner: AccountsClient
) : RequestListener {

    override fun onError(errorCode: AuthError) {
        val l = AccountsClient.listener ?: return
        l.onError(errorCode)
    }

    override fun onHeaders(headers: HashMap<String, String>) {
        val bodyParams: HashMap<String, String> = hashMapOf("new_verify" to "true")
        val currentUser = AccountsClient.currentUser
        // SSO accounts also send the client id header, added to the map passed in.
        if (currentUser != null && currentUser.isSsoAccount) {
            headers["X-Client-Id"] = AccountsSettings.getInstance().cid
        }
        val urlParams = HashMap<String, String?>()
        urlParams["handshakeId"] = null
        // Needs a current user; the !! throws when none is set.
        val url = AuthUrlBuilder.appendQueryParams(
            Uri.parse(
                "${AccountsClient.currentUser!!.accountsBaseUrl}/oauth/v2/internal/inactive/token"
            ),
            urlParams
        )
            .toString()
        if (DeviceUtils.isMainThread()) {
            GlobalScope.launch(Dispatchers.IO, block = DomainFetchJob(owner, url, bodyParams, headers))
        } else {
            owner.onInactiveTokenResponse(
                NetworkClient.getInstance(owner.context)?.post(url, bodyParams, headers)
            )
        }
    }
}
