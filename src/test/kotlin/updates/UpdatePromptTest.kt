package updates

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.startSignedIn

/**
 * J41: the update server offers a newer version; the create-or-join screen shows the update
 * prompt when it opens, and after "Remind me later" it opens again without the prompt (the
 * offer's reminder days have not passed).
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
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
    fun offeredUpdateShowsAndRemindLaterKeepsItAway() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        server.data().addProperty("currentUser", "71000005")
        startSignedIn(app, server, "71000005", "sam.carter@example.org", "Sam Carter")
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        // The app was installed from the store (the update module reads its installer).
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val first = Robolectric.buildActivity(CreateOrJoinOrganizationActivityRevamp::class.java).setup()
        waitFor { first.get().supportFragmentManager.findFragmentByTag("appupdatealert") != null }
        val prompt = first.get().supportFragmentManager.findFragmentByTag("appupdatealert") as DialogFragment
        val view = prompt.dialog!!.window!!.decorView
        assertEquals("What's new", view.findViewById<android.widget.TextView>(com.zoho.zennonix.appupdates.R.id.title)!!.text)
        view.findViewById<View>(com.zoho.zennonix.appupdates.R.id.remindLater)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(first.get().supportFragmentManager.findFragmentByTag("appupdatealert"))
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(CreateOrJoinOrganizationActivityRevamp::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertNull(again.get().supportFragmentManager.findFragmentByTag("appupdatealert"))
    }
}
