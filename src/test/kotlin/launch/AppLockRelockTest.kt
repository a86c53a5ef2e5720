package launch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import applock.AppLockState
import com.zoho.contracts.ContractsApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The application registers its lock observer on the process lifecycle; when the app goes
 * to the background an unlocked app locks again, so the next guarded screen asks for the lock.
 */
@RunWith(RobolectricTestRunner::class)
class AppLockRelockTest {

    @Test
    fun goingToTheBackgroundLocksTheAppAgain() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        assertTrue(app.initialized)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        AppLockState.isUnlocked = true

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        assertFalse(AppLockState.isUnlocked)
    }
}
