package formatting

import android.view.View
import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity

/**
 * Click listener that finishes the settings activity
 */
class FinishActivityClickListener(
    private val settingsActivity: ZennonixAnalyticsSettingsActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any click on the view closes the whole settings activity.
        settingsActivity.finish()
    }
}
