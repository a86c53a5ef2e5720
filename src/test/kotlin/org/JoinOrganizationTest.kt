package org

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp
import eb.ConfigurationSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * J3: a signed-in user who belongs to no organisation opens an invite on the create-or-join
 * screen; the screen joins the organisation the invite names.
 */
@RunWith(RobolectricTestRunner::class)
class JoinOrganizationTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun orgOf(zuid: String) = server.data().getAsJsonArray("users").map { it.asJsonObject }
        .first { it.get("zuid").asString == zuid }.get("org")?.takeUnless { it.isJsonNull }?.asString

    @Test
    fun inviteJoinsTheOrganisation() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        // Sam has an account but no organisation yet; an invite to Northwind waits for him.
        server.data().addProperty("currentUser", "71000005")
        runBlocking { app.iamManager.requestToken(ConfigurationSetup.LOCAL_ACME, server.baseUrl()) }
        app.getSharedPreferences("accounts_client", 0).edit().putString("zuid", "71000005")
            .putString("email", "sam.carter@example.org").putString("name", "Sam Carter")
            .putString("access_token", "at-signed-in")
            .putLong("expires_at", System.currentTimeMillis() + 3_600_000).commit()
        val launcher = Screen()
        launcher.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        app.iamManager.launchLoginPage(launcher)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = Robolectric.buildActivity(CreateOrJoinOrganizationActivityRevamp::class.java).create()
        // The invite arrives while the screen is open.
        screen.newIntent(Intent(app, CreateOrJoinOrganizationActivityRevamp::class.java)
            .putExtra("IS JOIN INVITE URL", true).putExtra("INVITE URL", "inv-3c9f"))
        waitFor { orgOf("71000005") != null && !screen.get().viewModel.getDomainFlowView().value }

        assertEquals("northwind", orgOf("71000005"))
        assertTrue(server.data().getAsJsonArray("invites").isEmpty)
    }
}
