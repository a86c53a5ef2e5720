package contractdetail

import android.app.DownloadManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.hilt.StorageFragment
import com.zoho.contracts.ContractsApplication
import counterparties.closeMains
import counterparties.openMain
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail

/**
 * On a terminated contract's detail, the actions menu's termination details
 * open the panel over the tabs; it shows the server's termination reason, dates and amounts (in the
 * currency the main screen stored at start), downloads the termination details, and its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class TerminationDetailTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        // Closes the main screens opened by openMain before the server stops.
        closeMains()
        server.stop()
    }

    /**
     * Polls about 5 s (250 × 20 ms) and returns quietly on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun terminationDetailsShowDownloadAndClose() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        // The main screen, as the app starts, keeps the organisation's currencies (CURRENCYCODE).
        openMain(server)

        val screen = openContractDetail("Hardware Lease") { waitFor(it) }
        // The menu item appears only after the detail has loaded.
        waitFor { screen.optionsMenu?.findItem(com.zoho.contract.R.id.menuTermination)?.isVisible == true }
        // Performs the item's action on the menu directly instead of going through a shadow click.
        screen.optionsMenu!!.performIdentifierAction(com.zoho.contract.R.id.menuTermination, 0)
        waitFor { screen.supportFragmentManager.fragments.any { it is StorageFragment && it.view != null } }
        val panel = screen.supportFragmentManager.fragments.first { it is StorageFragment } as StorageFragment
        // The panel fills its labels asynchronously, so the test waits for text before comparing.
        waitFor { panel.binding.titleLabel.text.isNotEmpty() }
        assertEquals("Mutual agreement", panel.binding.titleLabel.text.toString())
        // TerminationDataLoader: dates, file and amounts, in the contract's currency (US dollars).
        waitFor { panel.binding.statusLabel.text.isNotEmpty() }
        assertEquals("$25500 ($22000 + $0)", panel.binding.statusLabel.text.toString())
        assertEquals("$3500", panel.binding.statusView.text.toString())
        // The expected date is the current UTC day minus 15, formatted with English month
        // abbreviations, so this holds only when the shown termination date is exactly that day.
        val terminated = LocalDate.now(ZoneOffset.UTC).minusDays(15).format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH))
        // trim() ignores whitespace around the shown date.
        assertEquals(terminated, panel.binding.titleView.text.toString().trim())
        assertEquals("Termination notice.pdf", panel.binding.sourceLabel.text.toString())
        // The frame over the tabs is visible while the panel is open.
        assertEquals(View.VISIBLE, screen.dataBinding.frameLayout.visibility)

        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        panel.binding.sourceLabel.performClick()
        waitFor { downloads.requestCount == 1 }
        // Looks up request ids 0 through 3. single() requires exactly one of them to exist.
        val request = (0L..3L).mapNotNull { downloads.getRequest(it) }.single()
        assertTrue(shadowOf(request).uri.toString().endsWith("api/v1/download/contracts/c-1005/terminationdetail"))

        // The panel's action button closes it.
        panel.binding.actionButton.performClick()
        waitFor { screen.supportFragmentManager.fragments.none { it is StorageFragment } }
        assertEquals(false, screen.supportFragmentManager.fragments.any { it is StorageFragment })
        // Closing the panel hides the frame again.
        assertEquals(View.GONE, screen.dataBinding.frameLayout.visibility)
        screen.finish()
    }
}
