package app.iam.setup

import android.content.Context
import android.content.Intent
import app.screen.spec.ConfigurationResult
import app.screen.spec.SdkConfiguration
import com.zoho.gadgets.android.sdk.iam.core.presentation.ui.ConfigurationSetupActivity
import environment.Account2
import result.ResultContract

class ConfigurationSetupContract : ResultContract<SdkConfiguration, ConfigurationResult>() {

    override fun createIntent(context: Context, input: SdkConfiguration):Intent{
        return Intent(context, ConfigurationSetupActivity::class.java).apply {
            putExtra("subdomain",input.currentSubdomain)

            putExtra("idc_subdomain", input.configurationFor(Account2.IDC).subdomain)
            putExtra("lz_subdomain", input.configurationFor(Account2.LOCALZOHO).subdomain)
            putExtra("pz_subdomain", input.configurationFor(Account2.PREZOHO).subdomain)
            putExtra("csez_subdomain", input.configurationFor(Account2.CSEZ).subdomain)

            // Sent as the enum name so parseResult can rebuild it with Account2.valueOf.
            putExtra("configuration_setup", input.currentSetup.name)


        }
    }

    override fun parseResult(intent: Intent?, resultCode: Int): ConfigurationResult {
        val subDomain = intent?.getStringExtra("subdomain")
        // A missing extra (the !! throws) and an unknown name both become null here.
        val configurationSetup = runCatching {
            Account2.valueOf(intent?.getStringExtra("configuration_setup")!!)
        }.getOrNull()

        // Success needs both extras; the outcome depends only on the intent, never on resultCode.
        return if(subDomain != null && configurationSetup != null){
            ConfigurationResult.Success2(
                configurationSetup,
                subDomain
            )
        }else{
            ConfigurationResult.Failure2
        }
    }

}
