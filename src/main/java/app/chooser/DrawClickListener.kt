package app.chooser

import android.view.View
import credential.ChooserAction

/**
 * A click listener attached to the Draw button.
 *
 * When this button is clicked, the [ChooserAction.DRAW] action is selected.
 */
class DrawClickListener(
    private val fragment: CredentialUpdateChooserFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Picks DRAW. selectAction then dismisses the chooser, so one click closes the sheet.
        fragment.selectAction(ChooserAction.DRAW)
    }
}
