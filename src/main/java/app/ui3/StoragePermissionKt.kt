/*
 * Reports whether both read and write external storage permissions are currently granted. It never
 * requests them.
 */
package app.ui3

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun hasStoragePermission(activity: Activity): Boolean {
    return try {
        // Returns true only when both checks pass.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The rationale branch and the final branch both return false, so a missing permission
            // gives false either way.
            true
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ||
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            false
        } else {
            false
        }
    } catch (e: Exception) {
        // Any exception during the checks is reported as not granted.
        false
    }
}
