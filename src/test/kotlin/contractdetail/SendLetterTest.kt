package contractdetail

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contract.R
import com.zoho.contract.fragment.contractdetail.sendLetter.SendLetterInEmail
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.startSignedIn

/**
 * "Send letter by email" on the detail of a contract whose amendment is under way opens the
 * letter screen, which offers the counterparty's contacts and the attachment options; the letter
 * sent to one of them, with the document attached, reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class SendLetterTest {
    /**
     * The empty rule launches no activity. It finds nodes in the Compose content of the letter
     * activity that the test builds itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test gets its own server from startServer, so changes one test makes to server data
     * cannot leak into another.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Polls up to 250 times with a 20 ms sleep each time, about 5 s in total. On timeout it
     * returns without failing, so a stuck wait shows up as the next assertion failing.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            // Runs the tasks queued on the main looper, so results posted back to the UI thread
            // are delivered between checks.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun amendmentLetterWithTheDocumentReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        // The latest change under way on Office Supplies is an amendment, whose letter may carry the document.
        val amendment = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1002" }
            .getAsJsonArray("amendments").map { it.asJsonObject }.first { it.get("id").asString == "c-1002-a3" }
        startSignedIn(app, server)
        // Sign-in finishes asynchronously, and the detail screen needs a logged-in state before it
        // can load.
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Office Supplies") { waitFor(it) }
        // The menu item only becomes visible after the detail has loaded, so clicking any earlier
        // would find nothing to click.
        waitFor { screen.optionsMenu?.findItem(R.id.menuSendLetter)?.isVisible == true }
        shadowOf(screen).clickMenuItem(R.id.menuSendLetter)
        // The menu starts the letter screen for a result. The test takes that intent so the letter
        // screen receives the same extras the detail screen supplied.
        val open = shadowOf(screen).nextStartedActivityForResult.intent
        // setup() takes the activity through create, start and resume, so its Compose content
        // exists before any node is looked up.
        val letter = Robolectric.buildActivity(SendLetterInEmail::class.java, open).setup().get()
        val viewModel = letter.viewModel
        // The form is ready only once stages have loaded and no save is running.
        waitFor { viewModel.stages.value.isNotEmpty() && !viewModel.saving.value }
        val contact = viewModel.stages.value.first()
        // The first stage entry goes straight into attachmentsFlow rather than being picked
        // through the UI. The assertion on the "to" address checks its email.
        viewModel.attachmentsFlow.value = listOf(contact)
        compose.onNodeWithText("Subject").performTextInput("Amendment to the Initech Office Supplies Purchase")
        // The attachment menu lists both options; the document is chosen.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Letter only"))).performClick()
        compose.onNodeWithText("Letter and document").performClick()
        compose.onNodeWithContentDescription("Send").performClick()
        // The view model reports the outcome through errorMessage, which holds "success" when the
        // send worked, so the test waits until that field is set.
        waitFor { viewModel.errorMessage.value != null }

        assertEquals("success", viewModel.errorMessage.value)
        // single() fails unless exactly one email was recorded on the amendment.
        val sent = amendment.getAsJsonArray("emails").single().asJsonObject
        assertEquals("amendmentletter", sent.get("letter").asString)
        assertEquals(contact.email, sent.getAsJsonArray("to").single().asString)
        // The chosen attachment option reaches the server as the body's attachmentOption.
        assertEquals(2, sent.getAsJsonObject("body").get("attachmentOption").asInt)
    }

    /** On a phone-sized screen the form scrolls, so the contract's title row below the open attachment menu is reachable. */
    @Test
    fun letterFormScrollsToItsTitleRow() {
        // Unlike the first test, this one keeps the default screen size instead of the 1000dp-high
        // configuration, so the form has to scroll.
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val screen = openContractDetail("Office Supplies") { waitFor(it) }
        waitFor { screen.optionsMenu?.findItem(R.id.menuSendLetter)?.isVisible == true }
        shadowOf(screen).clickMenuItem(R.id.menuSendLetter)
        val open = shadowOf(screen).nextStartedActivityForResult.intent
        val letter = Robolectric.buildActivity(SendLetterInEmail::class.java, open).setup().get()
        waitFor { letter.viewModel.stages.value.isNotEmpty() && !letter.viewModel.saving.value }
        // Opens the attachment menu, so the title row ends up below it.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Letter only"))).performClick()
        // The title is built from the intent's extras as "name (sequence)", with 0 used when the
        // sequence extra is absent. For example, name "Lease" with sequence 2 gives "Lease (2)".
        val title = "${open.getStringExtra("CONTRACT NAME")} (${open.getIntExtra("SEQUENCENUMBER", 0)})"
        // performScrollTo fails if the node has no scrollable ancestor, so this also checks that
        // the form scrolls.
        compose.onNodeWithText(title).performScrollTo().assertIsDisplayed()
    }
}
