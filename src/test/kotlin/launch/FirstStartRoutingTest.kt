package launch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * First start: the launcher asks the session for its login page (as LaunchPageActivity does
 * on create); with no account signed in yet the session settles on NeedsOnboarding, the state the
 * launcher's route collector sends to onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class FirstStartRoutingTest {

    private class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun firstStartNeedsOnboarding() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        val screen = Screen()
        screen.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        app.iamManager.launchLoginPage(screen)

        val deadline = System.currentTimeMillis() + 10_000
        while (app.iamManager.stateFlow.value !is AuthState.NeedsOnboarding && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(app.iamManager.stateFlow.value.toString(), app.iamManager.stateFlow.value is AuthState.NeedsOnboarding)
    }
}
