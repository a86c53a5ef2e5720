package signin

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.ContractsAppModule
import app.di3.ProvidersModule
import app.di3.ServiceComponentImpl
import app.iam.setup.ConfigurationSetupContract
import app.screen.spec.ConfigurationResult
import com.zoho.contracts.ContractsApplication
import com.zoho.gadgets.android.sdk.iam.core.presentation.ui.ConfigurationSetupActivity
import eb.ConfigurationSetup
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The login screen opens the environment picker with the current set-up; the user picks the
 * local environment, types a subdomain and applies it, and the login view model hands the result
 * to the session, which then names that environment and subdomain.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentPickerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun pickedEnvironmentBecomesTheSessionsSetup() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        val contract = ConfigurationSetupContract()
        val scenario = ActivityScenario.launchActivityForResult<ConfigurationSetupActivity>(
            contract.createIntent(app, app.iamManager.currentUser!!)
        )

        compose.onNodeWithText(ConfigurationSetup.IDC.name).performClick()
        compose.onNodeWithText(ConfigurationSetup.LOCAL_ACME.name).performClick()
        compose.onNodeWithText("Subdomain").performTextReplacement("northwind")
        compose.onNodeWithText("https://northwind.local-service.example").assertExists()
        compose.onNodeWithText("Apply Configuration").performClick()

        val picked = contract.parseResult(scenario.result.resultCode, scenario.result.resultData)
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // The login screen's launcher hands the result to its view model, which the view-model
        // component (what ActivityDeps.build returns) makes from the app's graph.
        val graph = app.generatedComponent() as ContractsAppModule
        ProvidersModule(graph, ServiceComponentImpl(graph)).loginViewModel.get().switchConfiguration(picked)
        for (i in 0 until 100) {
            if (app.iamManager.currentUser!!.currentSetup == ConfigurationSetup.LOCAL_ACME) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(ConfigurationResult.Success(ConfigurationSetup.LOCAL_ACME, "northwind"), picked)
        assertEquals(ConfigurationSetup.LOCAL_ACME, app.iamManager.currentUser!!.currentSetup)
        assertEquals("northwind", app.iamManager.currentUser!!.currentSubdomain)
        scenario.close()
    }
}
