package support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zoho.contracts.ContractsApplication
import eb.ConfigurationSetup
import kotlinx.coroutines.runBlocking
import standin.server.StandInServer

/**
 * The app's start for a user who signed in earlier: the local environment points at the stand-in
 * server, the accounts stand-in holds the user's account and token, and the launcher asks the
 * session for its login page. The caller waits for the session to settle.
 */
fun startSignedIn(
    app: ContractsApplication,
    server: StandInServer,
    zuid: String = "71000001",
    email: String = "priya.raman@northwind.example",
    name: String = "Priya Raman"
) {
    signedInEarlier(app, server, zuid, email, name)
    val launcher = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    launcher.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    app.iamManager.launchLoginPage(launcher)
}

/**
 * A user who signed in earlier: the local environment points at the stand-in server and the
 * accounts stand-in holds the user's account and token.
 */
fun signedInEarlier(
    app: ContractsApplication,
    server: StandInServer,
    zuid: String = "71000001",
    email: String = "priya.raman@northwind.example",
    name: String = "Priya Raman"
) {
    runBlocking { app.iamManager.requestToken(ConfigurationSetup.LOCAL_ACME, server.baseUrl()) }
    app.getSharedPreferences("accounts_client", 0).edit().putString("zuid", zuid)
        .putString("email", email).putString("name", name)
        .putString("access_token", "at-signed-in")
        .putLong("expires_at", System.currentTimeMillis() + 3_600_000).commit()
}
