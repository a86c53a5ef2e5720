package formatting

import android.widget.CompoundButton
import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity

/**
 * Listener for a settings toggle that stores the new state and updates the settings
 */
class SecondSettingToggleListener(
    private val settingsActivity: ZennonixAnalyticsSettingsActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val viewModel = settingsActivity.viewModel
        // The new state goes to crashTracking before updateTrackingState is called, so it runs with
        // it already set.
        viewModel.crashTracking.value = isChecked
        viewModel.updateTrackingState()
    }
}
