/*
 * Gives a span of text a fixed typeface, both when it is measured and when it is drawn, so size
 * and rendering agree. Bold or italic that the paint had but the new typeface lacks is faked with
 * fake bold text or a -0.25 skew.
 */
package app.typeface

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(newType: Typeface) : TypefaceSpan("") {
    private val typeface: Typeface = newType

    object TypefaceStyler {
        // Fakes the bold/italic styles the paint had that the new typeface lacks
        fun applyTypeface(paint: TextPaint, typeface: Typeface) {
            // These are the style bits the old typeface had and the new one lacks; a paint without
            // a typeface gives 0, so nothing is faked.
            val styleToRemove: Int = paint.typeface?.style?.and(typeface.style.inv()) ?: 0
            if (styleToRemove and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (styleToRemove and Typeface.ITALIC != 0) {
                paint.textSkewX = -.25f
            }
            paint.typeface = typeface
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        TypefaceStyler.applyTypeface(paint, typeface)
    }
    override fun updateDrawState(ds: TextPaint) {
        TypefaceStyler.applyTypeface(ds, typeface)
    }
}
