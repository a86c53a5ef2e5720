/*
 * Ends the configuration screen by returning the chosen setup name and subdomain to the caller as
 * a RESULT_OK Intent.
 */
package setup.callback

import android.app.Activity
import android.content.Intent
import com.zoho.gadgets.android.sdk.iam.core.presentation.ui.ConfigurationSetupActivity
import eb.ConfigurationSetup

internal class SetupResultHandler(
    private val activity: ConfigurationSetupActivity,
) : (ConfigurationSetup, String) -> Unit {
    override fun invoke(setup: ConfigurationSetup, subdomain: String) {
        val result =
            Intent().apply {
                putExtra("configuration_setup", setup.name)
                putExtra("subdomain", subdomain)
            }
        // The result must be set before finish() so that the launching activity receives it.
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
