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
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The signature pad: a finger draws strokes in the current colour and brush width. Finished strokes
 * are kept on [canvas] (backed by a bitmap the size of the view); the stroke under the finger is
 * [touchPath]. [hasDrawing] turns true once a stroke is made.
 */
class DrawingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : View(context, attributeSet) {

    val hasDrawing = MutableLiveData(false)
    val drawingState: LiveData<Boolean> get() = hasDrawing

    var canvas: Canvas? = null
    var drawPath: Path? = Path()
    var touchPath: Path? = Path()
    private var canvasBitmap: Bitmap? = null

    private val drawPaint = Paint().apply {
        color = Color.BLACK
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 8f
    }
    private val canvasPaint = Paint(Paint.DITHER_FLAG)

    fun setDefaultColor(color: Int) {
        drawPaint.color = color
    }

    fun setBrushSize(size: Int) {
        setStrokeWidth(size)
    }

    fun setStrokeWidth(width: Int) {
        // The seek bar's 0 still draws a hairline.
        drawPaint.strokeWidth = width.coerceAtLeast(1).toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            canvasBitmap = bitmap
            canvas = Canvas(bitmap)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasBitmap?.let { canvas.drawBitmap(it, 0f, 0f, canvasPaint) }
        touchPath?.let { canvas.drawPath(it, drawPaint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val path = touchPath ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                canvas?.drawPath(path, drawPaint)
                drawPath?.addPath(path)
                path.reset()
                hasDrawing.value = true
            }
            else -> return false
        }
        invalidate()
        return true
    }
}
