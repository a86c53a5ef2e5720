/*
 * Turns accelerometer readings into a shake gesture and offers a feedback dialog over the current
 * activity. Readings are normalized to g, and jolts above the controller's threshold are counted
 * under timing rules. Reaching the required count captures a screenshot and builds the dialog.
 * Both fields reset whenever the gesture completes or stalls.
 */
package app.feedback

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import com.zoho.zennonix.feedback.ui.IZAFeedbackDiagnosticsActivity
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity

import analytics.db.ThemedContextWrapper

import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    /**
     * Time of the last counted jolt in wall-clock milliseconds; the starting value of 0 makes the
     * first jolt always count.
     */
    private var lastShakeTime: Long = 0
    private var shakeCount = 0

    override fun onSensorChanged(event: SensorEvent?) {
        event?.values?.let { (x, y, z) ->
            val nX = x / SensorManager.GRAVITY_EARTH
            val nY = y / SensorManager.GRAVITY_EARTH
            val nZ = z / SensorManager.GRAVITY_EARTH

            // Magnitude in g: a device at rest reads about 1, so only sharp motion exceeds the 1.5
            // threshold.
            val gForce = sqrt(nX * nX + nY * nY + nZ * nZ)

            if (gForce > FeedbackController.shakeThreshold) {
                val currentTime = System.currentTimeMillis()
                // Readings within 500 ms of the last counted jolt belong to the same jolt and are
                // ignored.
                if (lastShakeTime + 500 > currentTime) {
                    return
                }
                // A gap over 2000 ms restarts the gesture. For example, with a count of 3, jolts
                // at 0, 700 and 1400 ms trigger; at 0, 700 and 3000 ms, the third becomes the new
                // first.
                if (lastShakeTime + 2000 < currentTime) {
                    shakeCount = 0
                }

                lastShakeTime = currentTime
                shakeCount++

                if (shakeCount >= FeedbackController.shakeCount) {
                    shakeCount = 0
                    // The count was already reset, so when the popup is disabled the gesture is
                    // used up without any dialog.
                    if (FeedbackController.module.settingsPrefs.getBoolean("dontShowShakePopUp", true)) {
                        val activity = FeedbackController.module.currentActivity
                        // Skips the feedback screens themselves, and any time a shake dialog is
                        // already open.
                        if (activity != null && activity !is IZAFeedbackActivity && activity !is IZAFeedbackDiagnosticsActivity && activity !is IZAImageAnnotationActivity && !FeedbackController.isDialogShowing) {
                            runCatching {
                                // This return exits onSensorChanged, since runCatching and let are
                                // inline; a failed capture shows no dialog.
                                val file = FeedbackController.captureScreenshot(activity) ?: return

                                val ctw = ThemedContextWrapper(activity)

                                AlertDialog.Builder(activity, d_2.p)
                                    .setTitle(ctw.resources.getString(R.string.zennonix_feedback_shake_popup_title))
                                    .setPositiveButton(
                                        ctw.resources.getString(R.string.zennonix_feedback_yes),
                                        FeedbackDialogClickListener(activity)
                                    )
                                    .setNeutralButton(
                                        ctw.resources.getString(R.string.zennonix_feedback_dont_ask),
                                        NeutralClickListener()
                                    )
                                    .apply {
                                        // The bug-report screenshot option is hidden on secure windows.
                                        if (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != WindowManager.LayoutParams.FLAG_SECURE) {
                                            // The screenshot was taken before this check, so on a
                                            // secure window the file is still written but no
                                            // button uses it.
                                            setNegativeButton(
                                                ctw.resources.getString(R.string.zennonix_feedback_report_bug),
                                                ReportBugClickListener(
                                                    activity,
                                                    file
                                                )
                                            )
                                        }
                                    }
                                    .create()
                                    .apply {
                                        setOnDismissListener(DialogDismissListener())
                                        setOnCancelListener(DialogCancelListener())
                                    }
                                    .show()

                                // Set only after show returns; if building or showing throws,
                                // onFailure logs and the flag stays false.
                                FeedbackController.isDialogShowing = true

                            }.onFailure {
                                val errorMessage = "ZennonixFeedback: \n" + it.stackTraceToString()
                                if (d_2.a_2.h()) {
                                    Log.e("Zennonix Debug", errorMessage, null)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

}
