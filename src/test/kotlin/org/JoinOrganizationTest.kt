package org

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.activity.MainActivity
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.signedInEarlier
import support.startFromLauncher

/**
 * A signed-in user who belongs to no organisation opens the app and reaches the create-or-join
 * screen (the server refuses him the organisation info); an invite opened there joins the
 * organisation it names, or he creates an organisation of his own there, with the time zone he picks.
 * Created or joined, the organisation's main screen opens and stays (the refusal no longer holds).
 */
@RunWith(RobolectricTestRunner::class)
class JoinOrganizationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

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

    /** The screen [from] hands over to is the main screen, and it stays once its dashboard has loaded. */
    private fun assertMainScreenStays(from: Activity) {
        // The create-or-join screen hands over on its next frame.
        waitFor { compose.mainClock.advanceTimeByFrame(); from.isFinishing }
        val next = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        waitFor { main.get().viewModel?.userList?.value != null || main.get().isFinishing }
        assertFalse("gave way to ${shadowOf(main.get()).nextStartedActivity?.component?.className}", main.get().isFinishing)
        main.pause().stop().destroy()
    }

    /** Sam has an account but no organisation yet (an invite to Northwind waits for him); he opens the app. */
    @Suppress("UNCHECKED_CAST")
    private fun openAsSam(app: ContractsApplication): ActivityController<CreateOrJoinOrganizationActivityRevamp> {
        server.data().addProperty("currentUser", "71000005")
        signedInEarlier(app, server, "71000005", "sam.carter@example.org", "Sam Carter")
        val screen = startFromLauncher(app)
        assertEquals(CreateOrJoinOrganizationActivityRevamp::class.java, screen.get().javaClass)
        return screen as ActivityController<CreateOrJoinOrganizationActivityRevamp>
    }

    @Test
    fun inviteJoinsTheOrganisation() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        val screen = openAsSam(app)
        // The invite arrives while the screen is open.
        screen.newIntent(Intent(app, CreateOrJoinOrganizationActivityRevamp::class.java)
            .putExtra("IS JOIN INVITE URL", true).putExtra("INVITE URL", "inv-3c9f"))
        waitFor { orgOf("71000005") != null && !screen.get().viewModel.getDomainFlowView().value }

        assertEquals("northwind", orgOf("71000005"))
        assertTrue(server.data().getAsJsonArray("invites").isEmpty)
        // He opens the app again: the landing screen finds his organisation and the main screen stays.
        val main = startFromLauncher(app)
        assertEquals(MainActivity::class.java, main.get().javaClass)
        main.pause().stop().destroy()
    }

    @Test
    fun joiningAListedInviteOpensTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        val screen = openAsSam(app).visible()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Join").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Join").performClick()

        assertMainScreenStays(screen.get())
        assertEquals("northwind", orgOf("71000005"))
    }

    @Test
    fun newOrganisationKeepsThePickedTimeZone() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        val screen = openAsSam(app).visible()
        // The invites list shows Sam's invite above the form; his own time zone is preset.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Northwind Legal").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Organization name").performTextInput("Acme Legal")
        compose.onNodeWithText("Phone number").performTextInput("+44 20 7946 0000")
        compose.onNodeWithText("(GMT +00:00) Greenwich Mean Time").performScrollTo().performClick()
        compose.onNodeWithText("(GMT +01:00) Central European Time").performClick()
        compose.onNodeWithText("(GMT +01:00) Central European Time").assertExists()
        compose.onNodeWithText("CREATE ORGANIZATION").performScrollTo().performClick()
        waitFor { orgOf("71000005") != null }

        assertEquals("acme-legal", orgOf("71000005"))
        val org = server.data().getAsJsonArray("orgs").map { it.asJsonObject }.first { it.get("apiName").asString == "acme-legal" }
        assertEquals("Acme Legal", org.get("name").asString)
        assertEquals("Europe/Berlin", org.get("timezone").asString)
        assertMainScreenStays(screen.get())
    }
}
