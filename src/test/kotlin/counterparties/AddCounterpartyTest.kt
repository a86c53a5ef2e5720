package counterparties

import android.app.Activity
import com.zoho.counterparties.activity.AddCounterPartyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The list's add button, with the plan allowing more counterparties, opens the add screen;
 * saving posts the new counterparty and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class AddCounterpartyTest {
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

    @Test
    fun addPostsTheCounterpartyAndTheListShowsIt() {
        val main = openMain(server)
        val list = openCounterparties(main)
        // The plan's allowed count comes from the feature details the dashboard stored.
        waitFor { list.featureDetails != null && list.viewModel.sorter.itemCount == 4 && list.loadedItems.isNotEmpty() }
        list.dataBinding.addButton.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(AddCounterPartyActivity::class.java.name, started.intent.component!!.className)

        val add = Robolectric.buildActivity(AddCounterPartyActivity::class.java, started.intent).setup().get()
        add.binding.accountDropdown.setText("Acme Widgets")
        // The type is picked from the type field's dropdown.
        val type = add.binding.layoutCpType
        type.binding.dropdownView.onItemClickListener.onItemClick(null, null, type.items.indexOfFirst { it.value == "vendor" }, 0)
        add.binding.text.performClick()
        waitFor { add.isFinishing }
        assertTrue(add.isFinishing)
        assertTrue(server.data().getAsJsonArray("counterparties").any { it.asJsonObject.get("name").asString == "Acme Widgets" })

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        waitFor { list.viewModel.sorter.itemCount == 5 }
        assertTrue(list.viewModel.sorter.counterParties.any { it.name == "Acme Widgets" })
    }
}
