package counterparties

import android.view.View
import androidx.datastore.preferences.core.stringPreferencesKey
import app.resources.SignerStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import app.counterparties.PlanFragment
import app.counterparty.ui.CounterPartyAdapter
import com.zoho.counterparties.activity.CounterpartyDetailActivity
import com.zoho.counterparties.activity.CounterPartyFilterActivity
import app.contacts.activity.CounterPartySelectionListener
import app.contacts.activity.SecondCounterPartySelectionListener
import org.robolectric.Shadows.shadowOf
import app.di3.ContractsAppModule
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.contracts.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.startSignedIn

/**
 * The drawer's counterparties row shows the organisation's counterparties from the server,
 * and a search narrows the list to the matching one.
 */
@RunWith(RobolectricTestRunner::class)
class CounterpartyListTest {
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
    fun drawerRowListsCounterpartiesAndSearchNarrowsThem() {
        val main = openMain(server)
        val list = openCounterparties(main)
        val rows = list.viewModel.sorter
        waitFor { rows.itemCount == 4 }
        // The data set holds four counterparties, expected here in alphabetical order.
        assertEquals(listOf("Globex Corporation", "Hooli Labs", "Initech Supplies", "Umbrella Research"), rows.counterParties.map { it.name })

        // Submits the query at once; the lower-case text still matches Initech Supplies.
        list.dataBinding.searchView.setQuery("initech", true)
        waitFor { rows.itemCount == 1 }
        assertEquals("Initech Supplies", rows.counterParties.single().name)
    }

    @Test
    fun toolbarFilterNarrowsTheCounterpartiesToAType() {
        val main = openMain(server)
        val list = openCounterparties(main)
        val rows = list.viewModel.sorter
        // Also waits for loadedItems to hold three entries, so the filter is opened only after
        // that load is done.
        waitFor { rows.itemCount == 4 && list.loadedItems.size == 3 }

        shadowOf(main).clickMenuItem(R.id.action_filter)
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(CounterPartyFilterActivity::class.java.name, request.intent.component!!.className)
        // Robolectric starts no activity itself, so the filter screen is built from the recorded
        // request's intent.
        val filter = Robolectric.buildActivity(CounterPartyFilterActivity::class.java, request.intent).setup().get()
        assertEquals(setOf("Customer", "Vendor", "Partner"), filter.cpTypes!!.map { it.label }.toSet())
        // The type pick is fed straight to the screen's selection listener instead of going
        // through its picker UI.
        CounterPartySelectionListener(filter).onItemsSelected(arrayListOf(filter.cpTypes!!.first { it.value == "partner" }))
        // The screen's apply item.
        shadowOf(filter).clickMenuItem(R.id.apply_filter)

        // Replays the filter's finish into the main screen, passing whatever result code and
        // intent the filter set.
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        waitFor { rows.itemCount == 2 }
        assertEquals(listOf("Hooli Labs", "Umbrella Research"), rows.counterParties.map { it.name })
    }

    @Test
    fun applyAfterClearAllWithTypeCountryAndModifiedByPickedNarrowsTheList() {
        val main = openMain(server)
        val list = openCounterparties(main)
        val rows = list.viewModel.sorter
        waitFor { rows.itemCount == 4 && list.loadedItems.size == 3 }
        // The picks are taken from Hooli's own fields, so the filter's three values follow the
        // server's data rather than literals.
        val hooli = rows.counterParties.first { it.name == "Hooli Labs" }

        shadowOf(main).clickMenuItem(R.id.action_filter)
        val request = shadowOf(main).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(CounterPartyFilterActivity::class.java, request.intent).setup().get()
        // The screen's clear-all item, then one choice in each of the three groups.
        shadowOf(filter).clickMenuItem(R.id.clear_filter)
        CounterPartySelectionListener(filter).onItemsSelected(arrayListOf(filter.cpTypes!!.first { it.value == hooli.counterPartyType?.apiName }))
        SecondCounterPartySelectionListener(filter).onItemsSelected(arrayListOf(filter.countryList!!.first { it.value == hooli.country }))
        // The modified-by pick goes to the screen's own onItemsSelected, with a null first
        // argument, instead of a listener wrapper.
        filter.onItemsSelected(null, arrayListOf(filter.modifiedByList!!.first { it.value == hooli.modifiedBy.emailId }))
        shadowOf(filter).clickMenuItem(R.id.apply_filter)

        shadowOf(main).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        waitFor { rows.itemCount == 1 }
        assertEquals(listOf("Hooli Labs"), rows.counterParties.map { it.name })
    }
}

/**
 * Each round checks the condition, runs the main looper's due tasks and sleeps 20 ms, for up to
 * 500 rounds, about ten seconds of sleep. On timeout it returns without failing, so the caller's
 * next assertion reports the problem.
 */
fun waitFor(condition: () -> Boolean) {
    for (i in 0 until 500) {
        if (condition()) return
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** Main screens openMain built; closeMains destroys them so their late loads reach no observer in a later test. */
val openedMains = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

fun closeMains() {
    // Destroys each screen and then empties the list, so no controller is destroyed twice.
    openedMains.forEach { it.destroy() }
    openedMains.clear()
}

/** Signs in, starts the sign SDK as the landing screen does, and opens the main screen. */
fun openMain(server: StandInServer): MainActivity {
    val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
    startSignedIn(app, server)
    // Waits for the session to reach LoggedIn before the SDK is set up with it.
    waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
    // The app's generated component is cast to ContractsAppModule to reach the sign repository's
    // dependencies.
    val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
    dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // Recorded right after setup, so teardown destroys this screen even when a later wait or
    // assertion fails.
    openedMains += controller
    val main = controller.get()
    // The dashboard stores the plan's feature details, which the counterparty screens read.
    waitFor { runBlocking { SignerStore.dataStore.data.first()[stringPreferencesKey("FEATURE PLAN")] } != null }
    return main
}

/** The drawer's counterparties row, as the user taps it. */
fun openCounterparties(main: MainActivity): PlanFragment {
    main.mDataBinding.rootLayout.findViewById<View>(R.id.nav_counterparties)!!.performClick()
    // Commits the fragment transaction the tap started, so root_container holds the list.
    ShadowLooper.idleMainLooper()
    return main.supportFragmentManager.findFragmentById(R.id.root_container) as PlanFragment
}

/** Taps the named row of the list and opens the detail screen it starts. */
fun openDetail(main: MainActivity, list: PlanFragment, name: String): CounterpartyDetailActivity {
    val row = list.viewModel.sorter.counterParties.indexOfFirst { it.name == name }
    // Only laid-out rows have view holders, so this waits until the row's holder exists.
    waitFor { list.dataBinding.recyclerView.findViewHolderForAdapterPosition(row) != null }
    val holder = list.dataBinding.recyclerView.findViewHolderForAdapterPosition(row) as CounterPartyAdapter.CounterPartyViewHolder
    holder.view.rootLayout.performClick()
    val started = shadowOf(main).nextStartedActivityForResult
    assertEquals(CounterpartyDetailActivity::class.java.name, started.intent.component!!.className)
    return Robolectric.buildActivity(CounterpartyDetailActivity::class.java, started.intent).setup().get()
}
