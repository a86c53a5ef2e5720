package com.zoho.sign.sdk.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * The drawing pad's surface: finger strokes are drawn in the chosen colour and brush size onto a
 * bitmap the size of the view. [hasDrawing] tells whether the pad holds any stroke.
 */
class DrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    val hasDrawing = MutableLiveData(false)

    /** The canvas over [bitmap]; null until the view has a size. */
    var canvas: Canvas? = null
    private var bitmap: Bitmap? = null

    /** Every finished stroke since the pad was last cleared. */
    var drawPath: Path? = Path()

    /** The stroke the finger is drawing now. */
    var touchPath: Path? = Path()

    private val paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val bitmapPaint = Paint(Paint.DITHER_FLAG)
    private var lastX = 0f
    private var lastY = 0f

    /** The brush size picked on the seek bar, in dp. */
    fun setStrokeWidth(size: Int) {
        paint.strokeWidth = size * resources.displayMetrics.density
    }

    /** The colour of the strokes drawn from now on. */
    fun setDefaultColor(color: Int) {
        paint.color = color
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        val old = bitmap
        val newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvas = Canvas(newBitmap).also { if (old != null) it.drawBitmap(old, 0f, 0f, bitmapPaint) }
        bitmap = newBitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
        touchPath?.let { canvas.drawPath(it, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val path = touchPath ?: return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                path.reset()
                path.moveTo(x, y)
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_UP -> {
                path.lineTo(x, y)
                // A tap leaves a dot rather than nothing.
                canvas?.drawPath(path, paint)
                if (x == lastX && y == lastY) canvas?.drawPoint(x, y, paint)
                drawPath?.addPath(path)
                path.reset()
                hasDrawing.value = true
                performClick()
            }
            else -> return false
        }
        invalidate()
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
