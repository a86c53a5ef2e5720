package support

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zoho.contracts.ContractsApplication
import eb.ConfigurationSetup
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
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

/**
 * The app opened as the home screen opens it: the launcher activity from a MAIN/LAUNCHER intent,
 * then each screen it hands over to in turn. Returns the screen that stays, created and resumed;
 * not made visible (the landing screen's spinner would animate without end).
 */
fun startFromLauncher(app: ContractsApplication): ActivityController<Activity> {
    val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    var intent: Intent? = home.setClassName(app, app.packageManager.queryIntentActivities(home, 0).single().activityInfo.name)
    var screen: ActivityController<Activity>? = null
    while (intent != null) {
        @Suppress("UNCHECKED_CAST")
        screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).create().start().resume()
        for (i in 0 until 250) {
            if (screen.get().isFinishing) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        intent = if (screen.get().isFinishing) shadowOf(screen.get()).nextStartedActivity else null
    }
    return screen!!
}
