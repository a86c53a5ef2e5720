package support

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import app.di3.ContractsAppModule
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.contracts.activity.MainActivity
import com.zoho.settings.supportpage.ui.SupportScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * J39: "Support" in the main screen's drawer opens the contact page; the support address leads to
 * the type pages, and an option of the problem page sends the mail to support with that type.
 */
@RunWith(RobolectricTestRunner::class)
class SupportContactTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StandInServer
    private var mainController: ActivityController<MainActivity>? = null

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        // The main screen's late dashboard load must not reach it after the server stops.
        mainController?.destroy()
        server.stop()
    }

    @Test
    fun sendsTheMailWithTheChosenType() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        for (i in 0 until 500) {
            if (app.iamManager.stateFlow.value is AuthState.LoggedIn) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))

        val main = Robolectric.buildActivity(MainActivity::class.java).create().also { mainController = it }.get()
        main.mDataBinding.rootLayout.findViewById<View>(R.id.nav_support)!!.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SupportScreen::class.java.name, opened.component?.className)

        val support = Robolectric.buildActivity(SupportScreen::class.java, opened).setup().get()
        compose.onNodeWithText("support@app.example").performClick()
        compose.onNodeWithText("Problem").performClick()
        compose.onNodeWithText("The app crashes").performClick()

        val chooser = shadowOf(support).nextStartedActivity
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@app.example", mail.dataString)
        assertEquals("PROBLEMSCREEN", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
