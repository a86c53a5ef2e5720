package formatting

import android.widget.CompoundButton
import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity

/**
 * Listener for a settings toggle that passes the new state to the view model
 */
class FourthSettingToggleListener(
    private val settingsActivity: ZennonixAnalyticsSettingsActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Passes the state only to the setting action; unlike the other toggles, no
        // updateTrackingState call follows.
        settingsActivity.viewModel.settingAction.setUsageTrackingEnabled(isChecked)
    }
}
