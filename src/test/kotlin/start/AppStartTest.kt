package start

import androidx.test.core.app.ApplicationProvider
import app.di3.ContractsAppModule
import com.zoho.contracts.ContractsApplication
import eb.ConfigurationSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * The application the manifest names starts: its component injects it before onCreate, and once
 * the environment is set to LOCAL_ACME with the stand-in server's address (as the environment
 * picker does), the graph's URL provider points the app at that server.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun applicationStartsAndPointsAtTheConfiguredServer() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        assertTrue(app.initialized)

        runBlocking { app.iamManager.requestToken(ConfigurationSetup.LOCAL_ACME, server.baseUrl()) }

        val graph = app.generatedComponent() as ContractsAppModule
        assertEquals(server.baseUrl(), graph.apiConfiguration.get().baseUrl)
    }
}
