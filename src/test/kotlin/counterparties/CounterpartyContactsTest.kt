package counterparties

import android.app.Activity
import app.counterparties.FeaturePlanFragment
import com.zoho.contracts.R
import com.zoho.counterparties.activity.AddOrEditContactsActivity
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
 * A counterparty's contacts page lists its contacts from the server, sorts them by name, and
 * its add action posts a new contact that the page then lists.
 */
@RunWith(RobolectricTestRunner::class)
class CounterpartyContactsTest {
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
    fun contactsAreListedSortedAndAContactIsAdded() {
        val main = openMain(server)
        val list = openCounterparties(main)
        waitFor { list.viewModel.sorter.itemCount == 4 }
        val detail = openDetail(main, list, "Globex Corporation")

        detail.binding.emptyView.performClick()
        // Idling the main looper lets the fragment transaction commit, so the contacts page is
        // already in content_frame when it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val contacts = detail.supportFragmentManager.findFragmentById(R.id.content_frame) as FeaturePlanFragment
        waitFor { contacts.adapter!!.itemCount == 2 }
        val sorter = contacts.binding.toolbar.menu.findItem(R.id.list_sorter)
        contacts.onMenuItemClick(sorter)
        // Two taps of the sort item give the order asserted next.
        contacts.onMenuItemClick(sorter)
        assertEquals(listOf("Lisa Park", "Hank Scorpio"), contacts.adapter!!.contacts.map { it.displayName })

        contacts.onMenuItemClick(contacts.binding.toolbar.menu.findItem(R.id.add_Contact))
        val started = shadowOf(detail).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddOrEditContactsActivity::class.java, started.intent).setup().get()
        add.binding.thirdInput.setText("Nina Roy")
        add.binding.firstInput.setText("nina.roy@globex.example")
        add.binding.titleView.performClick()
        // waitFor gives up without failing, so the assertion after it is what reports an add
        // screen that never finished.
        waitFor { add.isFinishing }
        assertTrue(add.isFinishing)
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        // Reloads the page from the server, which now holds the new contact, so the count can
        // reach three.
        contacts.updateLoadingState()
        waitFor { contacts.adapter!!.itemCount == 3 }
        assertTrue(contacts.adapter!!.contacts.any { it.emailId == "nina.roy@globex.example" })
    }
}
