package contractdetail

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.contract.ui2.AmendmentRevisionFragment
import app.contract.ui4.DraftSheetHandler
import auth.session2.AuthState
import com.zoho.contract.R
import com.zoho.contract.activity.RevisionFilterActivity
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The revisions tab lists the contract document's revisions from the server; its filter
 * button opens the revision filter screen, whose result the tab applies.
 */
@RunWith(RobolectricTestRunner::class)
class RevisionsTest {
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
     * it returns quietly so the next assertion fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun tabListsRevisionsAndAppliesTheFilterScreen() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Cloud Services") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.AMENDMENTS_REVISIONS) { waitFor(it) } as AmendmentRevisionFragment
        val adapter = tab.revisionViewModel.revisionAdapter
        waitFor { adapter.itemCount == 2 }
        // The revisions must arrive with version numbers 1 then 2, in that order.
        assertEquals(listOf(1, 2), adapter.revisions.map { it.versionNumber })

        tab.binding.root.findViewById<android.view.View>(R.id.revision_filter_button)!!.performClick()
        // peek waits without consuming the request; the next line then takes it, so the intent is
        // read exactly once.
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RevisionFilterActivity::class.java.name, request.intent.component!!.className)
        val filter = Robolectric.buildActivity(RevisionFilterActivity::class.java, request.intent).setup().get()
        // The filter screen's own toolbar carries its Done button; a tap on it applies the filter.
        waitFor { filter.findViewById<android.view.View>(R.id.menu_done) != null }
        filter.findViewById<android.view.View>(R.id.menu_done)!!.performClick()
        // Done must set RESULT_OK, since that code is what is passed back to the detail screen.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)

        // Emptying the adapter before the result means the two revisions can only come back
        // through the tab applying the filter.
        adapter.revisions = arrayListOf()
        shadowOf(screen).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // The tab's reload after the result refills the adapter with the same two revisions.
        waitFor { adapter.revisions.size == 2 }
        assertEquals(2, adapter.revisions.size)
    }
}
