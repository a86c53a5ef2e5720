package app.contacts

import android.view.View

/**
 * The clicked view is ignored, and each click only calls g() on the renderer.
 */
class DismissClickListener(private val contentRenderer: SheetContentRenderer) : View.OnClickListener {
    override fun onClick(view: View?) {
        contentRenderer.g()
    }
}
