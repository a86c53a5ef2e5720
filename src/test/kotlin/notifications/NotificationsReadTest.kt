package notifications

import android.app.DownloadManager
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import app.contract.notification.NotificationDetailFragment
import app.di3.ContractsAppModule
import app.contract.notification.markReadRequestAction
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.contracts.activity.MainActivity
import com.zoho.contracts.notification.model.notificationresponsemodel.NotificationDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import support.startSignedIn
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The main screen's notifications tab pages the user's in-app notifications from the
 * contracts server, and marking an unread one read changes it on the server; a row on the second
 * page downloads its linked file, and tapping the row marks it read.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsReadTest {
    /**
     * The rule only finds and drives Compose content; the activities themselves come from
     * Robolectric controllers, so no activity is bound to the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started fresh for each test on a free port (0), so data changed by one test never reaches
     * the next.
     */
    private lateinit var server: StandInServer
    /**
     * Set only once a test builds the main screen; it stays null if a test fails before that,
     * which the safe call in the teardown allows for.
     */
    private var mainController: ActivityController<MainActivity>? = null

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        // The main screen's late dashboard load must not reach it after the server stops.
        mainController?.destroy()
        // Stopped only after the main screen is destroyed, in that order.
        server.stop()
    }

    /**
     * Polls up to 750 times, running queued main-looper work and sleeping 20 ms each time, about
     * 15 s in all. It returns silently on timeout, so the assertion that follows is what reports
     * the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 750) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Reads the live flag from the server's store rather than the app's copy; first throws if no
     * stored notification has the id.
     */
    private fun isRead(id: Long): Boolean =
        server.data().getAsJsonArray("notifications").map { it.asJsonObject }
            .first { it.get("id").asLong == id }.get("is_read").asBoolean

    @Test
    fun notificationsLoadAndMarkingOneReadReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // The landing screen starts the sign SDK before the main screen opens.
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))

        // Only created, not resumed or shown: this test reads the fragment's view model and never
        // renders Compose.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().also { mainController = it }.get()
        main.onNavigationItemSelected(main.mDataBinding.contentMain.navigationView.menu.findItem(R.id.report2))
        // Runs the posted fragment transaction so the tab's fragment is in the container before it
        // is looked up.
        ShadowLooper.idleMainLooper()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.root_container) as NotificationDetailFragment
        val viewModel = fragment.viewModel

        // The tab's list collects the paged flow as LazyPagingItems do.
        val items = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<NotificationDetail>() {
            override fun areItemsTheSame(a: NotificationDetail, b: NotificationDetail) = a.id == b.id
            override fun areContentsTheSame(a: NotificationDetail, b: NotificationDetail) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        // collectLatest cancels an unfinished submitData when the flow emits new paging data.
        main.lifecycleScope.launch { viewModel.notificationPagingFlow.collectLatest { items.submitData(it) } }
        waitFor { items.itemCount > 0 }
        // The unmodified store holds four notifications, fewer than the page size of 20, so one
        // page carries them all.
        assertEquals(4, items.itemCount)

        // first throws if every loaded notification is already read.
        val unread = items.snapshot().items.first { !it.is_read }
        assertTrue(unread.content.contains("Mei Lin"))
        // The call suspends, so it is run to completion here before the server's flag is checked.
        runBlocking { fragment.markReadRequestAction(main, unread, mutableIntStateOf(R.color.divider_light_grey)) }

        assertTrue(isRead(unread.id))
        // Besides the server change, the view model must record that a notification was opened.
        assertTrue(viewModel.notificationOpened.value)
    }

    @Test
    fun aRowOfTheSecondPageDownloadsItsFileAndTappingItMarksItRead() {
        // 20 more read notifications: the server sends 20 to a page, so the oldest, the one with a
        // linked file, comes on the second page.
        val store = server.data().getAsJsonArray("notifications")
        // deepCopy keeps the new id off the copied original. The ids 901 to 920 make 24 rows in
        // all: 20 on the first page and 4 on the second.
        for (i in 1..20) store.add(store[2].deepCopy().asJsonObject.apply { addProperty("id", 900 + i) })
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        // setup() takes the screen to resumed and visible, so its Compose list is laid out and can
        // be found by the rule.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { mainController = it }.get()
        main.onNavigationItemSelected(main.mDataBinding.contentMain.navigationView.menu.findItem(R.id.report2))
        // The first page has rendered once a row containing the contact's name appears.
        compose.waitUntil(15000) { compose.onAllNodesWithText("Mei Lin", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Index 23 is the last of the 24 rows. The scroll fails while that row is not yet loaded,
        // so the attempt repeats until the second page has arrived, up to 15 s.
        compose.waitUntil(15000) { runCatching { compose.onNode(hasScrollAction()).performScrollToIndex(23) }.isSuccess }

        // The row's download button queues the file with the system's download manager, which this
        // test then carries out.
        compose.onNode(hasClickAction() and !hasText("", substring = true)).performClick()
        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        waitFor { downloads.requestCount == 1 }
        // The queued request's id is looked for among 0 and 1, and the first one the shadow knows
        // is taken.
        val request = shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) })
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        // Robolectric never performs the download, so the test fetches the request's URI itself
        // with the headers the app attached to the request.
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        // ISO-8859-1 maps each byte to one character, so the file's leading bytes can be compared
        // as text.
        assertTrue(String(connection.inputStream.readBytes(), Charsets.ISO_8859_1).startsWith("%PDF"))
        // The destination keeps the plus signs of the file name as the app built it.
        assertEquals("Globex+MSA+signed.pdf", File(request.destination.path!!).name)

        compose.onNodeWithText("signed copy", substring = true).performClick()
        // Tapping the row reaches the server asynchronously, so the test polls the stored flag of
        // notification 805 until it reads true.
        waitFor { isRead(805) }
        assertTrue(isRead(805))
    }
}
