/*
 * Declares the account operations that implementations provide, such as sign-in, token access,
 * user lookup, session data and listeners. Its companion object keeps one shared AccountsClient.
 * getInstance builds that client on the first call and returns the same object afterwards, so
 * callers reach these operations through it.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import app.accounts.RequestCallback
import app.screen.spec.IamToken
import iam.auth.AuthCallbackAdapter

abstract class AccountsManager2 {


    abstract fun signIn(currentUser: ZohoUser, iamToken: IamToken, oAuthHandler: RequestCallback)
    abstract fun removeUser(user: ZohoUser)
    abstract fun getAccessToken(user: ZohoUser, s: String): String
    abstract fun launchSignIn(activity: Activity)

    /**
     * Declared non-null, unlike getUserByZuid, so an implementation must return a user or throw
     * when no account matches.
     */
    abstract fun getUserByEmail(email: String): ZohoUser
    abstract fun getUserByZuid(zuid: String): ZohoUser?
    abstract fun initialize(subdomain: String, clientId: String, redirectUrl: String, scopes: String)
    abstract fun saveTokens(
        subdomain: String,
        clientId: String,
        redirectUrl: String,
        scopes: String
    )

    abstract fun reset()
    abstract val isLoggedIn: Boolean
    abstract val isTokenValid: Boolean
    abstract val user: ZohoUser?
    abstract suspend fun refreshUser(currentUser: ZohoUser): IamToken?
    abstract fun hasAccount(iamToken: IamToken): Boolean
    abstract fun registerListener(authCallbackAdapter: AuthCallbackAdapter)
    abstract fun sendRequest(
        activityHolder: AppCompatActivity,
        request: RequestCallback,
        hashMap: HashMap<String, String>
    )

    abstract fun launchOAuth(
        context: Context,
        handler: RequestCallback,
        optionalParams: Map<String, String>?
    )


    abstract val sessionMap: HashMap<String, String>
    abstract fun clearAll()
    abstract fun getLocalizedString(context: Context, stringRes: Int): String
    abstract fun setLoggingEnabled(bool: Boolean)


    interface AuthListener {
        fun onSuccess()
        fun onFailure()
    }

    companion object {
       /**
        * Public and mutable, so outside code can replace it or set it to null; a null value makes
        * the next getInstance call build a new client.
        */
       var instance: AccountsClient? = null

        // Lazily creates the shared client on first use.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): AccountsManager2 {
            // Only the first call needs a context, and it throws NullPointerException if that
            // context is null; later calls ignore the argument.
            if (instance == null) {
                instance = AccountsClient.getInstance(context!!)
            }
            return instance!!
        }
    }
}
