/*
 * Dialog button handler: it cancels the dialog, then launches the runtime request for its one
 * permission, whichever button was pressed.
 */
package app.ui.listeners

import android.content.DialogInterface
import androidx.activity.result.ActivityResultLauncher

internal class PermissionRequestClickListener(
    private val requestPermissionLauncher: ActivityResultLauncher<String>,
    private val permission: String,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
        requestPermissionLauncher.launch(permission)
    }
}
