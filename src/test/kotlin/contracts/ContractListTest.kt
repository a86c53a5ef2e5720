package contracts

import androidx.test.core.app.ApplicationProvider
import app.contract.list.ContractListAdapter
import app.contract.ui.ContractSearchFragment
import auth.session2.AuthState
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.contractactivity.activity.SearchActivity
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import app.contract.detail2.ContractListingFirstSelectionListener
import app.contract.detail2.ContractListingFourthSelectionListener
import app.filter.FilterItem
import com.zoho.contract.activity.ContractListingActivityFilter
import counterparties.closeMains
import counterparties.openMain
import support.startSignedIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * The contracts tab lists the organisation's contracts from the server, a search narrows
 * the list to the matching ones, and a row opens that contract.
 */
@RunWith(RobolectricTestRunner::class)
class ContractListTest {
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

    /**
     * Polls about 5 s (250 × 20 ms) and returns silently on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun searchNarrowsTheListAndARowOpensItsContract() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        // The main screen builds its contracts tab by class name; here a screen of the app hosts it.
        val host = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Builds the fragment by its class name through the host's fragment factory, the same way
        // the main screen does.
        val tab = host.supportFragmentManager.fragmentFactory
            .instantiate(host.classLoader, MainActivity.CONTRACTS) as ContractSearchFragment
        // commitNow attaches the fragment synchronously, so its view model and binding exist on
        // the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.viewModel.contractListData
        waitFor { list.itemCount == 5 }
        assertEquals(5, list.itemCount)

        // true submits the query rather than just setting its text.
        tab.binding.searchView.setQuery("globex", true)
        // Waits for loading5 to be false as well, so a load still in progress cannot be mistaken
        // for the final list.
        waitFor { list.itemCount == 2 && tab.viewModel.loading5.value == false }
        assertEquals(2, list.itemCount)
        // The submitted query reaches the server, whose answer holds only the matches.
        assertEquals(2, tab.viewModel.contracts!!.size)

        waitFor { tab.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        tab.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric only records the started detail intent, so the test reads it here.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(ContractDetailActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("CONTRACT NAME")!!.startsWith("Globex"))
        // Either matching contract may be first, so both api names are accepted.
        assertTrue(opened.getStringExtra("CONTRACT API NAME") in setOf("c-1001", "c-1004"))
    }

    /** A tapped row hands the detail its own contract's status (which picks the detail's tabs), not another row's. */
    @Test
    fun aRowOpensItsContractWithItsOwnStatus() {
        // Done before sign-in, so the list loads with every contract except c-1001 at one shared
        // status and c-1001 at its own.
        server.data().getAsJsonArray("contracts").map { it.asJsonObject }
            .filter { it.get("apiName").asString != "c-1001" }.forEach { it.addProperty("systemStatus", 5) }
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val host = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val tab = host.supportFragmentManager.fragmentFactory
            .instantiate(host.classLoader, MainActivity.CONTRACTS) as ContractSearchFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val rows = tab.binding.recyclerView
        // Also waits for the second row's holder, because rows bind one after another.
        waitFor { tab.viewModel.contractListData.itemCount == 5 && rows.findViewHolderForAdapterPosition(1) != null }

        // The rows are bound one after another; the tapped one is the only contract at its status.
        val holders = (0 until 5).mapNotNull { rows.findViewHolderForAdapterPosition(it) as ContractListAdapter.ContractViewHolder? }
        // The row is found by the contract name its dateView shows.
        val row = holders.first { it.binding.dateView.text.toString() == "Globex Cloud Services MSA" }
        // At least one other bound row shows a different titleView text, so a wrong status could
        // not pass by coincidence.
        assertTrue(holders.any { it.binding.titleView.text != row.binding.titleView.text })
        row.itemView.performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals("c-1001", opened.getStringExtra("CONTRACT API NAME"))
        // The status extra must equal the tapped row's own titleView text.
        assertEquals(row.binding.titleView.text.toString(), opened.getStringExtra("CONTRACT STATUS"))
    }

    @Test
    fun toolbarFilterNarrowsTheContractsToACounterparty() {
        val main = openMain(server)
        // Selects the navigation item that puts the contracts list into root_container.
        main.onNavigationItemSelected(main.mDataBinding.contentMain.navigationView.menu.findItem(com.zoho.contracts.R.id.rejectedOrVoidOrRevokedContractsList))
        // Runs the fragment transaction the selection posted.
        ShadowLooper.idleMainLooper()
        val tab = main.supportFragmentManager.findFragmentById(com.zoho.contracts.R.id.root_container) as ContractSearchFragment
        waitFor { tab.viewModel.contractListData.itemCount == 5 }

        shadowOf(main).clickMenuItem(com.zoho.contracts.R.id.action_filter)
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ContractListingActivityFilter::class.java.name, request.intent.component!!.className)
        val filter = Robolectric.buildActivity(ContractListingActivityFilter::class.java, request.intent).setup().get()
        // Drives the first selection listener directly with a single counterparty item.
        ContractListingFirstSelectionListener(filter).onItemsSelected(arrayListOf(FilterItem("Globex Corporation", "globex", null)))
        shadowOf(filter).clickMenuItem(com.zoho.contract.activity.R.id.applyItem)
        // Applying the filter sets RESULT_OK on the filter screen.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)

        // Hands the filter's result back to the main screen, which then reloads the list.
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        waitFor { tab.viewModel.contractListData.itemCount == 2 }
        assertEquals(2, tab.viewModel.contractListData.itemCount)
    }

    @Test
    fun statusFilterShowsOnlyTheContractsInThoseStages() {
        val main = openMain(server)
        main.onNavigationItemSelected(main.mDataBinding.contentMain.navigationView.menu.findItem(com.zoho.contracts.R.id.rejectedOrVoidOrRevokedContractsList))
        ShadowLooper.idleMainLooper()
        val tab = main.supportFragmentManager.findFragmentById(com.zoho.contracts.R.id.root_container) as ContractSearchFragment
        waitFor { tab.viewModel.contractListData.itemCount == 5 }

        shadowOf(main).clickMenuItem(com.zoho.contracts.R.id.action_filter)
        val request = shadowOf(main).nextStartedActivityForResult
        // The controller is kept so the filter activity can be destroyed after its result has been
        // delivered.
        val controller = Robolectric.buildActivity(ContractListingActivityFilter::class.java, request.intent).setup()
        val filter = controller.get()
        // The status picker offers the stages by name and sends their API names.
        val picked = filter.contractStatusOptions.filter { it.label in setOf("Approval Pending", "Negotiation Pending") }
        assertEquals(listOf("approval-pending", "negotiation-pending"), picked.map { it.value })
        // The listener is passed an ArrayList copy of the picked options.
        ContractListingFourthSelectionListener(filter).onItemsSelected(ArrayList(picked))
        shadowOf(filter).clickMenuItem(com.zoho.contract.activity.R.id.applyItem)

        shadowOf(main).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        controller.destroy()
        val rows = tab.binding.recyclerView
        waitFor { tab.viewModel.contractListData.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        // Reads the holder_1 text of both rows and compares them as a set, so row order does not
        // matter.
        val shown = (0 until 2).map { rows.findViewHolderForAdapterPosition(it)!!.itemView
            .findViewById<android.widget.TextView>(com.zoho.contracts.R.id.layout_contract_list_holder_1)!!.text.toString() }
        assertEquals(setOf("Globex Cloud Services MSA", "Umbrella Research Collaboration NDA"), shown.toSet())
    }
}
