package app.jalrotec

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

/** Stores the received bitmap in [bitmapRef]. */
internal class BitmapCallback(
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // Overwrites any earlier bitmap; the caller reads the result from the ref.
        bitmapRef.element = bitmap
    }
}
