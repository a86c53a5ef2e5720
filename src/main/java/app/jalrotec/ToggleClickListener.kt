package app.jalrotec

import android.view.View

/** Turns the owner's toggle off. */
internal class ToggleClickListener(private val owner: SignDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Always clears the toggle, whatever its current state.
        owner.setToggled(false)
    }
}
