/*
 * Builds a text-input dialog through the activity's session for naming a new type, and shows it
 * only when no dialog with the shared tag is attached.
 */
package app.creator.observers

import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

class ShowNewTypeDialog(private val activity: ZSSDKCreatorActivity) : () -> Unit {
    override fun invoke() {
        val session = activity.session
        val title = activity.getString(app.senzippy.R.string.zs_commercial_bottom_sheet_add_type)
        val message = activity.getString(app.senzippy.R.string.zs_creator_type_name_hint)
        val create = activity.getString(app.senzippy.R.string.zs_creator_mark_as_signed_btn_text)
        // Request code 46 tells this dialog apart from ShowNewFolderDialog, which uses 45.
        val inputDialog = session.createInputDialog(
            title,
            message,
            "",
            false,
            create,
            null,
            true,
            false,
            100,
            requestCode = 46
        )

        // The tag is shared with the folder dialog, so either one that is showing blocks both. The
        // dialog object is created even when this check prevents it from showing.
        if (activity.supportFragmentManager.findFragmentByTag("editTextAlertDialog") == null) {
            inputDialog.show(activity.supportFragmentManager, "editTextAlertDialog")
        }
    }
}
