package activities

import androidx.databinding.DataBindingUtil
import counterparties.closeMains
import counterparties.openedMains
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.activity.ActivityItemAdapter
import app.auth.session.AuthSession
import app.contract.detail.ActivitiesViewModel2
import app.databinding3.AbstractActivityListBinding
import app.di3.ContractsAppModule
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.contracts.activity.MainActivity
import contractfilter.ActivitiesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.contract.ui5.ApprovalsFilterSelectionListener
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity
import app.filter.ChipFilterFragment
import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.startSignedIn

/**
 * The main screen's activities tab, switched to approvals, lists on its first page the
 * contracts waiting for the user's approval on the contracts server; the filter screens of both
 * lists narrow them as the server's data says.
 */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTabTest {
    /**
     * Set in startServer before each test, so any data a test changes on the server does not carry
     * into the next test.
     */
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
     * Polls up to 250 times with a 20 ms sleep each time, so about 5 seconds plus looper work. It
     * returns without failing when time runs out, which leaves the assertion that follows to
     * report what never arrived.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            // Runs the queued main-looper work, where the app's network answers and state updates
            // land, before the next check.
            ShadowLooper.idleMainLooper()
            // Gives background threads such as the network calls real time to progress between
            // idles.
            Thread.sleep(20)
        }
    }

    /**
     * Switches lists through tab.switchList rather than the toolbar picker, then checks the shown
     * page's title, its two pending rows in order, and that the first row was actually laid out.
     */
    @Test
    fun approvalsListShowsTheContractsAwaitingTheUser() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        // Sign-in completes asynchronously, so screens are only built after the auth state flow
        // reports LoggedIn.
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // The cast of generatedComponent to ContractsAppModule reaches the sign repository from
        // the app's dependency graph. The SDK is initialized with it before MainActivity is built.
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))

        // A phone is in touch mode, where the tab's search field takes no focus of its own.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // setup() takes the activity through create, start and resume. Adding the controller to
        // openedMains puts it within reach of closeMains in teardown.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { openedMains += it }.get()
        // Selecting the approvals item swaps ActivitiesFragment into root_container, and idling
        // the looper commits that transaction before findFragmentById looks for it.
        main.onNavigationItemSelected(main.mDataBinding.contentMain.navigationView.menu.findItem(R.id.approvals2))
        ShadowLooper.idleMainLooper()
        val tab = main.supportFragmentManager.findFragmentById(R.id.root_container) as ActivitiesFragment
        // The toolbar's list picker hands its position to the tab: 1 is approvals.
        tab.switchList(1)

        // Each pager page loads its list into a view model of its own.
        val shown = { tab.childFragmentManager.findFragmentByTag("f" + tab.binding!!.pager.currentItem) }
        // The ViewModelProvider is scoped to the shown page fragment, so this reads that page's
        // own view model. The ?.let chain gives null until the page exists, and == true turns that
        // null into false. The wait ends once isFirstPage is false and activityListState holds a
        // value.
        waitFor {
            shown()?.let { ViewModelProvider(it, main.defaultViewModelProviderFactory)[ActivitiesViewModel2::class.java] }
                ?.let { !it.isFirstPage && it.activityListState.value != null } == true
        }
        // The tab at the pager's current position carries the page's title.
        assertEquals("Pending approvals", tab.binding!!.tabLayout.getTabAt(tab.binding!!.pager.currentItem)!!.text)
        // getBinding recovers the data binding attached to the page's root view, which is the only
        // handle on its recycler.
        val list = DataBindingUtil.getBinding<AbstractActivityListBinding>(shown()!!.requireView())!!.recyclerView
        val rows = list.adapter as ActivityItemAdapter
        // Compares (name, status) pairs in adapter order, so both the content and the order of the
        // two pending contracts matter.
        assertEquals(listOf("Globex Cloud Services MSA" to "pending", "Umbrella Research Collaboration NDA" to "pending"), rows.items!!.map { it.name to it.status })
        // Filling the adapter does not lay out rows; this waits for a view holder at position 0 so
        // the assertion proves that a row was bound on screen.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertNotNull(list.findViewHolderForAdapterPosition(0))
    }

    /**
     * Reaches the approvals list through the toolbar spinner, moves to the pager's second page,
     * then narrows that page through ApprovalsFilterActivity.
     */
    @Test
    fun approvalStatusFilterNarrowsTheApprovals() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { openedMains += it }.get()
        main.onNavigationItemSelected(main.mDataBinding.contentMain.navigationView.menu.findItem(R.id.approvals2))
        ShadowLooper.idleMainLooper()
        val tab = main.supportFragmentManager.findFragmentById(R.id.root_container) as ActivitiesFragment
        // The toolbar's list picker: approvals; then the pager's second page, every approval.
        main.spinner!!.setSelection(1)
        waitFor { !tab.isObligationList }
        // Passing false jumps to the page without a smooth scroll.
        tab.binding!!.pager.setCurrentItem(1, false)
        val rows = {
            tab.childFragmentManager.findFragmentByTag("f1")?.view
                ?.let { DataBindingUtil.getBinding<AbstractActivityListBinding>(it)!!.recyclerView.adapter as ActivityItemAdapter? }
                ?.items?.map { it.name to it.status }
        }
        // Before filtering, the page holds two rows, one pending and one approved.
        waitFor { rows()?.size == 2 }
        assertEquals(setOf("pending", "approved"), rows()!!.map { it.second }.toSet())

        // Robolectric only records the started activity, so the test takes the recorded intent and
        // builds ApprovalsFilterActivity from it by hand.
        shadowOf(main).clickMenuItem(R.id.action_filter)
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ApprovalsFilterActivity::class.java.name, request.intent.component!!.className)
        val filter = Robolectric.buildActivity(ApprovalsFilterActivity::class.java, request.intent).setup().get()
        // Its counterparty row offers the organisation's counterparties, which the dashboard's load kept (CounterPartyListKey).
        val options = ApprovalsFilterActivity::class.java.getDeclaredField("counterPartyOptions").apply { isAccessible = true }
        // counterPartyOptions is private and read by reflection. It fills asynchronously, so the
        // row is tapped only after it holds options; the picker would otherwise have nothing to
        // list.
        waitFor { (options.get(filter) as List<*>).isNotEmpty() }
        // The tap adds a ChipFilterFragment, which the looper idle commits. single() fails if
        // there is no picker or more than one.
        filter.binding.dateBinding.counterPartyLayout.performClick()
        ShadowLooper.idleMainLooper()
        val picker = filter.supportFragmentManager.fragments.filterIsInstance<ChipFilterFragment>().single()
        assertEquals(listOf("Globex Corporation", "Hooli Labs", "Initech Supplies", "Umbrella Research"), picker.adapter!!.filteredItems.map { it.label })
        // Pops the picker so the filter form is on top again.
        filter.supportFragmentManager.popBackStackImmediate()
        // Hands the Approved option to the selection listener the way the picker would. It is a
        // lambda because it is applied twice: once before Clear and once after.
        val approved = { ApprovalsFilterSelectionListener(filter).onItemsSelected(arrayListOf(filter.approvalStatusOptions.first { it.label == "Approved" })) }
        approved()
        // The toolbar's Clear and Done buttons: Clear empties the choice, Done hands the new one back.
        ShadowLooper.idleMainLooper()
        // After Clear, the approval status text must be empty, which shows the form was reset. The
        // status is then chosen again before Done.
        filter.findViewById<android.view.View>(com.zoho.contractactivity.R.id.action_clear_filter)!!.performClick()
        assertEquals("", filter.binding.dateBinding.approvalStatusText.text.toString())
        approved()
        filter.findViewById<android.view.View>(com.zoho.contractactivity.R.id.action_done)!!.performClick()

        // Robolectric does not pass results between activities, so the filter's result code and
        // intent are delivered to the main screen by hand. That delivery is what makes the list
        // reload.
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // With Approved chosen, only the one approved row is left.
        waitFor { rows()?.size == 1 }
        assertEquals(listOf("approved"), rows()!!.map { it.second })
    }

    /**
     * Stays on the tab's default obligations list. It narrows page f0 by the Payment category and
     * the Medium priority.
     */
    @Test
    fun categoryFilterNarrowsThePendingObligations() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { openedMains += it }.get()
        main.onNavigationItemSelected(main.mDataBinding.contentMain.navigationView.menu.findItem(R.id.approvals2))
        ShadowLooper.idleMainLooper()
        val tab = main.supportFragmentManager.findFragmentById(R.id.root_container) as ActivitiesFragment
        // The tab opens on obligations; its first page holds the user's obligations not yet done.
        val rows = {
            tab.childFragmentManager.findFragmentByTag("f0")?.view
                ?.let { DataBindingUtil.getBinding<AbstractActivityListBinding>(it)!!.recyclerView.adapter as ActivityItemAdapter? }
                ?.items?.map { it.name }
        }
        // The tab's categories must also be loaded before the filter opens, so the wait covers
        // both the rows and the categories.
        waitFor { rows()?.size == 2 && tab.categories.isNotEmpty() }
        assertEquals(setOf("Quarterly payment", "Deliver compliance certificate"), rows()!!.toSet())

        shadowOf(main).clickMenuItem(R.id.action_filter)
        val request = shadowOf(main).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(ObligationsFilterActivity::class.java, request.intent).setup().get()
        // The category row opens an AlertDialog; ShadowDialog.getLatestDialog returns the most
        // recently shown one.
        filter.mDataBinding.filterBinding.categoryLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the row at Payment's position in categoryList. The test relies on the dialog
        // listing the categories in that same order.
        dialog.listView.performItemClick(null, filter.categoryList.indexOfFirst { it.label == "Payment" }, 0)
        // The positive button confirms the ticked categories.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The priority is added straight to selectedPriorities instead of through its picker.
        filter.selectedPriorities += filter.priorityList.first { it.value == "Medium" }
        // apply_filter sets the result that is delivered to the main screen next.
        shadowOf(filter).clickMenuItem(R.id.apply_filter)

        shadowOf(main).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // Of the two obligations, only the payment one matches both choices.
        waitFor { rows()?.size == 1 }
        assertEquals(listOf("Quarterly payment"), rows())
    }

    /** Turning the device while the tab is shown brings the tab back with its pages. */
    @Test
    fun tabComesBackAfterARotation() {
        // Holds the controller rather than the activity: recreate replaces the activity, so any
        // earlier reference would go stale. For the same reason the rows lambda looks everything
        // up through controller.get() each time.
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { openedMains += it }
        controller.get().onNavigationItemSelected(controller.get().mDataBinding.contentMain.navigationView.menu.findItem(R.id.approvals2))
        ShadowLooper.idleMainLooper()
        val rows = {
            (controller.get().supportFragmentManager.findFragmentById(R.id.root_container) as ActivitiesFragment)
                .childFragmentManager.findFragmentByTag("f0")?.view
                ?.let { DataBindingUtil.getBinding<AbstractActivityListBinding>(it)!!.recyclerView.adapter as ActivityItemAdapter? }
                ?.items?.map { it.name }
        }
        // Both obligations must be listed before the rotation, so that the later check compares
        // like with like.
        waitFor { rows()?.size == 2 }

        // recreate destroys the activity and rebuilds it from its saved state, as a configuration
        // change does. The tab and its f0 page must be restored from fragment state and show their
        // rows again.
        controller.recreate()
        waitFor { rows()?.size == 2 }
        assertEquals(setOf("Quarterly payment", "Deliver compliance certificate"), rows()!!.toSet())
    }
}
