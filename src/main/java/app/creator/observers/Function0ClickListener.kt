/*
 * Adapts a no-argument function to a click listener that ignores the clicked view.
 */
package app.creator.observers

import android.view.View
import kotlin.jvm.functions.Function0

class Function0ClickListener(private val listener: Function0<Unit>): View.OnClickListener {
    override fun onClick(view: View) {
        listener.invoke()
    }
}
