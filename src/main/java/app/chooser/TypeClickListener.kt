package app.chooser

import android.view.View
import credential.ChooserAction

/**
 * A click listener attached to the Type button.
 *
 * When this button is clicked, the [ChooserAction.FONT] action is selected.
 * This indicates that the user wants to use text to create the signature image.
 */
class TypeClickListener(
    private val fragment: CredentialUpdateChooserFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Picks TYPE. The selection is reported with the current target, and then the sheet is
        // dismissed.
        fragment.selectAction(ChooserAction.FONT)
    }
}
