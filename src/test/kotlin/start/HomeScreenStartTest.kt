package start

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.signedInEarlier
import support.startFromLauncher

/**
 * The README's start: the stand-in server runs, the local environment points at it and the
 * accounts stand-in holds a signed-in user; the launcher activity opens from a MAIN/LAUNCHER
 * intent, as the home screen opens it, and each screen it hands over to opens in turn. Prints the
 * screen reached and its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenStartTest {

    /** The texts shown on the screen: views that are visible and lie at least partly in the window. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() })
    }

    @Test
    fun startsFromTheHomeScreen() {
        val server = StandInServer.start(0)
        try {
            val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
            signedInEarlier(app, server)
            val screen = startFromLauncher(app)
            val shown = screen.visible().get()
            ShadowLooper.idleMainLooper()
            println("Screen reached: " + shown.javaClass.name)
            println("Visible texts: " + texts(shown.window.decorView))
            assertEquals(MainActivity::class.java, shown.javaClass)
            screen.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }
}
