/*
 * Shared holder for the context, the detector and a lazily created SensorManager.
 */
package app.feedback

import android.content.Context
import android.hardware.SensorManager

class ShakeFeedbackManager(val context: Context, val shakeDetector: ShakeDetector) {
    var sensorManager: SensorManager? = null

}
