/*
 * Starts an upload by having the owner check write permission first.
 */
package app.signing.ui

import android.view.View

class UploadClickListener(
    private val owner: ActionFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.checkWritePermissionAndStart()
    }
}
