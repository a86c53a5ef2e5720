/*
 * Opens the folder selection bottom sheet on the creator screen. It is configured through Bundle
 * arguments that include a JSON-encoded "None" default folder and the activity's current folder
 * id.
 */
package app.creator.observers

import android.os.Bundle
import app.contacts.FolderSelectionFragment
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.gson

class ShowFolderFilterSheet(private val activity: ZSSDKCreatorActivity) :  () -> Unit {
    override fun invoke() {
        val supportFragmentManager = activity.supportFragmentManager
        val allFolder = DomainRequestFolder( "None","none")
        val selectedFolderId: String = activity.selectedFolderId
        // Checking the tag first keeps repeated taps from stacking a second copy of the sheet
        // while one is already attached.
        if (supportFragmentManager.findFragmentByTag("folder_filter_bottom_sheet") == null) {
            val bottomSheet = FolderSelectionFragment()

            val args = Bundle()
            args.putString("default_folder", gson.toJson(allFolder))
            args.putBoolean("show_new_add_folder", true)
            args.putBoolean("show_clear_button", false)
            // The position is sent as -1, while the id carries the activity's selected folder.
            args.putInt("extra_selected_position_item", -1)
            args.putString("extra_selected_folder_id", selectedFolderId)
            bottomSheet.arguments = args

            bottomSheet.show(supportFragmentManager, "folder_filter_bottom_sheet")
        }
    }
}
