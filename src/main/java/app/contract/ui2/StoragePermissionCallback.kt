/*
 * Checks and downloads again only on API 30 or higher when all-files access has been granted;
 * otherwise the result is ignored.
 */
package app.contract.ui2

import android.os.Build
import android.os.Environment

class StoragePermissionCallback(
    private val host: AmendmentRevisionFragment,
) : h.b_2<h.a_2> {
    override fun a(activityResult: h.a_2) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30 && Environment.isExternalStorageManager()) {
            host.checkStoragePermissionAndDownload()
        }
    }
}
