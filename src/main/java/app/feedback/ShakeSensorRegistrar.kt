/*
 * Ties accelerometer listening to activity lifecycle events, so the shake detector receives
 * readings only while an activity is resumed.
 */
package app.feedback

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.Log

import app.callbacks.ActivityCallback
import app.callbacks.ActivityEvent

import com.zoho.zennonix.core.d_2

class ShakeSensorRegistrar(private val shakeFeedbackManager: ShakeFeedbackManager) : ActivityCallback {
    override fun accept(event: ActivityEvent, activity: Activity) {
        when (event) {
            ActivityEvent.RESUMED -> {
                // Registration depends on the preference that enableShakePopup sets to false,
                // while unregistering on pause does not.
                if (FeedbackController.module.settingsPrefs.getBoolean("dontShowShakePopUp", true)) {
                    // Fetched once from the stored context and cached on the shared manager for
                    // later activities.
                    if (shakeFeedbackManager.sensorManager == null) {
                        shakeFeedbackManager.sensorManager =
                            shakeFeedbackManager.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                    }
                    // The same detector instance is registered for every resumed activity, so its
                    // shake count carries across screens.
                    shakeFeedbackManager.sensorManager!!.registerListener(shakeFeedbackManager.shakeDetector,
                        shakeFeedbackManager.sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                    if (d_2.a_2.h()) {
                        Log.d("Zennonix Debug", "ZennonixFeedback - Registered SensorManager.", null)
                    }
                }
            }

            ActivityEvent.PAUSED -> {
                // This is null when nothing has been registered yet, in which case the call is
                // skipped but the log line still prints.
                shakeFeedbackManager.sensorManager?.unregisterListener(shakeFeedbackManager.shakeDetector)
                if (d_2.a_2.h()) {
                    Log.d("Zennonix Debug", "ZennonixFeedback - Unregistered SensorManager.", null)
                }
            }

            else -> {}
        }
    }
}
