package contractdetail

import androidx.test.core.app.ApplicationProvider
import app.contract.sendletter.SendLetterRequestAction
import auth.session2.AuthState
import com.zoho.contract.R
import com.zoho.contract.fragment.contractdetail.sendLetter.SendLetterInEmail
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.startSignedIn

/**
 * J27: "Send letter by email" on the detail of a contract whose renewal is under way opens the
 * letter screen, which offers the counterparty's contacts; sending the renewal letter to one of
 * them reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class SendLetterTest {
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

    @Test
    fun renewalLetterReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Office Supplies") { waitFor(it) }
        waitFor { screen.optionsMenu?.findItem(R.id.menuSendLetter)?.isVisible == true }
        shadowOf(screen).clickMenuItem(R.id.menuSendLetter)
        val open = shadowOf(screen).nextStartedActivityForResult.intent
        // The letter form is a Compose screen; its Send button runs SendLetterRequestAction.
        val letter = Robolectric.buildActivity(SendLetterInEmail::class.java, open).create().get()
        val viewModel = letter.viewModel
        waitFor { viewModel.stages.value.isNotEmpty() && !viewModel.saving.value }
        val contact = viewModel.stages.value.first()
        viewModel.attachmentsFlow.value = listOf(contact)
        viewModel.searchText.value = "Renewal of the Initech Office Supplies Purchase"
        SendLetterRequestAction(true, viewModel, open.getStringExtra("CONTRACT API NAME"), open.getStringExtra("AMENDMENT ID"), open.getIntExtra("type", 0)).invoke()
        waitFor { viewModel.errorMessage.value != null }

        assertEquals("success", viewModel.errorMessage.value)
        val sent = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1002" }
            .getAsJsonArray("amendments").map { it.asJsonObject }.first { it.get("id").asString == "c-1002-a2" }
            .getAsJsonArray("emails").single().asJsonObject
        assertEquals("renewalletter", sent.get("letter").asString)
        assertEquals(contact.email, sent.getAsJsonArray("to").single().asString)
    }
}
