/*
 * Checks that a signed-in user's search screen starts with a SearchView as its first inner view.
 * Sign-in is awaited with an inline loop, up to 250 rounds of idling the main looper and sleeping
 * 20 ms. The screen is then built with Robolectric.
 */
package contracts

import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contract.contractactivity.activity.SearchActivity
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import support.startSignedIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/** For a signed-in user the search screen opens on its search box, ready for a query. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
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
    fun searchScreenOpensOnItsSearchBox() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        // Stops as soon as the user is logged in. After 250 rounds it goes on regardless, so a
        // failed sign-in surfaces in the assertions instead.
        for (i in 0 until 250) {
            if (app.iamManager.stateFlow.value is AuthState.LoggedIn) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Takes the first child of the content frame; the SearchView is expected as that child's
        // first child.
        val content = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup

        // The screen must not finish itself on start.
        assertFalse(screen.isFinishing)
        assertTrue(content.getChildAt(0) is SearchView)
    }
}
