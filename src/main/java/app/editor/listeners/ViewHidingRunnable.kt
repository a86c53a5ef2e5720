package app.editor.listeners

import android.view.View
import com.google.android.material.card.MaterialCardView

/**
 * Sets the card to GONE when run, so it also frees its layout space.
 */
class ViewHidingRunnable(private val view: MaterialCardView) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
