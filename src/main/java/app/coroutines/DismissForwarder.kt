/*
 * Calls the holder's onDismiss, if set, ignoring the gesture position.
 */
package app.coroutines

import app.geometry.Position

class DismissForwarder(val holder: ScreenCallbackHolder) : (Position) -> Unit {
    override fun invoke(offset: Position) {
        holder.onDismiss?.invoke()
    }
}
