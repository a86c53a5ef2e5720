package contractdetail

import androidx.test.core.app.ApplicationProvider
import app.sheets.ShareSheet
import auth.session2.AuthState
import com.google.gson.JsonParser
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.startSignedIn

/**
 * Opening a contract whose negotiators reviewed its latest cycle shows the review summary
 * sheet (ShareSheet) with the cycle's numbers; its action text closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewSummarySheetTest {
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
     * Polls up to 250 times, idling the main looper and sleeping 20 ms between tries; a timeout
     * returns quietly and leaves the assertions to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aReviewedCycleShowsItsSummaryOnOpening() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        // The negotiators of the Umbrella NDA reviewed its cycle (status 7) with 3 changes and 2 comments.
        val cycle = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1003" }
            .getAsJsonArray("amendments")[0].asJsonObject.getAsJsonArray("negotiationCycles")[0].asJsonObject
        cycle.addProperty("status", 7)
        cycle.getAsJsonArray("cycleUsers")[0].asJsonObject.add("negotiatorAction",
            JsonParser.parseString("""[{"action":3,"actionId":"na-1","actionTime":"Dec 01, 2026 10:00:00 AM"}]"""))
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Umbrella") { waitFor(it) }
        // The sheet is waited for both as a fragment and with a view, since the binding is read
        // next.
        waitFor { screen.supportFragmentManager.fragments.any { it is ShareSheet && it.view != null } }
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<ShareSheet>().single()
        // Having a view does not mean the texts are filled yet, so the wait holds until the first
        // number shows.
        waitFor { sheet.binding.textOne.text.toString() == "3" }

        assertEquals("3", sheet.binding.textOne.text.toString())
        assertEquals("2", sheet.binding.textSix.text.toString())
        assertEquals("Yes", sheet.binding.textSeven.text.toString())
        assertEquals("Redlines on clause 7", sheet.binding.textTwo.text.toString())

        sheet.binding.textFive.performClick()
        // The tap must dismiss the sheet fully, so it is gone from the fragment manager, not
        // merely hidden.
        waitFor { screen.supportFragmentManager.fragments.none { it is ShareSheet } }
        assertNull(screen.supportFragmentManager.fragments.firstOrNull { it is ShareSheet })
    }
}
