/*
 * Routes a Drawable's redraw requests into the painter's Compose state and sends its scheduled
 * frames to the main-thread handler.
 */
package app.painter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

class DrawableCallback(val painter: DrawablePainter) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        // onDraw reads this counter, so writing it makes onDraw run again; the size is refreshed
        // at the same time.
        painter.invalidateCounter.value += 1
        painter.intrinsicSizeState.value = painter.drawable.intrinsicSize
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        MainHandlerHolder
            .mainHandler
            .value
            .postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        MainHandlerHolder
            .mainHandler
            .value
            .removeCallbacks(what)
    }
}

/**
 * A negative intrinsic width or height, such as -1, makes this false.
 */
internal val Drawable.isDrawable
    get() = intrinsicWidth >= 0 && intrinsicHeight >= 0

/**
 * For example, 48x24 gives Size(48f, 24f), while a width of -1 gives Size.Unspecified.
 */
internal val Drawable.intrinsicSize
    get() = if (isDrawable) Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat()) else Size.Unspecified
