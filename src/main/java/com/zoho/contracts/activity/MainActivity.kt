package com.zoho.contracts.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.SpinnerAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.applock2.AppLockGuardActivity
import app.contracts.callbacks.AccessCheckCoroutine
import app.contracts.callbacks.ActivitiesTabClickListener
import app.contracts.callbacks.ContractsClickHandler
import app.contracts.callbacks.ContractsTabClickListener
import app.contracts.callbacks.DashboardSelectedCallback
import app.contracts.callbacks.HideSnackbarTask
import app.contracts.callbacks.LogoutResultCallback
import app.contracts.callbacks.MainActivityFlagCollector
import app.contracts.callbacks.OnboardingRedirectCallback
import app.contracts.callbacks.ShowSnackbarTask
import app.contracts.callbacks.UserInfoCallback
import app.contracts.callbacks.UserListCallback
import app.dashboard.DashboardViewModel
import app.session.UserSessionStore
import app.screen.spec.awaitResult
import app.ui.binding.DrawerBaseBinding
import app.ui3.UiUtils
import com.cynovia.view.widgets.ShellTextView
import com.google.android.material.navigation.NavigationBarView
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.UserModel
import com.zoho.contracts.R
import com.zoho.contracts.onboarding.OnboardingActivity
import contractfilter.ActivitiesFragment
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The main screen: a drawer around a toolbar, the tab content and a bottom navigation bar. The
 * bottom bar switches between the dashboard (0), contracts (1), activities (2) and the requests
 * raised by the user (3); counterparties, the calendar, settings, about and support open from the
 * drawer. Reached from the landing screen once the user's organisation is known, and from the
 * create or join flow with the extras "NEW PRG TYPE", "org_name" and "currency".
 */
class MainActivity : AppLockGuardActivity(), NavigationBarView.OnItemSelectedListener {

    lateinit var mDataBinding: DrawerBaseBinding

    private val dashboardViewModel: DashboardViewModel by viewModels()

    /** Null until onCreate has bound the screen. */
    var viewModel: DashboardViewModel? = null

    /** Index of the bottom-navigation item on screen; -1 while a drawer page is shown. */
    var currentTab = 0

    /** The toolbar's spinner; each tab gives it its own adapter. */
    var spinner: Spinner? = null
    var dashboardAdapter: SpinnerAdapter? = null
    var contractsAdapter: SpinnerAdapter? = null
    var activitiesAdapter: SpinnerAdapter? = null

    var activeUsers: List<UserModel> = emptyList()

    /** Title shown in the action bar in place of the plain title, for the requests tab. */
    var customTitleView: ShellTextView? = null
    var filterMenuItem: MenuItem? = null
    val confirmationTag = "confirmation_dialog"

    /** Program type, organisation name and currency handed over by the create or join flow. */
    var newProgramType: String? = null
    var orgName: String? = null
    var currency: String? = null

    private var dashboardFragment: Fragment? = null
    private var contractsFragment: Fragment? = null
    private var activitiesFragment: Fragment? = null
    private var accountsFragment: Fragment? = null
    val counterpartyFragmentLazy: Lazy<Fragment?> = lazy { createTab(COUNTERPARTIES) }
    val calendarFragmentLazy: Lazy<Fragment?> = lazy { createTab(CALENDAR) }

    private val accessDeniedReceiver by lazy { AccessDeniedReceiver(this) }

    /** Set while the "no connection" snackbar is the last one shown, so that only a loss is followed by "back online". */
    private val offlineShown = Ref.BooleanRef()

