/*
 * Forwards each ViewStub inflate callback to a private EmptyInflateListener made with this
 * instance.
 */
package app.dialog2

import android.view.View
import android.view.ViewStub

class InflateDelegate : ViewStub.OnInflateListener {
    private val delegate: ViewStub.OnInflateListener = EmptyInflateListener()

    override fun onInflate(stub: ViewStub?, binding: View?) {
        delegate.onInflate(stub, binding)
    }
}
