package org

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import support.startSignedIn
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
        startSignedIn(app, server, "71000005", "sam.carter@example.org", "Sam Carter")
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
