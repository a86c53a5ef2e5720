/*
 * Draws an Android Drawable as a Compose Painter. While the painter is remembered,
 * DrawableCallback turns the drawable's invalidations into writes to invalidateCounter and
 * intrinsicSizeState; onDraw and intrinsicSize read these, so Compose redraws and re-measures.
 * Animatable drawables start when remembered and stop when forgotten.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {

    val invalidateCounter = mutableStateOf(0)
    val intrinsicSizeState = mutableStateOf(drawable.intrinsicSize)
    /**
     * Created on the first onRemembered, after construction has finished.
     */
    private val callback by lazy { DrawableCallback(this) }

    /**
     * Bounds start at the intrinsic size; onDraw resets them to the draw area on each frame.
     */
    init {
        if (drawable.isDrawable) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    /**
     * Uses the same cleanup, so an abandoned painter still ends up stopped, hidden and without a
     * callback.
     */
    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose's 0..1 alpha to 0..255; for example, 0.5 becomes 127.5, which rounds to
        // 128. Values outside the range are clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val style = when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
        // Returns whatever the drawable reports, which tells whether the direction change needs a
        // redraw.
        return drawable.setLayoutDirection(style)
    }

    override val intrinsicSize: Size
        get() = intrinsicSizeState.value

    override fun DrawScope.onDraw() {
        drawIntoCanvas {
            // Reading the counter re-runs this draw whenever the drawable invalidates itself.
            invalidateCounter.value
            it.withSave {
                // Bounds follow the current size rounded to whole pixels; for example, 100.4x50.6
                // becomes 100x51. withSave then restores the canvas state.
                drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
                drawable.draw(it.nativeCanvas)
            }
        }
    }
}
