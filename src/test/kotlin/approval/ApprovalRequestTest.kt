package approval

import android.app.DownloadManager
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zoho.contract.contractactivity.activity.approvals.ApprovalsDetailActivityScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** J30: the approval request's cycles, its download options and its error screen, by taps, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApprovalRequestTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StandInServer
    private var screen: ActivityController<ApprovalsDetailActivityScreen>? = null

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        screen?.destroy()
        server.stop()
    }

    @Test
    fun pickingAnEarlierCycleShowsItsApprovalActivity() {
        screen = openRequest(server, compose, "c-1002", "c-1002-a1")
        compose.onNodeWithText("Approval cycles").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Priya Raman approved the contract")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithTag("cycle_picker").performClick()
        compose.onNode(hasText("Cycle 1") and hasAnyAncestor(isPopup())).performClick()
        waitFor { screen!!.get().viewModel.approvalCycles.value?.size == 1 }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Priya Raman approved the contract")).fetchSemanticsNodes().isEmpty() }

        compose.onNodeWithText("Priya Raman rejected the approval: Fee too high").assertExists()
        compose.onNodeWithTag("cycle_picker").assert(hasText("Cycle 1"))
    }

    @Test
    fun requestWhoseContractIsGoneShowsTheNotFoundScreen() {
        // The contract went after the approvals list showed it: the server answers its loads with 404.
        val contracts = server.data().getAsJsonArray("contracts")
        contracts.remove(contracts.first { it.asJsonObject.get("apiName").asString == "c-1001" })
        screen = openRequest(server, compose, "c-1001", "c-1001-a1")

        compose.waitUntil(10_000) { compose.onAllNodes(hasText("The item you asked for was not found.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("You may not have access to it, or it may have been removed.").assertExists()
    }

    @Test
    fun downloadOptionsFetchTheWordCopy() {
        // The download manager saves into the shared downloads folder (external storage), one place for the whole run.
        java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "robolectric-storage-" + ProcessHandle.current().pid()).let {
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(it)
            org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(it)
        }
        screen = openRequest(server, compose, "c-1001", "c-1001-a1")
        val downloads = shadowOf(screen!!.get().application.getSystemService(DownloadManager::class.java))

        compose.onNodeWithTag("download").performClick()
        compose.onNodeWithText("Download Word document").performClick()
        waitFor { downloads.requestCount == 1 }

        val request = shadowOf((0L..3L).firstNotNullOf { downloads.getRequest(it) })
        assertTrue(request.uri.toString(), request.uri.toString().endsWith("api/v1/download/contracts/c-1001/contractdocument?format=docx"))
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        val bytes = connection.inputStream.use { it.readBytes() }
        assertEquals(200, connection.responseCode)
        assertEquals("PK", String(bytes, 0, 2, Charsets.ISO_8859_1))
        compose.onNodeWithText("Download Word document").assertDoesNotExist()
    }
}
