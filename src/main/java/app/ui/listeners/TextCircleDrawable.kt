/*
 * A Drawable that paints a filled circle centred in its bounds, with one string drawn over its
 * centre. It ignores alpha and colour filter requests and reports unknown opacity.
 */
package app.ui.listeners

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import kotlin.math.max
import kotlin.math.roundToLong

internal class TextCircleDrawable(
    private val textPaint: TextPaint,
    private val text: String,
    private val circlePaint: Paint,
) : Drawable() {

    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    override fun draw(canvas: Canvas) {
        val cX = (bounds.width() * 0.5f).roundToLong()
        val cY = (bounds.height() * 0.5f).roundToLong()
        // tX holds half the text width and is used to centre the text horizontally.
        val tX = textPaint.measureText(text) * 0.5f
        // Ascent is negative, so this moves the baseline down by 0.4 of the ascent height to
        // roughly centre the glyphs vertically.
        val tY = (textPaint.fontMetrics.ascent * -0.4f)
        // The radius is the larger of half the height (integer division) and a quarter of the text
        // width. For 40×40 bounds and text 60 wide, that is max(20, 15) = 20.
        canvas.drawCircle(cX.toFloat(), cY.toFloat(), max((bounds.height() / 2).toFloat(), (tX / 2)), circlePaint)
        canvas.drawText(text, cX - tX, cY + tY, textPaint)
    }
}
