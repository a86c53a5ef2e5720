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
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The approval request's cycles, its download options and its error screen, by taps, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApprovalRequestTest {
    /**
     * An empty compose rule, because Robolectric launches the activity; the rule is only used to
     * find nodes and wait on them.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StandInServer
    /**
     * Nullable so that teardown skips destroy when a test fails before opening the screen.
     */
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

        // The picker opens a popup menu. hasAnyAncestor(isPopup()) picks the menu entry rather
        // than any other node with the same text.
        compose.onNodeWithTag("cycle_picker").performClick()
        compose.onNode(hasText("Cycle 1") and hasAnyAncestor(isPopup())).performClick()
        // Waits until the view model's approvalCycles holds a single entry.
        waitFor { screen!!.get().viewModel.approvalCycles.value?.size == 1 }
        // The later cycle's approval line must disappear before the earlier cycle's lines are
        // checked.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Priya Raman approved the contract")).fetchSemanticsNodes().isEmpty() }

        compose.onNodeWithText("Priya Raman rejected the approval: Fee too high").assertExists()
        compose.onNodeWithTag("cycle_picker").assert(hasText("Cycle 1"))
    }

    @Test
    fun requestWhoseContractIsGoneShowsTheNotFoundScreen() {
        // The contract went after the approvals list showed it: the server answers its loads with 404.
        val contracts = server.data().getAsJsonArray("contracts")
        // The test relies on server.data() being the live data the server answers from, so
        // removing the contract here changes what the screen's loads get back.
        contracts.remove(contracts.first { it.asJsonObject.get("apiName").asString == "c-1001" })
        screen = openRequest(server, compose, "c-1001", "c-1001-a1")

        compose.waitUntil(10_000) { compose.onAllNodes(hasText("The item you asked for was not found.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("You may not have access to it, or it may have been removed.").assertExists()
    }

    @Test
    fun anApprovedRequestSaysWhenItWasApproved() {
        screen = openRequest(server, compose, "c-1002", "c-1002-a1")
        // Priya approved the second cycle 188 days ago; the status line shows the day of the server's date and time.
        val day = LocalDate.now(ZoneOffset.UTC).minusDays(188).format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH))
        // substring = true because the status line holds more than this prefix. The day is
        // formatted in UTC with English month abbreviations, so it matches regardless of the
        // machine's locale.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Approved by Priya Raman on $day", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Approved by Priya Raman on $day", substring = true).assertExists()
    }

    @Test
    fun downloadOptionsFetchThePdfAndTheWordCopy() {
        // The download manager saves into the shared downloads folder (external storage), one place for the whole run.
        java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "robolectric-storage-" + ProcessHandle.current().pid()).let {
            // Both external storage locations point at one temp folder named with the process id,
            // so every download in the run lands under the same folder.
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(it)
            org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(it)
        }
        screen = openRequest(server, compose, "c-1001", "c-1001-a1")
        // The shadow download manager records enqueued requests but does not fetch anything
        // itself.
        val downloads = shadowOf(screen!!.get().application.getSystemService(DownloadManager::class.java))

        compose.onNodeWithTag("download").performClick()
        compose.onNodeWithText("Download PDF").performClick()
        // The count reaching 1 shows the first tap enqueued exactly one request.
        waitFor { downloads.requestCount == 1 }
        // saved also asserts that the request's URI ends with this path.
        val pdf = saved(downloads, "api/v1/download/contracts/c-1001/contractdocument")
        assertTrue(pdf.name, pdf.name.endsWith(".pdf"))
        // ISO-8859-1 maps each byte to one character, so the first four characters are exactly the
        // file's first four bytes, here the PDF header.
        assertEquals("%PDF", pdf.readText(Charsets.ISO_8859_1).take(4))

        compose.onNodeWithTag("download").performClick()
        compose.onNodeWithText("Download Word document").performClick()
        waitFor { downloads.requestCount == 2 }
        // A Word document is a zip archive, whose first two bytes are PK.
        assertEquals("PK", saved(downloads, "api/v1/download/contracts/c-1001/contractdocument?format=docx").readText(Charsets.ISO_8859_1).take(2))
        // Choosing an option closes the download menu.
        compose.onNodeWithText("Download Word document").assertDoesNotExist()
    }

    /** The file the download manager's latest request, for the path, saves: carried out with its headers, as the system would. */
    private fun saved(downloads: org.robolectric.shadows.ShadowDownloadManager, path: String): java.io.File {
        // Looks up request ids 0 to 3 and keeps the last one found, the highest id recorded. After
        // the second download, that is the Word request rather than the PDF one.
        val request = (0L..3L).mapNotNull { downloads.getRequest(it) }.map { shadowOf(it) }.last()
        assertTrue(request.uri.toString(), request.uri.toString().endsWith(path))
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        // Copies the recorded request headers onto the connection so the server sees the request
        // as the system's downloader would send it.
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        val file = java.io.File(request.destination.path!!)
        // The destination folder may not exist yet, so it is created before writing.
        file.parentFile!!.mkdirs()
        connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
        // The status is read after the body has been copied; a failing answer would already have
        // thrown when the stream was opened.
        assertEquals(200, connection.responseCode)
        return file
    }
}
