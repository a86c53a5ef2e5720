/*
 * Groups the SDK, session controller, label holder and URL provider that are passed together to
 * the session code.
 */
package app.auth.session

import android.content.Context
import app.api.UrlProvider
import auth.session2.AuthSessionController
import com.zoho.sign.sdk.ZSSDK
import model.Label

class AuthDependencies(
    val signSdk : ZSSDK,
    context: Context,
    val iamManager: AuthSessionController,
    val stateHolder: Label,
    val apiConfig: UrlProvider,
)
