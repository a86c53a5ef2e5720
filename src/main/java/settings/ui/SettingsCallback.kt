/*
 * Receives an ActivityResult and discards it, since onActivityResult has an empty body.
 */
package settings.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class SettingsCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
