/*
 * Used as a lambda that stores a trimmed bitmap so the caller can read it afterwards.
 */
package app.jalrotec

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

/** Stores the trimmed bitmap in [bitmapRef]. */
internal class TrimmedBitmapCallback(
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
) : (Bitmap) -> Unit {
    override fun invoke(trimmedBitmap: Bitmap) {
        bitmapRef.element = trimmedBitmap
    }
}
