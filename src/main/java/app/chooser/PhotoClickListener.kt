package app.chooser

import android.view.View
import credential.ChooserAction

/**
 * A click listener attached to the Photo button.
 *
 * When this button is clicked, the [ChooserAction.CAMERA] action is selected.
 * This indicates that the user wants to take a photograph of their credential using the device
 * camera.
 */
class PhotoClickListener(
    private val fragment: CredentialUpdateChooserFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Picks PHOTO. This item stays hidden for stamps and images when capture is not allowed.
        fragment.selectAction(ChooserAction.CAMERA)
    }
}
