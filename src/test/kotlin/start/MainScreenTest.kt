package start

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import app.di3.ContractsAppModule
import auth.session2.AuthState
import com.google.gson.JsonObject
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.contracts.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import standin.server.StandInServer
import support.startSignedIn

/** The main screen's offline notice, drawer header and contracts badge. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var server: StandInServer
    /**
     * Set by openMain. It stays null in a test that never opens the screen, and then nothing is
     * destroyed.
     */
    private var opened: ActivityController<MainActivity>? = null
    private val app get() = ApplicationProvider.getApplicationContext<ContractsApplication>()

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        opened?.destroy()
        server.stop()
    }

    /**
     * Polls up to 750 times about 20 ms apart. On timeout it returns quietly, leaving the
     * assertions that follow to report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 750) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun signIn() {
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
    }

    private fun openMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { opened = it }.get().also { ShadowLooper.idleMainLooper() }

    /**
     * Collects the text of every view with the material snackbar_text id anywhere under the given
     * view, in child order.
     */
    private fun snackbarTexts(view: View): List<String> = when {
        view.id == com.google.android.material.R.id.snackbar_text -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { snackbarTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun networkLossAndReturnShowTheirSnackbars() {
        signIn()
        val main = openMain()
        // These are the network callbacks registered with the shadow connectivity manager once the
        // screen is open. The test calls them by hand to act out connection changes.
        val callbacks = shadowOf(main.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        val network = ShadowNetwork.newInstance(1)
        val root = main.window.decorView

        // An available network with no loss before it shows no snackbar.
        callbacks.forEach { it.onAvailable(network) }
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), snackbarTexts(root))

        callbacks.forEach { it.onLost(network) }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(main.getString(R.string.obl_no_connection)), snackbarTexts(root))

        callbacks.forEach { it.onAvailable(network) }
        // The back-online notice may appear only after later looper turns, so the test waits for
        // it instead of reading it at once.
        waitFor { snackbarTexts(root) == listOf(main.getString(R.string.network_back_online)) }
        assertEquals(listOf(main.getString(R.string.network_back_online)), snackbarTexts(root))
    }

    @Test
    fun drawerShowsTheSignedInUser() {
        signIn()
        val main = openMain()
        val drawer = main.mDataBinding.navigationView
        val name = drawer.findViewById<TextView>(R.id.item_title)!!
        // The header text fills in asynchronously, so the test waits until the name is not empty.
        waitFor { name.text.isNotEmpty() }

        // The drawer's header: the user's name over the e-mail.
        assertEquals("Priya Raman", name.text.toString())
        assertEquals("priya.raman@northwind.example", drawer.findViewById<TextView>(R.id.item_subtitle)!!.text.toString())
    }

    @Test
    fun rejectedContractShowsInTheContractsBadge() {
        signIn()
        // The first contract's current amendment is rejected at approval.
        val amendment = server.data().getAsJsonArray("contracts")[0].asJsonObject.getAsJsonArray("amendments")[0].asJsonObject
        amendment.add("stage", JsonObject().apply { addProperty("apiName", "approval-rejected"); addProperty("name", "Approval Rejected") })
        val main = openMain()
        val bar = main.mDataBinding.contentMain.navigationView
        // The badge count is expected to reach 1 on the rejected, void or revoked contracts item.
        waitFor { bar.getBadge(R.id.rejectedOrVoidOrRevokedContractsList)?.number == 1 }

        val badge = bar.getBadge(R.id.rejectedOrVoidOrRevokedContractsList)!!
        assertTrue(badge.isVisible)
        assertEquals(1, badge.number)
    }
}
