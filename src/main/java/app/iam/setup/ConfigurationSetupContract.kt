/*
 * Launches ConfigurationSetupActivity with the current subdomain, each setup's subdomain and the
 * current setup name as string extras. It then turns the returned intent into a
 * ConfigurationResult. parseResult ignores resultCode and gives Success only when both the
 * subdomain and a valid setup name come back; in every other case it gives Failure.
 */
package app.iam.setup

import android.content.Context
import android.content.Intent
import app.screen.spec.ConfigurationResult
import app.screen.spec.SdkConfiguration
import com.zoho.gadgets.android.sdk.iam.core.presentation.ui.ConfigurationSetupActivity
import eb.ConfigurationSetup
import androidx.activity.result.contract.ActivityResultContract

class ConfigurationSetupContract : ActivityResultContract<SdkConfiguration, ConfigurationResult>() {

    override fun createIntent(context: Context, input: SdkConfiguration):Intent{
        return Intent(context, ConfigurationSetupActivity::class.java).apply {
            putExtra("subdomain",input.currentSubdomain)

            // All four setups' subdomains are sent under separate keys, so the activity receives
            // every configuration, not just the current one.
            putExtra("idc_subdomain", input.configurationFor(ConfigurationSetup.IDC).subdomain)
            putExtra("lz_subdomain", input.configurationFor(ConfigurationSetup.LOCAL_ACME).subdomain)
            putExtra("pz_subdomain", input.configurationFor(ConfigurationSetup.PRE).subdomain)
            putExtra("csez_subdomain", input.configurationFor(ConfigurationSetup.CSEZ).subdomain)

            // Sent as the enum name so parseResult can rebuild it with ConfigurationSetup.valueOf.
            putExtra("configuration_setup", input.currentSetup.name)


        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ConfigurationResult {
        val subDomain = intent?.getStringExtra("subdomain")
        // runCatching turns a null intent, a missing extra (the !! throws) or an unknown name
        // (valueOf throws) into null, which leads to Failure.
        val configurationSetup = runCatching {
            ConfigurationSetup.valueOf(intent?.getStringExtra("configuration_setup")!!)
        }.getOrNull()

        return if(subDomain != null && configurationSetup != null){
            ConfigurationResult.Success(
                configurationSetup,
                subDomain
            )
        }else{
            ConfigurationResult.Failure
        }
    }

}
