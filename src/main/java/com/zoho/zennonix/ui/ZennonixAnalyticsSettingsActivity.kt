/*
 * Shows the analytics settings screen and binds its views to a SettingViewModel, which is built by
 * SettingViewModelFactory around SettingActionImpl. onCreate sets the theme, window and insets
 * first, then registers observers so that each LiveData drives one view's visibility or checked
 * state. Toggle listeners that receive this activity are attached last. Views are looked up
 * lazily, so they resolve only after setContentView. The base context is replaced by a
 * ThemedContextWrapper around the given one.
 */
package com.zoho.zennonix.ui

import analytics.db.ThemedContextWrapper
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.feedback.ui.WindowStatusBarHelper
import com.zoho.zennonix.core.ZennonixModule
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsControllerCompat
import formatting.FinishActivityClickListener
import formatting.FirstSettingToggleListener
import formatting.FourthSettingToggleListener
import formatting.SecondSettingToggleListener
import formatting.SettingViewModelFactory
import formatting.SystemBarsInsetsListener
import formatting.ThirdSettingToggleListener

class ZennonixAnalyticsSettingsActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        // The activity's base context becomes the wrapper, so its later context lookups go through
        // it.
        super.attachBaseContext(ThemedContextWrapper(newBase))
    }

    lateinit var viewModel: SettingViewModel
    /**
     * These must not be read before setContentView. The !! throws if the id is missing from the
     * layout.
     */
    private val analyticsCheckBox by lazy { findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.first_setting_check_box)!! }
    private val usageSwitch by lazy { findViewById<SwitchCompat>(R.id.second_setting_toggle)!! }
    private val crashSwitch by lazy { findViewById<SwitchCompat>(R.id.third_setting_toggle)!! }
    private val usageGroup by lazy { findViewById<Group>(R.id.usage_collection_item)!! }
    private val crashGroup by lazy { findViewById<Group>(R.id.crash_tracking_item)!! }
    private val enabledSwitch by lazy { findViewById<SwitchCompat>(R.id.fourth_setting_toggle)!! }
    private val optionsGroup by lazy { findViewById<Group>(R.id.collect_log_items)!! }
    private val settingAction = SettingActionImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that inflated views pick it
        // up.
        setTheme(2132017175)
        // This flag is read back below to choose between light and dark status bar icons.
        ZennonixModule.isEnabled = false
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_settings)

        val factory = SettingViewModelFactory(settingAction)
        val factoryProducer = ViewModelProvider(this, factory)
        // ViewModelProvider keeps one SettingViewModel across configuration changes, so its init
        // reads settings only when the model is first created.
        viewModel = factoryProducer[SettingViewModel::class]

        val toolBar: Toolbar = findViewById(R.id.application_settings)!!
        val closeButton = findViewById<ImageView>(R.id.close_button)!!
        val mainContainer = findViewById<View>(R.id.root)!!
        val window = window

        // WindowInsetsControllerCompat picks the controller for the running API level.
        val insetsController = WindowInsetsControllerCompat(window, mainContainer)
        insetsController.isAppearanceLightStatusBars = ZennonixModule.isEnabled

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This helper is applied only on API 29 and above.
            WindowStatusBarHelper.configure(window)
        }
        val value = TypedValue()
        // If the attribute does not resolve, value.data stays 0 and that becomes the status bar
        // color.
        theme.resolveAttribute(R.attr.customStatusColor, value, true)
        window.statusBarColor = value.data

        val listener = SystemBarsInsetsListener()
        ViewCompat.setOnApplyWindowInsetsListener(mainContainer, listener)

        closeButton.setOnClickListener(FinishActivityClickListener(this))

        setSupportActionBar(toolBar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // crashVisibility drives the usage_collection_item group, and trackingOptionsVisibility
        // drives the crash_tracking_item group.
        viewModel.crashVisibility.observe(this) { visibility -> usageGroup.visibility = visibility }
        viewModel.trackingOptionsVisibility.observe(this) { visibility ->
            crashGroup.visibility = visibility
        }
        viewModel.loggerVisibility.observe(this) { visibility -> optionsGroup.visibility = visibility }

        viewModel.piiAllowed.observe(this) { isChecked ->
            analyticsCheckBox.isChecked = isChecked
        }

        // crashTracking sets second_setting_toggle, and usageTracking sets third_setting_toggle.
        viewModel.crashTracking.observe(this) { isChecked ->
            usageSwitch.isChecked = isChecked
        }

        viewModel.usageTracking.observe(this) { isChecked ->
            crashSwitch.isChecked = isChecked
        }

        viewModel.loggerEnabled.observe(this) { isEnabled -> enabledSwitch.isChecked = isEnabled }

        // Observers first deliver their values when the activity starts, which is after these
        // listeners are attached. So initial values that change a view's checked state also reach
        // these listeners.
        analyticsCheckBox.setOnCheckedChangeListener(FirstSettingToggleListener(this))
        usageSwitch.setOnCheckedChangeListener(SecondSettingToggleListener(this))
        crashSwitch.setOnCheckedChangeListener(ThirdSettingToggleListener(this))
        enabledSwitch.setOnCheckedChangeListener(FourthSettingToggleListener(this))
    }
}
