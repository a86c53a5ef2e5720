package approval

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.databinding.DataBindingUtil
import app.approval.ApprovalFragment
import app.databinding.SearchBinding
import auth.session2.AuthState
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import support.startSignedIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * The contract detail's "Approval workflow" menu item shows the contract type's approval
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
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val open = Intent(app, ContractDetailActivity::class.java)
            .putExtra("CONTRACT API NAME", "c-1001").putExtra("AMENDMENT ID", "c-1001-a1")
            .putExtra("CONTRACT NAME", "Globex Cloud Services MSA").putExtra("AMENDMENT STAGE", "approval-pending")
        val screen = Robolectric.buildActivity(ContractDetailActivity::class.java, open).setup().get()
        // The menu is tapped only after the contract has loaded, which is when the activity has it
        // to build the workflow from.
        waitFor { screen.viewModel.contractLive.value != null }

        shadowOf(screen).clickMenuItem(R.id.menuWorkflow)
        // The fragment is swapped in asynchronously, so the wait comes before the assertion.
        waitFor { screen.supportFragmentManager.findFragmentById(R.id.frameLayout) is ApprovalFragment }

        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.frameLayout) is ApprovalFragment)
    }

    /** Turning the device while the hierarchy is shown brings it back with the same workflow. */
    @Test
    fun hierarchyComesBackAfterARotation() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val open = Intent(app, ContractDetailActivity::class.java)
            .putExtra("CONTRACT API NAME", "c-1001").putExtra("AMENDMENT ID", "c-1001-a1")
            .putExtra("CONTRACT NAME", "Globex Cloud Services MSA").putExtra("AMENDMENT STAGE", "approval-pending")
        // The controller is kept rather than the activity, because recreate replaces the activity.
        val controller = Robolectric.buildActivity(ContractDetailActivity::class.java, open).setup()
        waitFor { controller.get().viewModel.contractLive.value != null }
        shadowOf(controller.get()).clickMenuItem(R.id.menuWorkflow)
        val query = { (controller.get().supportFragmentManager.findFragmentById(R.id.frameLayout) as? ApprovalFragment)
            ?.view?.let { DataBindingUtil.getBinding<SearchBinding>(it)!!.query } }
        // Waits until the fragment's view and its SearchBinding query exist. Before that, the
        // lambda gives null.
        waitFor { query() != null }
        // The query from before the rotation, kept for comparison with the restored one.
        val shown = query()

        // recreate rebuilds the activity from its saved state, as a configuration change does. One
        // looper idle lets the fragment come back into frameLayout.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        // Compares the queries before and after the rotation with equals; the test relies on the
        // restored fragment giving back the same value.
        assertEquals(shown, query())
    }
}
