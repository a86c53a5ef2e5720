package contractdetail

import android.app.DownloadManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.contract.ui.ApprovalCycleFragment
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.startSignedIn

/**
 * The detail's "Approval cycles" menu item opens the approval-cycle sheet, which lists
 * each cycle with its approvers, and a cycle's download fetches that cycle's document.
 */
@RunWith(RobolectricTestRunner::class)
class ApprovalCyclesTest {
    private lateinit var server: StandInServer

    @get:Rule
    val compose = createEmptyComposeRule()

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
    fun menuListsTheCyclesAndDownloadsACycleDocument() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Globex Cloud Services") { waitFor(it) }
        // The menu action is sent only after the detail's response has arrived.
        waitFor { screen.viewModel.apiResponse.value != null }
        screen.optionsMenu!!.performIdentifierAction(com.zoho.contract.R.id.menuApprovalCycles, 0)
        waitFor { screen.supportFragmentManager.fragments.any { it is ApprovalCycleFragment && it.view != null } }
        compose.onNodeWithText("Cycle 1").assertExists()
        // Matches by substring and takes the first match, because the approver's name can be part
        // of longer texts or appear more than once.
        compose.onAllNodesWithText("Daniel Okafor", substring = true)[0].assertExists()

        // The shadow records the requests handed to the system DownloadManager so the test can
        // inspect them.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        compose.onAllNodesWithText("Download as Word document")[0].performClick()
        waitFor { downloads.requestCount == 1 }
        // Looks up request ids 0 to 3. single() fails if none exists or more than one does.
        val request = (0L..3L).mapNotNull { downloads.getRequest(it) }.single()
        // The download URL must point at the c-1001 contract's c-1001-a1 amendment document.
        assertTrue(shadowOf(request).uri.toString().contains("api/v1/download/contracts/c-1001/amendments/c-1001-a1/contract"))
        screen.finish()
    }
}
