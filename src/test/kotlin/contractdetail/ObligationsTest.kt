package contractdetail

import androidx.test.core.app.ApplicationProvider
import app.contract.ui2.ObligationFragment
import app.contract.detail2.ObligationSelectionListener
import app.contract.ui4.DraftSheetHandler
import com.zoho.contract.activity.ContractObligationFilterActivity
import auth.session2.AuthState
import com.zoho.contract.activity.OneTimeOrNoTaskObligationActivity
import com.zoho.contract.fragment.contractdetail.OneTimeObligationFragment
import com.zoho.contract.fragment.contractdetail.OverViewRecurringObligationFragment
import com.zoho.contracts.ContractsApplication
import com.google.gson.JsonParser
import recurrence.RecurrenceConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.showTab
import support.startSignedIn

/**
 * The obligations tab lists the contract's obligations from the server, and a row opens the
 * one-time obligation's detail screen, which loads that obligation with its status.
 */
@RunWith(RobolectricTestRunner::class)
class ObligationsTest {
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
     * Polls up to 250 times, idling the main looper and sleeping 20 ms between tries; on timeout
     * it returns quietly and the following assertion fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun tabListsObligationsAndARowOpensItsDetail() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Office Supplies") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.OBLIGATION) { waitFor(it) } as ObligationFragment
        val rows = tab.binding.recyclerView
        // Waits both for the two items and for row 0 to be laid out, since the click below needs a
        // bound view holder.
        waitFor { rows.adapter!!.itemCount == 2 && rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, rows.adapter!!.itemCount)

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity takes the intent the row click started, so it is consumed and later
        // reads do not see it again.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(OneTimeOrNoTaskObligationActivity::class.java.name, opened.component!!.className)
        assertEquals("c-1002", opened.getStringExtra("obligation contract name"))
        val names = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1002" }
            .getAsJsonArray("obligations").map { it.asJsonObject.get("apiName").asString }
        // Which obligation sits in row 0 is not fixed here; the test only requires its api name to
        // be one of c-1002's stored obligations.
        assertTrue(opened.getStringExtra("obligation api name key") in names)

        // setup() drives the activity through create, start and resume with the row's own intent,
        // so it reads the same extras the detail screen sent.
        val controller = Robolectric.buildActivity(OneTimeOrNoTaskObligationActivity::class.java, opened).setup()
        val detail = controller.get()
        waitFor { detail.viewModel.obligationDataLiveData.value != null }
        val obligation = detail.viewModel.obligationDataLiveData.value!!.obligation.single()
        val stored = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1002" }
            .getAsJsonArray("obligations").map { it.asJsonObject }.first { it.get("apiName").asString == obligation.apiName }
        assertEquals(opened.getStringExtra("obligation api name key"), obligation.apiName)
        // The loaded status must equal the stored JSON's integer status for that obligation.
        assertEquals(stored.get("status").asInt, obligation.status)
        // Its recurring overview keeps collecting the shared stores until the screen is destroyed.
        controller.destroy()
    }

    @Test
    fun filterOpensFromTheTabAndNarrowsItToACategory() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Office Supplies") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.OBLIGATION) { waitFor(it) } as ObligationFragment
        val rows = tab.binding.recyclerView
        // Waits until the tab has its category items as well as both rows, so the filter is opened
        // with categories already loaded.
        waitFor { rows.adapter!!.itemCount == 2 && tab.categoryItems.isNotEmpty() }

        tab.binding.imageView.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ContractObligationFilterActivity::class.java.name, request.intent.component!!.className)
        val controller = Robolectric.buildActivity(ContractObligationFilterActivity::class.java, request.intent).setup()
        val filter = controller.get()
        // Selects only the filter screen's categories whose value is "payment", copied into an
        // ArrayList for the listener.
        ObligationSelectionListener(filter).onItemsSelected(ArrayList(filter.categoryItems.filter { it.value == "payment" }))
        shadowOf(filter).clickMenuItem(com.zoho.contract.activity.R.id.action_filter_apply)
        // The filter activity's result code and intent are passed back through the detail screen
        // against the original request, as the system would deliver them.
        shadowOf(screen).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        controller.destroy()

        // After the result the list narrows from two rows to one, and the tab's filter data keeps
        // exactly one category.
        waitFor { rows.adapter!!.itemCount == 1 }
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals(1, tab.viewModel.filterData.category!!.size)
    }

    @Test
    fun yearlyRuleWithAMonthButNoDayOpensTheRecurringOverview() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val recurring = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1002" }
            .getAsJsonArray("obligations").map { it.asJsonObject }.first { it.get("apiName").asString == "ob-1" }.getAsJsonObject("recurring")
        // Gives ob-1's recurring rule a month list and a year list of one entry each, with no day
        // list added.
        recurring.add("months", JsonParser.parseString("[1]"))
        recurring.add("years", JsonParser.parseString("[1]"))

        val screen = openContractDetail("Office Supplies") { waitFor(it) }
        val rows = (screen.showTab(DraftSheetHandler.OBLIGATION) { waitFor(it) } as ObligationFragment).binding.recyclerView
        waitFor { rows.adapter!!.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        // Clicks each of the two rows in turn and keeps each started intent, then picks the one
        // for ob-1, so the test does not depend on row order.
        val open = (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.performClick(); shadowOf(screen).nextStartedActivity }
            .first { it.getStringExtra("obligation api name key") == "ob-1" }
        val controller = Robolectric.buildActivity(OneTimeOrNoTaskObligationActivity::class.java, open).setup()
        // The recurring overview sits inside a child fragment manager of the activity's fragments,
        // so both levels are searched.
        fun overview() = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<OverViewRecurringObligationFragment>().firstOrNull()
        // The overview is looked up afresh on each poll because it may not exist yet when waiting
        // starts.
        waitFor { overview()?.viewModel?.frequencyText?.value != null }
        // The frequency text must name the month whose number the rule now holds.
        assertTrue(overview()!!.viewModel.frequencyText.value!!.contains(RecurrenceConstants.getMonthName(1)))
        controller.destroy()
    }

    @Test
    fun oneTimeObligationWithNoReminderCountShowsNoDaysBeforeNote() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // Sets ob-2's one-time reminder count to -1 before the detail screen opens.
        server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1002" }
            .getAsJsonArray("obligations").map { it.asJsonObject }.first { it.get("apiName").asString == "ob-2" }
            .getAsJsonObject("oneTime").addProperty("count", -1)

        val screen = openContractDetail("Office Supplies") { waitFor(it) }
        val rows = (screen.showTab(DraftSheetHandler.OBLIGATION) { waitFor(it) } as ObligationFragment).binding.recyclerView
        waitFor { rows.adapter!!.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        val open = (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.performClick(); shadowOf(screen).nextStartedActivity }
            .first { it.getStringExtra("obligation api name key") == "ob-2" }
        val controller = Robolectric.buildActivity(OneTimeOrNoTaskObligationActivity::class.java, open).setup()
        fun detail() = controller.get().supportFragmentManager.fragments.filterIsInstance<OneTimeObligationFragment>().firstOrNull()
        waitFor { detail()?.view != null }
        // orEmpty() makes a null message count as passing; otherwise the message must not show the
        // -1 count.
        assertFalse(detail()!!.viewModel.messageData.value.orEmpty().contains("-1"))
        controller.destroy()
    }
}
