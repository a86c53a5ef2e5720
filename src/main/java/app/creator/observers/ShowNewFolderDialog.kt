/*
 * Builds a text-input dialog through the activity's session for naming a new folder, and shows it
 * only when no dialog with the shared tag is attached.
 */
package app.creator.observers

import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

class ShowNewFolderDialog(private val activity: ZSSDKCreatorActivity) : () -> Unit {
    override fun invoke() {
        val session = activity.session
        val title = activity.getString(app.senzippy.R.string.zs_commercial_bottom_sheet_add_folder)
        val message = activity.getString(app.senzippy.R.string.zs_creator_doc_name_hint)
        val create = activity.getString(app.senzippy.R.string.zs_creator_mark_as_signed_btn_text)
        // Request code 45 tells this dialog apart from ShowNewTypeDialog, which uses 46.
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
            requestCode = 45
        )

        // The folder and type dialogs share the "editTextAlertDialog" tag, so while either one is
        // showing, neither can open again. The dialog is still built on each call even when it is
        // not shown.
        if (activity.supportFragmentManager.findFragmentByTag("editTextAlertDialog") == null) {
            inputDialog.show(activity.supportFragmentManager, "editTextAlertDialog")
        }
    }
}
