/*
 * Shows one day's calendar detail. The date comes from the launching intent; it titles the toolbar
 * and becomes a formatted key on CalendarDetailsViewModel, which then loads that day's events.
 * Results come back through three LiveData streams watched by handler objects. addEventItems
 * appends schedule or reminder rows, or a placeholder, into the calendar_ly container. Two
 * broadcast receivers are registered in onCreate and unregistered in onDestroy; the logout one
 * clears stored preferences and returns to onboarding.
 */
package com.zoho.contracts.activity

import app.analytics2.EngagementTracker
import app.contracts.callbacks.CalendarListRenderer
import callbacks.CallbackBaseActivity
import callbacks.ReceiverRegistrar
import app.contracts.callbacks.ShowRemindersHandler
import callbacks.ShowSchedulesHandler
import app.dashboard.CalendarDetailsViewModel
import app.session.UserSessionStore
import app.ui.binding.ProgressBarBinding
import app.ui.binding.CalendarEventBaseBinding
import app.ui.binding.CalendarEventDetailBaseBinding
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.LinearLayout
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellTextView
import com.zoho.contracts.CalendarEventItemModel
import com.zoho.contracts.R
import com.zoho.contracts.onboarding.OnboardingActivity
import app.ui3.StatusBarKt.setStatusBarColor2
import usagetracking.UsageTracker
import java.util.Date

class CalendarDetailActivity : CallbackBaseActivity() {
    lateinit var mDataBinding: ProgressBarBinding
    var viewModel: CalendarDetailsViewModel? = null
    var selectedDate: Date? = null
    var container: LinearLayout? = null

