package formatting

import android.widget.CompoundButton
import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity

/**
 * Listener for a settings toggle that stores the new state and updates the settings
 */
class ThirdSettingToggleListener(
    private val settingsActivity: ZennonixAnalyticsSettingsActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val viewModel = settingsActivity.U()
        // The new state goes to d before h is called, so h runs with it already set.
        viewModel.d.k(isChecked)
        viewModel.h()
    }
}
