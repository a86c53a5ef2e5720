package calendar

import android.os.SystemClock
import counterparties.closeMains
import counterparties.openedMains
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import app.chart.setup.CalendarFragment
import app.contract.view.EventDateFragment
import app.dashboard.CalendarDetailViewModel2
import app.dashboard.CalendarDetailViewModel
import app.di3.ContractsAppModule
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.contracts.activity.CalendarDetailActivity
import com.zoho.contracts.activity.MainActivity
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
import support.startSignedIn
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The main screen's calendar (drawer -> Calendar) marks the days of the shown month that have
 * contract events on the server, and tapping such a day opens that day's detail screen.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        // The main screens registered in openedMains are closed first, while the server is still
        // running.
        closeMains()
        server.stop()
    }

    /**
     * Polls up to 750 times with a 20 ms sleep, so about 15 seconds plus looper time, and runs
     * posted main-thread work between checks; on timeout it returns quietly and the assertions
     * after it report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 750) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun dayEventsLoadAndTappingTheDayOpensItsDetail() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        // Later steps assume a signed-in session, so nothing moves on until the auth state is
        // LoggedIn.
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // The sign SDK is started with the app's client id and a session built on the injected
        // repository before the main screen opens.
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))

        // Registering the controller lets the teardown close this screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { openedMains += it }.get()
        main.findViewById<View>(R.id.nav_calendar)!!.performClick()
        // Runs the pending fragment transaction so that root_container already holds the calendar
        // fragment.
        ShadowLooper.idleMainLooper()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.root_container) as CalendarFragment
        // Asks for the view model scoped to the fragment, which is the fragment's own instance
        // when the fragment also requests it from itself.
        val viewModel = ViewModelProvider(fragment)[CalendarDetailViewModel::class.java]

        // A day of this month with an event in the data: Globex Cloud Services MSA takes effect
        // in 5 days; Initech's quarterly payment fell due 10 days ago.
        val day = Calendar.getInstance()
        // The chosen day always stays in the current month: on the 7th, early is true and the day
        // becomes the 12th (Globex); on the 20th, it becomes the 10th (Initech).
        val early = day.get(Calendar.DAY_OF_MONTH) <= 10
        day.add(Calendar.DATE, if (early) 5 else -10)
        val contract = if (early) "Globex Cloud Services MSA" else "Initech Office Supplies Purchase"
        // Uses the same pattern as the view model's event dates, so the filter below can compare
        // them as plain strings.
        val dayText = SimpleDateFormat("MMM dd, yyyy", Locale.US).format(day.time)
        val controller = fragment.calendarView.compactCalendarController
        // Events load asynchronously, so the test waits until the calendar's container holds an
        // entry for that instant.
        waitFor { controller.eventsContainer.getEventAt(day.timeInMillis) != null }
        val events = viewModel.calendarEvents.value!!.calendarEvents.filter { it.date == dayText }
        assertTrue(events.any { contract in it.eventNameOrig })
        // The calendar must show exactly as many events for the day as the view model lists for
        // it.
        assertEquals(events.size, controller.eventsContainer.getEventAt(day.timeInMillis)!!.events.size)

        // Tap the day's cell in the month grid.
        val monthStart = Calendar.getInstance().apply { time = day.time; set(Calendar.DAY_OF_MONTH, 1) }
        // Zero-based grid index of the day. With a first-day offset of 3, day 12 gives cell 14,
        // which is column 0 and row 2.
        val cell = day.get(Calendar.DAY_OF_MONTH) - 1 + controller.getFirstDayOffset(monthStart)
        // For cell 14, x is leftPadding and y is topPadding plus 3 cellHeights, because y counts
        // one extra row ahead of the first week.
        val x = controller.leftPadding + (cell % 7) * controller.cellWidth
        val y = controller.topPadding + (cell / 7 + 1) * controller.cellHeight
        val time = SystemClock.uptimeMillis()
        // A down event followed by an up event at the same point, 50 ms apart, makes up the tap.
        fragment.calendarView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        fragment.calendarView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))

        // Robolectric records the intent the main screen started instead of launching it.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(CalendarDetailActivity::class.java.name, opened.component!!.className)
        // The currentDate extra is a date string. It is parsed with Date(String) and formatted
        // again so that only the day is compared.
        assertEquals(dayText, SimpleDateFormat("MMM dd, yyyy", Locale.US).format(java.util.Date(opened.getStringExtra("currentDate"))))

        // The day screen lists the contract among the day's schedules and reminders.
        val detail = Robolectric.buildActivity(CalendarDetailActivity::class.java, opened).setup().get()
        // The day screen fills in from a load, so the test waits for schedulesAndReminders, then
        // idles once more so the views are built.
        waitFor { detail.viewModel!!.schedulesAndReminders.value != null }
        ShadowLooper.idleMainLooper()
        assertTrue(texts(detail.container!!).contains(contract))
    }

    /**
     * Collects the text of every TextView under v, depth first. Views that are neither text nor
     * groups add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The calendar's year tab keeps the fetch mode it was built with when the device turns. */
    @Test
    fun yearTabKeepsItsFetchModeAfterARotation() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { openedMains += it }
        // commitNow attaches the tagged fragment at once, so it exists before the rebuild.
        controller.get().supportFragmentManager.beginTransaction().add(EventDateFragment(false), "year").commitNow()

        // Destroys the activity and builds a new one, and the fragment manager recreates the
        // tagged fragment. The test checks that the false given to the constructor still shows as
        // useDefaultFetch after this.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val page = controller.get().supportFragmentManager.findFragmentByTag("year") as EventDateFragment
        assertFalse((page.viewModel as CalendarDetailViewModel2).useDefaultFetch)
    }
}