    /**
     * On an "AppLoggedOut" broadcast, preferences are cleared through the view model's data module
     * only when a view model exists. Onboarding is then opened either way, and finish removes this
     * screen so back navigation cannot return to it.
     */
    val appLoggedOutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel?.let { UserSessionStore.resetAllPrefs(it.appDataModule) }
            val loginIntent = Intent(this@CalendarDetailActivity, OnboardingActivity::class.java)
            startActivity(loginIntent)
            finish()
        }
    }
    /**
     * Registered against the "ScreenRedirection" action in onCreate and unregistered in onDestroy.
     */
    val screenRedirectReceiver: BroadcastReceiver = ScreenRedirectReceiver()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_calendar_detail)
        viewModel = ViewModelProvider(this)[CalendarDetailsViewModel::class.java]
        mDataBinding.handler = viewModel
        mDataBinding.lifecycleOwner = this
        // Flushes pending bindings immediately so the layout reflects the handler before the rest
        // of setup runs.
        mDataBinding.executePendingBindings()
        mDataBinding.invalidateAll()

        setStatusBarColor2(this, resources.getColor(R.color.white))

        // Parsed with the java.util.Date string constructor. The result is kept in selectedDate,
        // which feeds both the title and the view model key.
        val date = Date(intent.getStringExtra("currentDate"))
        selectedDate = date
        if (viewModel != null) {
            // Some locales abbreviate September as "Sept"
            var dateLabel = DateFormat.format("MMM dd, yyyy", date) as String
            if (dateLabel.contains("Sept")) {
                dateLabel = dateLabel.replace("Sept", "Sep")
            }
            // The key has the form "MMM dd, yyyy", with "Sept" shortened to "Sep".
            // formatViewModelDate builds the same value again when it is called below.
            viewModel!!.calendarId = dateLabel
        }

        val toolbar = findViewById<Toolbar?>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_24dp, null)
        // The back arrow is tinted black when the drawable resolves; otherwise the untinted
        // resource id is used.
        if (upArrow != null) {
            upArrow.setTint(Color.BLACK)
            supportActionBar!!.setHomeAsUpIndicator(upArrow)
        } else {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp)
        }

        if (selectedDate != null) {
            supportActionBar?.setDisplayShowHomeEnabled(true)
            val actionBar = getSupportActionBar()
            if (actionBar != null) {
                val calendarLabel = getString(R.string.calendar)
                val titleDate = selectedDate!!
                val month = DateFormat.format("MMM", titleDate) as String
                // Only a month that reads "sept" in any case loses its final letter, giving "Sep".
                // Every other abbreviation is kept as formatted.
                val monthLabel = if (month.equals("sept", ignoreCase = true)) month.dropLast(1) else month
                // Day of month with its ordinal suffix (1st, 2nd, 3rd, 11th, ...)
                val day = (DateFormat.format("dd", titleDate) as String).toInt()
                val lastDigit = day % 10
                val lastTwoDigits = day % 100
                // Day 21 has last digit 1 and day % 100 of 21, so it becomes "21st". Day 11 has
                // last digit 1 but day % 100 of 11, so it becomes "11th". Days 12 and 13 likewise
                // fall through to "th". Since the day is at most 31, day % 100 always equals the
                // day.
                val dayLabel = if (lastDigit == 1 && lastTwoDigits != 11) "${day}st"
                else if (lastDigit == 2 && lastTwoDigits != 12) "${day}nd"
                else if (lastDigit == 3 && lastTwoDigits != 13) "${day}rd"
                else "${day}th"
                val year = DateFormat.format("yyyy", titleDate) as String
                // The title is the localized calendar string, a space, then month, ordinal day and
                // year, for example "Sep 21st, " followed by the year.
                actionBar.title = (calendarLabel + " " + "$monthLabel $dayLabel, $year")
            }
        }

        if (viewModel != null) {
            // container is assigned only when a view model exists. addEventItems uses container?.,
            // so rows built while it is null are not shown.
            container = findViewById<LinearLayout?>(R.id.calendar_ly)
        }

        val filter = IntentFilter("AppLoggedOut")
        ReceiverRegistrar.registerReceiverGlobal(this, appLoggedOutReceiver, filter)
        val filter1 = IntentFilter("ScreenRedirection")
        ReceiverRegistrar.registerReceiverGlobal(this, screenRedirectReceiver, filter1)

        val intent = getIntent()
        try {
            // Sets the view model key and starts the load, then attaches observers. Any exception
            // here is swallowed.
            formatViewModelDate()
            observeViewModel()
        } catch (e: Exception) {
        }

        // Runs whether or not the block above threw, so observers are attached even if loading
        // failed.
        observeViewModel()
        try {
            // The load event is sent only when usage tracking is on, and tracker failures are
            // ignored.
            if (UsageTracker.isUsageTrackingEnabled()) {
                EngagementTracker.trackEvent("CALENDAR_DETAIL_LOADED", "CALENDAR_GROUP")
            }
        } catch (e: Exception) {
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home arrow acts as back, then the item still falls through to the
            // superclass handler.
            super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Exceptions from unregistering are swallowed so super.onDestroy always runs.
        try {
            unregisterReceiver(appLoggedOutReceiver)
            unregisterReceiver(screenRedirectReceiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            // Only selectedDate from onCreate is used. The new intent's extras are not read, so
            // this reloads the same day.
            formatViewModelDate()
        } catch (e: Exception) {
        }
    }

    /**
     * Rebuilds the "MMM dd, yyyy" key from selectedDate, stores it on the view model, then asks
     * the view model to load events. A null selectedDate throws at the !!, which is caught, so no
     * load happens.
     */
    fun formatViewModelDate() {
        try {
            if (viewModel != null) {
                var dateLabel = DateFormat.format("MMM dd, yyyy", selectedDate!!) as String
                if (dateLabel.contains("Sept")) {
                    dateLabel = dateLabel.replace("Sept", "Sep")
                }
                viewModel!!.calendarId = dateLabel
            }
            viewModel?.loadCalendarEvents()
        } catch (e: Exception) {
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so LiveData delivers only while it is
     * active and drops them when it is destroyed.
     */
    fun observeViewModel() {
        if (viewModel == null) {
            return
        }
        try {
            viewModel!!.contractsLoaded.observe(this, Observer(ShowRemindersHandler(viewModel!!, this)))
            viewModel!!.showError.observe(this, Observer(ShowSchedulesHandler(this)))
            viewModel!!.schedulesAndReminders.observe(this, Observer<Any?>(CalendarListRenderer(viewModel!!, this)))
        } catch (ex: Exception) {
        }
    }

    /**
     * A null or empty list adds a single placeholder row, reading no_schedules or no_reminders, in
     * place of event rows. isSchedule is true for the day's schedules and false for its reminders.
     */
    fun addEventItems(list: ArrayList<CalendarEventItemModel>?, isSchedule: Boolean) {
        if (list == null || list.size == 0) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_empty_contract, null, false)
            val calendarEmptyMessage = ViewBindings.findChildViewById<ShellTextView>(view, R.id.calendar_message)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.calendar_message)
                )
            // The root of item_empty_contract must be a ShellConstraintLayout, otherwise this cast
            // throws.
            val emptyLayout = view as ShellConstraintLayout
            calendarEmptyMessage.text = getString(if (isSchedule) R.string.no_schedules else R.string.no_reminders)
            container?.addView(emptyLayout)
            return
        }
        if (isSchedule) {
            // The currency symbol comes from the first organizationinfo entry and is shared by
            // every schedule row.
            val orgInfoResponse = viewModel?.appDataModule?.getOrgInfo()
            for (event in list) {
                // The parent is null, so the attach flag has no effect; the row is attached only
                // by the addView below.
                val binding = DataBindingUtil.inflate<CalendarEventDetailBaseBinding>(
                    getLayoutInflater(), R.layout.layout_calendar_schedule_item, null, true, null
                )
                binding.title = orgInfoResponse?.organizationinfo?.get(0)?.currency?.currency_symbol
                binding.handler = viewModel
                binding.event = event
                binding.lifecycleOwner = this
                container?.addView(binding.root)
            }
        } else {
            // Mirrors the schedule branch, but uses the reminder layout and binding type.
            val orgInfoResponse = viewModel?.appDataModule?.getOrgInfo()
            for (event in list) {
                val binding = DataBindingUtil.inflate<CalendarEventBaseBinding>(
                    getLayoutInflater(), R.layout.layout_calendar_reminder_item, null, true, null
                )
                binding.title = orgInfoResponse?.organizationinfo?.get(0)?.currency?.currency_symbol
                binding.handler = viewModel
                binding.event = event
                binding.lifecycleOwner = this
                container?.addView(binding.root)
            }
        }
    }

    /**
     * Builds a detached message row from item_empty_reminders. The caller must add the returned
     * layout to a container itself.
     */
    fun createMessageView(message: String): ShellConstraintLayout {
        val view = LayoutInflater.from(this).inflate(R.layout.item_empty_reminders, null, false)
        val emptyMessage = ViewBindings.findChildViewById<ShellTextView>(view, R.id.calendar_message)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.calendar_message)
            )
        val messageLayout = view as ShellConstraintLayout
        emptyMessage.text = message
        return messageLayout
    }

    class ScreenRedirectReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }
}