    /** The device's network going and coming back posts the offline and back-online snackbars. */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) = runOnUiThread(ShowSnackbarTask(this@MainActivity, offlineShown))
        override fun onAvailable(network: Network) = runOnUiThread(HideSnackbarTask(this@MainActivity, offlineShown))
    }

    /** On "AppLoggedOut" the main screen clears the stored prefs and gives way to onboarding. */
    private val loggedOutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            UserSessionStore.resetAllPrefs(dashboardViewModel.appDataStore)
            startActivity(Intent(this@MainActivity, OnboardingActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            newProgramType = it.getString("NEW PRG TYPE")
            orgName = it.getString("org_name")
            currency = it.getString("currency")
        }
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        mDataBinding.lifecycleOwner = this
        viewModel = dashboardViewModel
        mDataBinding.setViewModel(dashboardViewModel)
        mDataBinding.contentMain.setNavModel(dashboardViewModel)

        val toolbar = mDataBinding.contentMain.root.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        spinner = mDataBinding.contentMain.root.findViewById(R.id.spinner)
        // The activities tab's picker: obligations (0) or approvals (1).
        activitiesAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listOf(getString(R.string.tab_obligations), getString(R.string.approvals)))
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (currentTab == 2) (getActivitiesFragment() as? ActivitiesFragment)?.switchList(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        val toggle = ActionBarDrawerToggle(
            this, mDataBinding.drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        mDataBinding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        for (rowId in intArrayOf(R.id.nav_counterparties, R.id.nav_calendar, R.id.nav_settings, R.id.nav_about, R.id.nav_support, R.id.nav_logout)) {
            mDataBinding.rootLayout.findViewById<android.view.View>(rowId)?.setOnClickListener { onDrawerItemSelected(it.id) }
        }
        mDataBinding.contentMain.navigationView.setOnItemSelectedListener(this)

        // Pages sent to the access-denied screen broadcast locally; logout reaches every screen.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(accessDeniedReceiver, IntentFilter("ACCESS DENIED RECEIVER"))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loggedOutReceiver, IntentFilter("AppLoggedOut"), RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(this, loggedOutReceiver, IntentFilter("AppLoggedOut"), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        lifecycleScope.launch { AccessCheckCoroutine(this@MainActivity).run() }
        // A session the server refuses (AuthState.invalidAuthCode) signs the user out; the sign-out
        // raises isRefreshing, on which the main screen gives way to onboarding.
        lifecycleScope.launch { MainActivityFlagCollector(this@MainActivity).collectFlags() }
        val loggedOut = OnboardingRedirectCallback(this)
        dashboardViewModel.isRefreshing.observe(this) { loggedOut(it) }
        // The drawer's header shows the signed-in user the user list names.
        val userListShown = UserListCallback(this)
        val userInfoShown = UserInfoCallback(this, 0)
        dashboardViewModel.userList.observe(this) { userListShown(it); userInfoShown(it) }
        lifecycleScope.launch { dashboardViewModel.rejectedOrVoidOrRevokedCount.collect(BadgeUpdater(this@MainActivity)) }
        // The organisation's onboarding data (its currencies) is kept as CURRENCYCODE, where the contract screens read the
        // currency of their amounts (the renewal card's fee, the termination details).
        lifecycleScope.launch {
            flow { (dashboardViewModel.userRepository.uploadSessionStats() as? ApiResponse.Success)?.let { emit(it.data) } }.collect(CurrencyCodeSaver)
        }
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(networkCallback)
        // What the dashboard's charts report as tapped (activityViewModel.queryText) opens the
        // activities tab with it.
        val dashboardSelected = DashboardSelectedCallback(this)
        dashboardViewModel.queryText.observe(this) { dashboardSelected(it) }

        if (savedInstanceState == null) {
            showDashboardView()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(accessDeniedReceiver)
        try { unregisterReceiver(loggedOutReceiver) } catch (_: Exception) { }
        getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /** The toolbar's filter item, shown over the contracts, activities and counterparties lists. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_filter_filt, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        filterMenuItem?.isVisible = currentTab == 1 || currentTab == 2 ||
            counterpartyFragmentLazy.isInitialized() && counterpartyFragmentLazy.value?.isVisible == true
        return super.onPrepareOptionsMenu(menu)
    }

    /** The list on screen opens its own filter screen. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        supportFragmentManager.findFragmentById(R.id.root_container)?.onOptionsItemSelected(item) == true ||
            super.onOptionsItemSelected(item)

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.dashboard2 -> showDashboardView()
            R.id.rejectedOrVoidOrRevokedContractsList -> showContractsView()
            R.id.approvals2 -> showActivitiesView(-1, null)
            R.id.report2 -> showTitleView()
            // "More" opens the drawer and keeps the tab on screen selected.
            R.id.more -> {
                mDataBinding.drawerLayout.openDrawer(mDataBinding.navigationView)
                return false
            }
            else -> return false
        }
        return true
    }

    /** Shows a drawer row's page in place of the bottom bar's tabs, under its title. */
    private fun showDrawerPage(page: Fragment?, title: Int) {
        page ?: return
        currentTab = -1
        supportActionBar?.title = getString(title)
        spinner?.visibility = android.view.View.GONE
        showFragment(page)
    }

    private fun onDrawerItemSelected(rowId: Int) {
        mDataBinding.drawerLayout.closeDrawers()
        when (rowId) {
            R.id.nav_counterparties -> showDrawerPage(counterpartyFragmentLazy.value, R.string.counterparties)
            R.id.nav_calendar -> showDrawerPage(calendarFragmentLazy.value, R.string.calendar)
            R.id.nav_settings -> startActivityByName("com.zoho.settings.settingspage.ui.SettingsActivity")
            R.id.nav_about -> startActivityByName("com.zoho.settings.aboutandlegalpage.AboutAndLegalActivity")
            R.id.nav_support -> startActivityByName("com.zoho.settings.supportpage.ui.SupportScreen")
            R.id.nav_logout -> logOut()
        }
    }

    /**
     * Signs out: the session moves to logging out, its sign-out page runs to the end, and
     * LogoutResultCallback then tells the user and broadcasts "AppLoggedOut".
     */
    fun logOut() {
        lifecycleScope.launch {
            val success = try {
                dashboardViewModel.iamManager.logOut()
                dashboardViewModel.iamManager.getAuthPage().awaitResult()
                true
            } catch (e: Exception) {
                false
            }
            LogoutResultCallback(this@MainActivity).invoke(success)
        }
    }

    fun getDashboardFragment(): Fragment? {
        if (dashboardFragment == null) dashboardFragment = createTab(DASHBOARD)
        return dashboardFragment
    }

    fun getContractsFragment(): Fragment? {
        if (contractsFragment == null) contractsFragment = createTab(CONTRACTS)
        return contractsFragment
    }

    fun getActivitiesFragment(): Fragment? {
        if (activitiesFragment == null) activitiesFragment = createTab(ACTIVITIES)
        return activitiesFragment
    }

    fun getAccountsFragment(): Fragment? {
        if (accountsFragment == null) accountsFragment = createTab(REQUESTS)
        return accountsFragment
    }

    /**
     * Builds a tab's fragment through the fragment factory; a tab whose page is not part of this
     * build stays empty (null).
     */
    private fun createTab(className: String): Fragment? = try {
        supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
    } catch (e: Fragment.InstantiationException) {
        null
    }

    private fun startActivityByName(className: String) {
        try {
            startActivity(Intent(this, Class.forName(className)))
        } catch (e: ClassNotFoundException) {
            UiUtils.showSnackbar(mDataBinding.contentMain.fragmentContainer, getString(R.string.msz_something_wrong), this, R.color.snackBarBlue)
        }
    }

    /** Puts the fragment into the tab container, replacing what was shown. */
    fun showFragment(fragment: Fragment) {
        try {
            supportFragmentManager.beginTransaction()
                .replace(R.id.root_container, fragment)
                .commitAllowingStateLoss()
            invalidateOptionsMenu()
        } catch (e: Exception) {
        }
    }

    /** Shows the first fragment and hides the second, when both are added. */
    fun switchFragment(show: Fragment, hide: Fragment) {
        if (!show.isAdded || !hide.isAdded) return
        supportFragmentManager.beginTransaction().hide(hide).show(show).commitAllowingStateLoss()
    }

    /** Called once the dashboard's data has loaded; the progress view gives way to the content. */
    fun onAppLoaded() {
        dashboardViewModel.loading.value = false
    }

    fun onSetupContractsAdapter() {
        if (contractsAdapter == null) contractsAdapter = dashboardAdapter
    }

    fun showDashboardView() {
        customTitleView = null
        ContractsClickHandler(this, 0).onClick(null)
        supportActionBar?.setTitle(R.string.dashboard)
    }

    fun showContractsView() {
        customTitleView = null
        ContractsTabClickListener(this).onClick(null)
        supportActionBar?.setTitle(R.string.contracts)
    }

    /**
     * Opens the activities tab. type and id come from the dashboard (0) or the contracts tab (1)
     * when they point at one item; -1 and null open the plain list.
     */
    fun showActivitiesView(type: Int, id: String?) {
        customTitleView = null
        if (id != null) {
            getActivitiesFragment()?.arguments = Bundle().apply {
                putInt("type", type)
                putString("id", id)
            }
        }
        ActivitiesTabClickListener(this).onClick(null)
        supportActionBar?.setTitle(R.string.activities)
    }

    fun showTitleView() {
        currentTab = 3
        supportActionBar?.setTitle(R.string.requested_by_me)
        getAccountsFragment()?.let { showFragment(it) }
        spinner?.visibility = android.view.View.GONE
    }

    override fun onBackPressed() {
        if (mDataBinding.drawerLayout.isDrawerOpen(mDataBinding.navigationView)) {
            mDataBinding.drawerLayout.closeDrawers()
        } else if (currentTab != 0) {
            mDataBinding.contentMain.navigationView.selectedItemId = R.id.dashboard2
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val DASHBOARD = "app.setup.SetupFragment"
        const val CONTRACTS = "app.contract.ui.ContractSearchFragment"
        const val ACTIVITIES = "contractfilter.ActivitiesFragment"
        const val REQUESTS = "app.contract.notification.NotificationDetailFragment"
        const val COUNTERPARTIES = "app.counterparties.PlanFragment"
        const val CALENDAR = "app.chart.setup.CalendarFragment"
    }
}
