package contractdetail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.contract.ui.ContractSearchFragment
import app.contract.ui2.AgreementHistoryFragment
import app.contract.ui2.CollaboratorRefreshFragment
import app.contract.ui2.ContactTypeFragment
import app.contract.ui2.FilterFragment
import app.contract.ui2.RenewalFragment
import app.contract.ui4.ContractTabsAdapter
import app.contract.ui4.DraftSheetHandler
import auth.session2.AuthState
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.contractactivity.activity.SearchActivity
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.activity.MainActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import com.zoho.contract.activity.ContractActivityFilter
import java.time.LocalDate
import java.time.ZoneOffset
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.startSignedIn

/**
 * The contract detail's tabs, each reached as the app does (the contracts
 * list opens the contract, the tab pager shows the page), load the contract's data from the server.
 */
@RunWith(RobolectricTestRunner::class)
class DetailTabsTest {
    /**
     * Set in startServer before each test and stopped in stopServer after it, so tests and helpers
     * read it only in between.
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
     * Polls up to 250 times, running pending main-looper work and sleeping 20 ms between checks,
     * so it gives up after about five seconds. On timeout it returns without failing, and the
     * assertion or `!!` that follows reports the problem.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Signs in, finds the contract in the contracts tab by its name and opens it from its row. */
    private fun openContract(name: String): ContractDetailActivity {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        // Sign-in finishes asynchronously; the list fragment loads data only once the session is
        // LoggedIn.
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val host = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The list fragment is built through the host's fragment factory from the name in
        // MainActivity.CONTRACTS, then cast to ContractSearchFragment.
        val list = host.supportFragmentManager.fragmentFactory
            .instantiate(host.classLoader, MainActivity.CONTRACTS) as ContractSearchFragment
        // commitNow attaches the fragment synchronously, so its binding and view model exist on
        // the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        waitFor { list.viewModel.contractListData.itemCount == 5 }
        list.binding.searchView.setQuery(name, true)
        // The query must narrow the list to exactly one contract, so row 0 is the one named.
        waitFor { list.viewModel.contractListData.itemCount == 1 }
        // RecyclerView creates holders only after layout, so the click waits until row 0 is bound.
        waitFor { list.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records the row's startActivity intent instead of launching it, so the
        // detail activity is built here from that intent.
        val open = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(ContractDetailActivity::class.java, open).setup().get()
        // Elvis binds tighter than `>`, so a pager without an adapter counts as zero pages and the
        // wait goes on.
        waitFor { screen.viewModel.contractLive.value != null && screen.dataBinding.pager.adapter?.itemCount ?: 0 > 0 }
        return screen
    }

    /** Selects the tab in the detail's pager and returns its page. */
    private fun showTab(screen: ContractDetailActivity, tab: DraftSheetHandler): Fragment {
        val adapter = screen.dataBinding.pager.adapter as ContractTabsAdapter
        val position = adapter.tabs.indexOf(tab)
        // A tab the adapter does not offer fails here, naming the tab and listing the ones
        // present.
        assertTrue("$tab not among ${adapter.tabs}", position >= 0)
        // Passing false jumps straight to the page without a scroll animation.
        screen.dataBinding.pager.setCurrentItem(position, false)
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id; the wait
        // ends when that page's view exists.
        waitFor { screen.supportFragmentManager.findFragmentByTag("f" + adapter.getItemId(position))?.view != null }
        return screen.supportFragmentManager.findFragmentByTag("f" + adapter.getItemId(position))!!
    }

    /**
     * Depth-first collection of every TextView's text under the view, in child order. A
     * LinearLayout holding TextView "A" and a FrameLayout with TextView "B" yields ["A", "B"];
     * views that are neither groups nor TextViews contribute nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun summaryAndHeaderShowTheContract() {
        val screen = openContract("Office Supplies")
        val summary = showTab(screen, DraftSheetHandler.CONTRACT_SUMMARY)
        // The collaborator name appearing in the summary marks the page as loaded before the
        // header is checked.
        waitFor { "Tomas Berg" in texts(summary.requireView()) }

        assertEquals("Initech Office Supplies Purchase", screen.supportActionBar!!.title)
        // Its latest amendment, listed first, is a draft (an amendment under way).
        assertEquals("Draft", screen.supportActionBar!!.subtitle)
        // The pdf menu item is the header's download entry, shown once the contract has loaded.
        assertTrue(screen.optionsMenu!!.findItem(R.id.pdf).isVisible)
        val shown = texts(summary.requireView())
        // The collected texts become the failure message, so a missing line shows what was
        // actually rendered.
        assertTrue(shown.toString(), "Tomas Berg" in shown)
        assertTrue(shown.toString(), "Initech Office Supplies Purchase with Initech Supplies" in shown)
    }

    @Test
    fun collaboratorsTabListsTheCollaborators() {
        val screen = openContract("Cloud Services")
        val tab = showTab(screen, DraftSheetHandler.COLLABORATOR) as CollaboratorRefreshFragment
        waitFor { tab.getViewModel().collaborators != null }

        // Exactly one collaborator, compared by display name.
        assertEquals(listOf("Tomas Berg"), tab.getViewModel().collaborators!!.map { it.displayName })
    }

    @Test
    fun renewalsTabListsTheRenewals() {
        val screen = openContract("Office Supplies")
        val tab = showTab(screen, DraftSheetHandler.RENEWAL) as RenewalFragment
        waitFor { tab.viewModel.renewalList.value.isNotEmpty() }

        // Exactly one renewal with this id, and no extensions.
        assertEquals(listOf("c-1002-a2"), tab.viewModel.renewalList.value.map { it.id })
        assertTrue(tab.viewModel.extensionList.value.isEmpty())
    }

    @Test
    fun documentsTabLoadsAndTheContractDownloadsAsPdf() {
        // As on a device, the public Downloads folder lies in the external storage root (the root of
        // the app's download provider), at one place for the whole run (the provider keeps its roots).
        java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "robolectric-storage-" + ProcessHandle.current().pid()).let {
            // The storage root and the public Downloads directory both point at the same folder.
            // The process id in the name keeps separate test runs apart, while both download tests
            // in one run share it.
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(it)
            org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(it)
        }
        val screen = openContract("Cloud Services")
        val tab = showTab(screen, DraftSheetHandler.DOCUMENTS) as ContactTypeFragment
        waitFor { tab.viewModel.approvalCycleGroups.value != null }
        // Each group maps keys to lists of users; flattening all values keeps the server's order,
        // which the next assertion checks.
        val names = tab.viewModel.approvalCycleGroups.value!!.flatMap { it.values.flatten() }.map { it.userName }
        assertEquals(listOf("Priya Raman", "Daniel Okafor"), names)

        // The header's download item offers PDF or Word; PDF queues the contract document with
        // the system's download manager, which this test then carries out.
        shadowOf(screen).clickMenuItem(R.id.pdf)
        // The menu click shows the download-choice dialog; its PDF option queues the request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.download_option_pdf)!!.performClick()
        val downloads = shadowOf(screen.application.getSystemService(android.app.DownloadManager::class.java))
        waitFor { downloads.requestCount == 1 }
        // The latest toast text is the failure message, so an error the app reported explains a
        // missing request.
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), 1, downloads.requestCount)
        // The download id is not exposed, so ids 0 and 1 are probed and the first existing request
        // is taken; firstNotNullOf throws if neither exists.
        val request = shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) })
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        val file = File(request.destination.path!!)
        // The destination folder may not exist yet in the temporary storage root.
        file.parentFile!!.mkdirs()
        connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }

        assertEquals(200, connection.responseCode)
        assertTrue(file.name.endsWith(".pdf"))
        // ISO-8859-1 maps every byte to one character, so binary content reads without decode
        // errors before checking the PDF header.
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF"))

        // The finished download's broadcast reaches the app's receiver, which gives the saved name
        // its spaces back ('+' in the queued name) and opens the file through the app's provider.
        request.status = android.app.DownloadManager.STATUS_SUCCESSFUL
        // The same id probe as above, needed for the completion broadcast's extra.
        val id = (0L..1L).first { downloads.getRequest(it) != null }
        screen.application.sendBroadcast(android.content.Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Running the main looper delivers the broadcast to the receiver before the checks.
        ShadowLooper.idleMainLooper()
        val shown = File(file.parentFile, file.name.replace('+', ' '))
        // Drains every activity the app started and keeps the last; last() throws if none was
        // started.
        val opened = generateSequence { shadowOf(screen.application).nextStartedActivity }.last()
        assertTrue(shown.name, shown.exists())
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        assertEquals("content", opened.data!!.scheme)
        // The content URI's last segment must be the respaced file name, not the queued '+' name.
        assertEquals(shown.name, opened.data!!.lastPathSegment)
    }

    /** Word, the download sheet's other choice, queues the contract document as .docx, titled with its latest cycle's appendix. */
    @Test
    fun theContractDownloadsAsWord() {
        java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "robolectric-storage-" + ProcessHandle.current().pid()).let {
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(it)
            org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(it)
        }
        val screen = openContract("Cloud Services")
        // contractsLive is awaited on top of the contractLive that openContract already waited
        // for, before the download option is chosen.
        waitFor { screen.viewModel.contractsLive.value != null }
        shadowOf(screen).clickMenuItem(R.id.pdf)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.download_option_docx)!!.performClick()
        val downloads = shadowOf(screen.application.getSystemService(android.app.DownloadManager::class.java))
        waitFor { downloads.requestCount == 1 }
        val request = shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) })
        // c-1001 is the Cloud Services contract opened above.
        assertTrue(request.uri.toString(), request.uri.toString().endsWith("api/v1/download/contracts/c-1001/contractdocument"))
        // The expected title is the contract name, the appendix string formatted with "1", and the
        // .docx extension.
        assertEquals("Globex Cloud Services MSA " + screen.getString(app.contract.viewmodel.R.string.contract_docx_appendix, "1") + ".docx", request.title.toString())
    }

    @Test
    fun agreementHistoryTabListsTheSignedAgreements() {
        val screen = openContract("Office Supplies")
        val tab = showTab(screen, DraftSheetHandler.AGREEMENT_HISTORY) as AgreementHistoryFragment
        waitFor { tab.viewModel.amendmentsState.value != null }

        val rows = tab.viewModel.amendmentsState.value!!.map { it.toString() }
        // Rows are matched by their toString output: one must contain the name followed by " -",
        // another the PDF file name.
        assertTrue(rows.toString(), rows.any { "Initech Office Supplies Purchase -" in it })
        assertTrue(rows.toString(), rows.any { "Initech Office Supplies Purchase.pdf" in it })
    }

    @Test
    fun activityTabListsTheContractActivity() {
        val screen = openContract("Office Supplies")
        // The OBLIGATIONS tab hosts the activity list, a FilterFragment.
        val tab = showTab(screen, DraftSheetHandler.OBLIGATIONS) as FilterFragment
        // Both the activity items and the list of activity users load before the assertions.
        waitFor { tab.viewModel.adapter.items.isNotEmpty() && tab.viewModel.activityUsers.value != null }

        val rows = tab.viewModel.adapter.items.map { it.toString() }
        assertTrue(rows.toString(), rows.any { "Contract signed by all signers" in it })
        assertEquals(listOf("Priya Raman"), tab.viewModel.activityUsers.value!!.map { it.displayName })
    }

    @Test
    fun activityFilterNarrowsTheActivityToADay() {
        val screen = openContract("Office Supplies")
        val tab = showTab(screen, DraftSheetHandler.OBLIGATIONS) as FilterFragment
        // Re-reads the adapter on each call, so later waits see the filtered list.
        val rows = { tab.viewModel.adapter.items.map { it.toString() } }
        waitFor { rows().any { "Contract signed by all signers" in it } }

        // The filter icon starts the filter screen for a result, which Robolectric records instead
        // of launching.
        tab.binding.imageView.performClick()
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ContractActivityFilter::class.java.name, request.intent.component!!.className)
        val filter = Robolectric.buildActivity(ContractActivityFilter::class.java, request.intent).setup().get()
        // The task-type field opens the picker of the contract's activity users.
        filter.binding.startDropdown.performClick()
        // Waits until the picker fragment shows the one activity user loaded by the detail.
        waitFor { filter.filterFragment?.view?.let { v -> ArrayList<View>().also { v.findViewsWithText(it, "Priya Raman", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } == true }
        assertTrue(ArrayList<View>().also { filter.filterFragment!!.requireView().findViewsWithText(it, "Priya Raman", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        // A specific day on the date picker: the renewal was drafted five days ago.
        filter.binding.dateSpinner.dateOptions = 5
        // The day is written as an ISO string of the UTC date, five days back.
        filter.binding.dateSpinner.specifiedDate = LocalDate.now(ZoneOffset.UTC).minusDays(5).toString()
        // The filter menu action finishes the screen with its result, checked next as RESULT_OK.
        shadowOf(filter).clickMenuItem(R.id.action_filter)
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)

        // Delivers the filter's result to the detail as if the filter screen had returned.
        shadowOf(screen).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // The filtered list reloads asynchronously; the wait ends once the signing entry is gone.
        waitFor { rows().none { "Contract signed by all signers" in it } }
        assertTrue(rows().toString(), rows().any { "Renewal drafted" in it } && rows().none { "Contract signed" in it })
    }

    /** The activity filter's day and range pickers keep the days picked on a device west of UTC. */
    @Test
    fun activityFilterPickersKeepThePickedDaysWestOfUtc() {
        val zone = java.util.TimeZone.getDefault()
        // A zone behind UTC, so a day carried through local time instead of UTC would come back
        // one day off.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        // The finally block restores the JVM-wide default zone so later tests keep their own.
        try {
            val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
            // The filter is opened directly with an empty user list, so no server contract is
            // needed.
            val intent = android.content.Intent(app, ContractActivityFilter::class.java)
                .putParcelableArrayListExtra("ACTIVITYUSERSLIST", ArrayList<app.filter.FilterItem>())
            val filter = Robolectric.buildActivity(ContractActivityFilter::class.java, intent).setup().get()
            val spinner = filter.binding.dateSpinner
            // The range starts nine days before the current UTC date and ends four days later.
            val start = LocalDate.now(ZoneOffset.UTC).minusDays(9)
            val end = start.plusDays(4)
            // The pickers open on these days; their confirm takes them.
            spinner.startingDate = start.toString()
            spinner.endDate = end.toString()
            spinner.specifiedDate = end.toString()
            // Chooses the period whose type matches the label by calling the dropdown's click
            // listener, runs the looper so the "DatePicker" dialog fragment appears, then taps its
            // confirm button. An unknown label gives position -1.
            val confirm = { label: Int ->
                val position = spinner.periods.indexOfFirst { it?.type == app.getString(label) }
                spinner.binding.dropdownView.onItemClickListener.onItemClick(null, null, position, 0L)
                ShadowLooper.idleMainLooper()
                val picker = filter.supportFragmentManager.findFragmentByTag("DatePicker") as androidx.fragment.app.DialogFragment
                picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
                ShadowLooper.idleMainLooper()
            }
            // Abbreviated month, two-digit day and four-digit year, in the default locale.
            val label = java.time.format.DateTimeFormatter.ofPattern("MMM dd, yyyy")

            confirm(com.zoho.contracts.R.string.specific_date)
            // Confirming without changing the selection must keep the preset day unshifted in the
            // west-of-UTC zone.
            assertEquals(end.toString(), spinner.specifiedDate)
            assertEquals(label.format(end), spinner.displayText)
            confirm(com.zoho.contracts.R.string.date_range)
            assertEquals(listOf(start.toString(), end.toString()), listOf(spinner.startingDate, spinner.endDate))
            // A range displays as both formatted days joined by " - ".
            assertEquals(label.format(start) + " - " + label.format(end), spinner.displayText)
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }
}
