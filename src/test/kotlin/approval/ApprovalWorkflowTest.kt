package approval

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.approval.ApprovalFragment
import auth.session2.AuthState
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contracts.ContractsApplication
import eb.ConfigurationSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * J28: the contract detail's "Approval workflow" menu item shows the contract type's approval
 * hierarchy (ApprovalFragment) over the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class ApprovalWorkflowTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun menuShowsTheWorkflowHierarchy() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        runBlocking { app.iamManager.requestToken(ConfigurationSetup.LOCAL_ACME, server.baseUrl()) }
        app.getSharedPreferences("accounts_client", 0).edit().putString("zuid", "71000001")
            .putString("email", "priya.raman@northwind.example").putString("name", "Priya Raman")
            .putString("access_token", "at-signed-in")
            .putLong("expires_at", System.currentTimeMillis() + 3_600_000).commit()
        val launcher = Screen()
        launcher.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        app.iamManager.launchLoginPage(launcher)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val open = Intent(app, ContractDetailActivity::class.java)
            .putExtra("CONTRACT API NAME", "c-1001").putExtra("AMENDMENT ID", "c-1001-a1")
            .putExtra("CONTRACT NAME", "Globex Cloud Services MSA").putExtra("AMENDMENT STAGE", "approval-pending")
        val screen = Robolectric.buildActivity(ContractDetailActivity::class.java, open).setup().get()
        waitFor { screen.viewModel.contractLive.value != null }

        shadowOf(screen).clickMenuItem(R.id.menuWorkflow)
        waitFor { screen.supportFragmentManager.findFragmentById(R.id.frameLayout) is ApprovalFragment }

        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.frameLayout) is ApprovalFragment)
    }
}
