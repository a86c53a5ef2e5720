package counterparties

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import app.filter.FilterItem
import app.contract.list.ContractListAdapter
import com.zoho.contracts.R
import com.zoho.counterparties.activity.AllContractFilterActivity
import com.zoho.counterparties.activity.CounterpartyDetailActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import standin.server.StandInServer

/**
 * A row of the list opens the counterparty's detail; its contracts page lists the
 * counterparty's contracts, and deleting a counterparty without contracts removes it.
 */
@RunWith(RobolectricTestRunner::class)
class CounterpartyDetailTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        // Destroys the main screens openMain built before the server goes away, so none of their
        // pending loads reaches a later case.
        closeMains()
        server.stop()
    }

    @Test
    fun detailListsContractsAndDeleteRemovesACounterpartyWithoutContracts() {
        val main = openMain(server)
        val list = openCounterparties(main)
        waitFor { list.viewModel.sorter.itemCount == 4 }

        val globex = openDetail(main, list, "Globex Corporation")
        globex.binding.subtitleView.performClick()
        // Waits for any row and then asserts the exact count, so a wrong count fails here instead
        // of timing out silently.
        waitFor { globex.viewModel.contractAdapterLive.itemCount > 0 }
        assertEquals(2, globex.viewModel.contractAdapterLive.itemCount)

        val hooli = openDetail(main, list, "Hooli Labs")
        // On Hooli's screen, the item with this id opens the delete confirmation dialog.
        shadowOf(hooli).clickMenuItem(R.id.action_refresh)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { hooli.isFinishing }
        assertTrue(hooli.isFinishing)
        // Checked in the server's data rather than in the list, by the counterparty's
        // organizationApiName.
        assertFalse(server.data().getAsJsonArray("counterparties").any { it.asJsonObject.get("organizationApiName").asString == "hooli" })
    }

    @Test
    fun contractRowColoursTheDraftTagAsAWaitingStage() {
        val main = openMain(server)
        val list = openCounterparties(main)
        waitFor { list.viewModel.sorter.itemCount == 4 }

        val initech = openDetail(main, list, "Initech Supplies")
        initech.binding.subtitleView.performClick()
        val adapter = initech.viewModel.contractAdapterLive
        waitFor { adapter.itemCount == 2 }
        // Each position gets a holder created with a bare FrameLayout as its parent and bound by
        // hand, so every row's views can be read whether or not it is laid out.
        val rows = (0 until adapter.itemCount).map { i ->
            (adapter.onCreateViewHolder(android.widget.FrameLayout(initech), 0) as ContractListAdapter.ContractViewHolder)
                .also { adapter.onBindViewHolder(it, i) }.binding
        }
        // The purchase's latest amendment (its letter, amendment type 2) is in draft: its tag takes the muted colour of the
        // waiting stages.
        val purchase = rows.single { it.dateView.text.toString() == "Initech Office Supplies Purchase" }
        // dateView holds the contract's name and valueView its stage tag.
        assertEquals("Amendment Draft", purchase.valueView.text.toString())
        assertEquals(initech.getColor(R.color.status_muted_grey), purchase.valueView.currentTextColor)
    }

    /** A status picked on the contracts page's filter screen narrows the page to the counterparty's contracts at that status. */
    @Test
    fun filterNarrowsTheContractsToThePickedStatus() {
        val main = openMain(server)
        val list = openCounterparties(main)
        waitFor { list.viewModel.sorter.itemCount == 4 }

        val globex = openDetail(main, list, "Globex Corporation")
        globex.binding.subtitleView.performClick()
        // Lets the contracts page's fragment transaction commit before sheetFragment is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        waitFor { globex.viewModel.contractAdapterLive.itemCount == 2 }
        val page = globex.sheetFragment!!
        page.onMenuItemClick(page.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_filter))
        val request = shadowOf(globex).nextStartedActivityForResult
        assertEquals(AllContractFilterActivity::class.java.name, request.intent.component!!.className)

        // The filter screen is not run. Its result intent is built by hand under the key the
        // detail screen reads, with the Draft status picked.
        val picked = Intent().putParcelableArrayListExtra("cp contract filter key", arrayListOf(FilterItem("Draft", "draft", null)))
        shadowOf(globex).receiveResult(request.intent, Activity.RESULT_OK, picked)
        waitFor { globex.viewModel.contractAdapterLive.itemCount == 1 }
        assertEquals(listOf("Globex Support Renewal Terms"), globex.viewModel.contracts.value!!.map { it.name })
    }
}
