package obligation

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import androidx.lifecycle.lifecycleScope
import com.zoho.contract.contractactivity.activity.ActivitiesObligationDetailScreen
import com.zoho.contract.contractactivity.activity.ObligationLoadEffect
import com.zoho.contracts.ContractsApplication
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import support.startSignedIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * The obligation detail screen loads a pending obligation and a status change of its
 * instance reaches the contracts server.
 */
@RunWith(RobolectricTestRunner::class)
class ObligationStatusTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Polls up to 750 times, idling the main looper and sleeping 20 ms, about 15 s. It returns
     * without failing on timeout and leaves the verdict to the assertions that follow.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 750) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Walks the store from contract to obligation to instance by api name and id. Each first
     * throws if no entry matches.
     */
    private fun instanceStatus(contract: String, obligation: String, instance: String): Int =
        server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == contract }
            .getAsJsonArray("obligations").map { it.asJsonObject }.first { it.get("apiName").asString == obligation }
            .getAsJsonArray("instances").map { it.asJsonObject }.first { it.get("id").asString == instance }
            .get("status").asInt

    @Test
    fun statusChangeReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        // The screen reads these extras to choose which obligation, of which contract, to load,
        // and the flag marks it as opened from the pending list.
        val open = Intent(app, ActivitiesObligationDetailScreen::class.java)
            .putExtra("OBLIGATIONAPINAME", "ob-1").putExtra("CONTRACTAPINAME", "c-1002")
            .putExtra("ISPENDINGPAGEKEY", true)
        val screen = Robolectric.buildActivity(ActivitiesObligationDetailScreen::class.java, open).create().get()
        val viewModel = screen.viewModel
        // The screen's first composition starts this load.
        screen.lifecycleScope.launch { ObligationLoadEffect(screen) }
        // Both the obligation and the contract's metadata must arrive before the item is read.
        waitFor { viewModel.activityItem.value != null && viewModel.contractMeta.value != null }
        val item = viewModel.activityItem.value
        // When the load gave nothing, the message shows which error flag the view model raised.
        assertNotNull("network error ${viewModel.isNetworkErrorVisible.value}, server error ${viewModel.isServerErrorVisible.value}", item)
        item!!
        assertEquals("ob-1", item.apiName)
        // The first instance is the one whose status changes. The !! operators fail the test if
        // the obligation has no instances or the instance has no id.
        val instance = item.instances!!.first().id!!

        // The update goes to the server asynchronously, so the next line polls the stored status
        // until it becomes 11.
        viewModel.updateActivityStatus(item, 11)
        waitFor { instanceStatus("c-1002", "ob-1", instance) == 11 }

        assertEquals(11, instanceStatus("c-1002", "ob-1", instance))
    }
}
