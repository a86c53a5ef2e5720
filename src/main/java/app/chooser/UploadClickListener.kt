package app.chooser

import android.view.View
import credential.ChooserAction

/**
 * A click listener attached to the Upload button.
 *
 * When this button is clicked, the [ChooserAction.GALLERY] action is selected.
 * This indicates that the user wants to upload an existing photograph of their credential to the
 * signature.
 */
class UploadClickListener(
    private val fragment: CredentialUpdateChooserFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Picks UPLOAD. This item stays hidden for stamps and images when upload is not allowed.
        fragment.selectAction(ChooserAction.GALLERY)
    }
}
