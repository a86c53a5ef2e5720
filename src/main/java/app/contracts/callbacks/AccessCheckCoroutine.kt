/*
 * Watches a shared boolean status flow and, each time it emits false, opens the access-denied
 * screen and closes the main screen. run suspends for as long as the flow keeps emitting.
 */
package app.contracts.callbacks

import android.content.Intent
import auth.session2.AuthState
import com.zoho.contracts.activity.AccessDeniedErrorActivity
import com.zoho.contracts.activity.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class AccessCheckCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        AuthState.status.collect(AccessDeniedCollector(activity))
    }

    private class AccessDeniedCollector(private val activity: MainActivity) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (!value) {
                activity.startActivity(
                    Intent(activity, AccessDeniedErrorActivity::class.java)
                )
                // Finishing after starting the new activity means Back does not return to the main
                // screen.
                activity.finish()
            }
        }
    }
}
