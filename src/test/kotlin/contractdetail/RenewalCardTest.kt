package contractdetail

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.contract.ui2.RenewalFragment
import app.contract.ui4.DraftSheetHandler
import counterparties.closeMains
import counterparties.openMain
import org.junit.After
import org.junit.Before
import org.junit.Rule
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.showTab

/** The renewals tab shows a renewal's full card: stage, term, fee (with its currency) and who signs first. */
@RunWith(RobolectricTestRunner::class)
class RenewalCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        closeMains()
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
    fun renewalCardShowsTermFeeAndSigningOrder() {
        // The main screen, as the app starts, keeps the organisation's currencies (CURRENCYCODE).
        openMain(server)

        val screen = openContractDetail("Office Supplies") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.RENEWAL) { waitFor(it) } as RenewalFragment
        waitFor { tab.viewModel.renewalList.value.isNotEmpty() }

        // The renewal on the server: stage Draft, term 12 with period 2, fee 4000 in the contract's currency (US
        // dollars), counterparty signs first.
        compose.onNodeWithText("Draft").assertExists()
        compose.onNodeWithText("2 Years").assertExists()
        waitFor { tab.viewModel.downloadError.value != null }
        compose.onNodeWithText("USD 4000").assertExists()
        // Its term runs from three weeks to a year and three weeks from today (the days of the server's dates).
        val day = { n: Long -> LocalDate.now(ZoneOffset.UTC).plusDays(n).format(DateTimeFormatter.ofPattern("MMM dd, yyyy ", Locale.ENGLISH)) }
        compose.onNodeWithText(" (${day(21)} - ${day(386)})").assertExists()
        compose.onNodeWithText("Counterparty signs first").assertExists()
    }
}
