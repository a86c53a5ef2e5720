package contractdetail

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.R
import app.contract.ui.MessageFragment
import app.contract.ui.NotifySettingsFragment
import app.resources.AppResources
import auth.session2.AuthState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.startSignedIn

/**
 * J26: the owner's action button on the detail of a contract in negotiation opens the mark-as-negotiated
 * sheet, whose send marks it negotiated on the server with the message; on a contract out for signature
 * it opens the recall sheet, whose send recalls the signing with the message.
 */
@RunWith(RobolectricTestRunner::class)
class NotifySheetsTest {
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<ContractsApplication>()

    @Before
    fun startServer() {
        server = StandInServer.start(0)
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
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

    private fun contract(api: String): JsonObject =
        server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == api }

    private fun stage(api: String) = contract(api).getAsJsonArray("amendments").first().asJsonObject.getAsJsonObject("stage").get("apiName").asString

    private fun lastMessage(api: String) = contract(api).getAsJsonArray("activity").last().asJsonObject.get("message").asString

    /** Opens the contract and taps its action button once it shows [label]. */
    private fun tapAction(name: String, label: String): ContractDetailActivity {
        val screen = openContractDetail(name) { waitFor(it) }
        val button = screen.dataBinding.contractDetailActionBtn
        waitFor { button.visibility == View.VISIBLE && button.text == label }
        assertEquals(label, button.text.toString())
        button.performClick()
        return screen
    }

    private inline fun <reified T> ContractDetailActivity.sheet(): T {
        waitFor { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.first { it is T } as T
    }

    @Test
    fun markAsNegotiated() {
        contract("c-1003").getAsJsonObject("owner").addProperty("id", "61000001")
        val screen = tapAction("Umbrella", "Mark as negotiated")
        val sheet = screen.sheet<NotifySettingsFragment>()
        sheet.binding.checkBox.performClick()
        sheet.binding.nameInput.setText("Terms agreed")
        sheet.binding.titleView.performClick()
        waitFor { stage("c-1003") == "negotiated" }

        assertEquals("negotiated", stage("c-1003"))
        assertEquals("Contract marked as negotiated: Terms agreed", lastMessage("c-1003"))
        waitFor { screen.dataBinding.contractDetailActionBtn.visibility == View.GONE }
        assertEquals(View.GONE, screen.dataBinding.contractDetailActionBtn.visibility)
    }

    @Test
    fun recallSigning() {
        val amendment = contract("c-1001").getAsJsonArray("amendments").first().asJsonObject
        amendment.add("stage", JsonParser.parseString("""{"apiName":"sign-pending","name":"Sign Pending"}"""))
        amendment.addProperty("noWorkflow", true)
        val screen = tapAction("Globex", AppResources.getFormattedString(R.string.status_cancel, true))
        val sheet = screen.sheet<MessageFragment>()
        sheet.binding.inputField.setText("Wrong version attached")
        sheet.binding.checkBox.performClick()
        sheet.binding.titleView.performClick()
        waitFor { stage("c-1001") == "sign-recalled" }

        assertEquals("sign-recalled", stage("c-1001"))
        assertEquals("Contract recalled from signing: Wrong version attached", lastMessage("c-1001"))
        waitFor { screen.viewModel.busyFlag.value == false }
        assertEquals(false, screen.viewModel.cancelFlag.value)
    }
}
