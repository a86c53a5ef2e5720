/*
 * Base activity that guards screens with app lock. On create it marks the window secure when lock
 * is enabled, and on each resume it opens the lock screen if the app is not yet unlocked. After
 * any activity result it refreshes the auth session in a coroutine, and only when a session comes
 * back does it make an update call whose exceptions are swallowed. appLockModule and iamManager
 * must be assigned before onCreate and onResume run.
 */
package app.applock2

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.applock.AppLockAuthenticator
import applock.AppLockState
import auth.session2.AuthSessionController
import com.zoho.applock.ui.activity.AppLockActivity
import kotlinx.coroutines.launch

abstract class AppLockGuardActivity : app.applock2.InjectableBaseActivity() {


    lateinit var appLockModule: AppLockAuthenticator

    lateinit var iamManager: AuthSessionController

    @JvmField
    var urlProvider: app.api.UrlProvider? = null

    /**
     * The update call is skipped when refreshSession returns null.
     */
    suspend fun checkAndShowUpdate(
        bAppUpdateType: Int,
        bRequestCode: Int
    ) {
        val session = iamManager.refreshSession()
        if (session != null) {
            try {
                com.zoho.zennonix.appupdates.c_2.d(
                    bAppUpdateType,
                    bRequestCode
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed;
        // requestCode and resultCode are passed through as the two arguments.
        lifecycleScope.launch {
            checkAndShowUpdate(requestCode, resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep the window out of screenshots while app lock is on
        if (appLockModule.appLockModule.isAppLockEnabled()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val module = appLockModule
        // Show the lock screen when app lock is on and the app is not unlocked yet
        if (module.appLockModule.isAppLockEnabled()) {
            // The outer check already ensures lock is enabled, so startLock ends true only when
            // AppLockState.isUnlocked is false.
            var startLock = false

            if (!module.appLockModule.isAppLockEnabled()) {
                startLock = true
            } else if (!AppLockState.isUnlocked) {
                startLock = true
            }
            if (startLock) {
                // A new lock activity is started on every resume that passes the check.
                val intent = Intent(this, AppLockActivity::class.java)
                intent.putExtra("calledFromBase", true)
                startActivity(intent)
            }
        }
    }
}
