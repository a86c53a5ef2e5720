/*
 * Forwards a bound view and its Long id to an optional callback, and does nothing when either the
 * callback or the id is null.
 */
package app.contract.binding

import app.image.ImageIdCallback
import com.cynovia.view.widgets.ShellImageView

public object ItemIdBindings
{
    @JvmStatic
    public fun invokeWithLongId(view: ShellImageView, id: Long?, imageIdCallback: ImageIdCallback?)
    {
        if (imageIdCallback == null)
        {
            return
        }
        if (id != null)
        {
            imageIdCallback.accept(view, id)
        }
    }
}
