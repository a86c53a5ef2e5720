package app.contacts

import android.view.View

class ConfirmClickListener(private val contentRenderer: SheetContentRenderer) : View.OnClickListener {
    override fun onClick(view: View?) {
        // g() always runs first. confirm is skipped when module is null.
        contentRenderer.g()
        contentRenderer.module?.confirm()
    }
}
