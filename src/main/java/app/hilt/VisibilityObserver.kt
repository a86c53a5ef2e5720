package app.hilt

import android.view.View

class VisibilityObserver(private val fragment: StorageFragment) : Function1<Boolean?, Unit> {
    override fun invoke(visible: Boolean?) {
        // Null or false hides both labels, and GONE also frees their layout space.
        if (visible == true) {
            fragment.binding.labelFour.visibility = View.VISIBLE
            fragment.binding.labelFive.visibility = View.VISIBLE
        } else {
            fragment.binding.labelFour.visibility = View.GONE
            fragment.binding.labelFive.visibility = View.GONE
        }
    }
}
