/*
 * Opens the type selection bottom sheet unless one tagged "type_filter_bottom_sheet" is already
 * attached. It passes display options and the activity's selected type id through a Bundle.
 */
package app.creator.observers

import android.os.Bundle
import app.contacts.TypeSelectionFragment
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.network.gson

class ShowTypeFilterSheet(private val activity: ZSSDKCreatorActivity) : () -> Unit  {
    override fun invoke() {
        val supportFragmentManager = activity.supportFragmentManager
        val selectedTpeId: String = activity.selectedTypeId
        if (supportFragmentManager.findFragmentByTag("type_filter_bottom_sheet") == null) {
            val bottomSheet = TypeSelectionFragment()

            val args = Bundle()
            // Unlike the folder sheet, no default entry is supplied: the JSON form of a null value
            // is stored under default_type.
            args.putString("default_type", gson.toJson(null as Any?))
            args.putBoolean("add_new_type", true)
            args.putBoolean("show_clear_button", false)
            // The position is sent as -1, and the current choice is identified by selectedTpeId.
            args.putInt("extra_selected_position_item", -1)
            args.putString("extra_selected_type_id", selectedTpeId)
            bottomSheet.arguments = args
            bottomSheet.show(supportFragmentManager, "type_filter_bottom_sheet")
        }
    }

}
