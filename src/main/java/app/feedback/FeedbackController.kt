/*
 * Holds the feedback settings and the shared mutable state that the shake detector, dialog
 * listeners and submit code read and write. Screens are opened with string extras taken from the
 * module's current activity and orientation. Screenshots are rendered from the window's root view
 * into one cache file, which later listeners pass on.
 */
package app.feedback

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.util.Log

import androidx.core.content.edit

import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity

import java.io.File

object FeedbackController {
    internal val module = ZennonixFeedbackModuleImpl
    /**
     * ShakeDetector compares this with acceleration divided by standard gravity, so 1.5 means
     * about one and a half g; a device at rest reads about 1.
     */
    val shakeThreshold: Float = 1.5f
    val shakeCount: Int = 3
    /**
     * Stays -1 until FeedbackSubmitCoroutine stores the repository's row id.
     */
    var rowId: Int = -1
    val rowIdKey: String = "feedbackRowId"
    val showFloatingButton: Boolean = true
    var enableShake: Boolean = true
    val enableScreenshot: Boolean = true
    /**
     * ShakeDetector sets this true after showing its dialog, and while it is true no new shake
     * dialog opens.
     */
    var isDialogShowing: Boolean = false
    val iconResId = R.drawable.bug_icon
    val fallbackProvider: () -> String? = { null }


    fun openFeedbackActivity(activity: Activity, source: String) {
        val intent = Intent(activity, IZAFeedbackActivity::class.java).apply {
            putExtra("previousScreenName", module.currentActivity?.localClassName ?: "")
            putExtra("orientation", module.createFeedbackInfo().orientation.value.toString())
            putExtra("source", source)
            putExtra("type", "1")
        }
        activity.startActivity(intent)
        module.currentActivity
    }

    fun enableShakePopup() {
        // Stores false under the key that ShakeDetector and ShakeSensorRegistrar require to be
        // true (default true) before they act.
        module.settingsPrefs.edit { putBoolean("dontShowShakePopUp", false) }

        val message = "ZennonixFeedback - Updated isShakeForFeedbackEnabled: " + module.settingsPrefs.getBoolean(
            "dontShowShakePopUp",
            true
        )
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", message, null)
        }
    }

    fun captureScreenshot(activity: Activity): File? {
        return runCatching {

            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val bitmap = Bitmap.createBitmap(
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
                Bitmap.Config.ARGB_8888,
            )

            val canvas = Canvas(bitmap)
            val rootView = activity.window.decorView.rootView
            rootView.draw(canvas)

            // The name is fixed, so each capture overwrites the previous file.
            val file = File(module.appContext.cacheDir, "ZohoZennonixReportBug.png")
            file.outputStream().use { fileOutputStream ->

                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)

                fileOutputStream.flush()
            }

            file
        }.onFailure {
            val errorMessage = "ZennonixFeedback: \n" + it.stackTraceToString()
            if (d_2.a_2.h()) {
                Log.e("Zennonix Debug", errorMessage, null)
            }
        }.getOrNull()
    }
}
