/*
 * Forwards a tap on a folder row to selectFolder with that row's folder and position; with a null
 * fragment, taps are ignored.
 */
package app.ui

import android.view.View
import app.contacts.FolderSelectionFragment
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

class FolderClickListener(
    private val listener: FolderSelectionFragment?,
    private val folderItem: DomainRequestFolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener?.selectFolder(folderItem, position)
    }
}
