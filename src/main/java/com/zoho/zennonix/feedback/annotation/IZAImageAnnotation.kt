/*
 * Hosts an image-annotation surface whose state and drawing live in an activity-scoped
 * IZAImageAnnotationViewModel. Construction gives the view model display metrics, a tap gesture
 * detector, touch slop and the XML style attributes. Layout then initializes it from imageUri,
 * onDraw hands it the canvas, and each touch goes to it before a redraw. A confirmed single tap
 * erases at the touch point, and bitmapOfZAImageAnnotation asks the view model to render the
 * annotated result.
 */
package com.zoho.zennonix.feedback.annotation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.ViewModelProvider
import app.blur.AnnotationViewModelFactory
import app.blur.BlurBitmapAction
import app.blur.NoOpAction
import com.zoho.zennonix.feedback.R
import com.zoho.zennonix.core.ZennonixModule

internal class IZAImageAnnotation(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {
    var viewModel: IZAImageAnnotationViewModel
    internal val displayMetrics = DisplayMetrics()

    var imageUri: Uri? = null

    var bitmapFromUriError: () -> Unit = NoOpAction
    /**
     * Each read renders a new bitmap, passing the display metrics and this view's draw as the
     * callback the view model paints with.
     */
    val bitmapOfZAImageAnnotation: Bitmap get() = viewModel.renderAnnotatedBitmap(displayMetrics, ::draw)

    init {
        // The view model is scoped to the hosting activity and built with a blur action; the cast
        // throws if the context is not an AppCompatActivity.
        viewModel = ViewModelProvider(this.context as AppCompatActivity, AnnotationViewModelFactory(BlurBitmapAction()))[IZAImageAnnotationViewModel::class.java]
        (this.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        viewModel.gestureDetector = GestureDetectorCompat(this.context, TapListener())
        viewModel.setTouchSlop(this.context)
        viewModel.setStyleAttributes(context.theme.obtainStyledAttributes(attributeSet, R.styleable.IZAImageAnnotation, 0, 0))
    }

    override fun onDraw(canvas: Canvas) {
        // The view model draws the annotations first, and bitmapFromUriError is handed over so it
        // can report an image that failed to load.
        viewModel.drawAnnotations(canvas, bitmapFromUriError)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs on every layout pass, so imageUri has to be set before layout for the image to
        // be picked up.
        viewModel.initializeFromAttributes(this@IZAImageAnnotation, imageUri, bitmapFromUriError)
        try {
            // A repeated layout may recycle the same attributes again; any exception is swallowed
            // and logged only when debug logging is on.
            viewModel.styleAttributes?.recycle()
        } catch (e: Exception) {
            val message = "ZennonixFeedback:\n " + e.stackTraceToString()
            if (ZennonixModule.isDebugLoggingEnabled()) {
                Log.e("Zennonix Debug", message, null)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewModel.handleTouch(event)
        invalidate()
        // Returning true claims the gesture, so its later move and up events keep arriving here.
        return true
    }

    /**
     * These setters change the view model's shared paints but do not invalidate, so new colours
     * appear on the next draw.
     */
    fun setArrowPaintProperties(colorValue: Int) {
        viewModel.arrowPaint.run {
            color = colorValue
            style = Paint.Style.FILL
        }
    }

    fun setRectanglePaintProperties(colorValue: Int) {
        viewModel.rectanglePaint.run {
            color = colorValue
            style = Paint.Style.STROKE
        }
    }

    fun setScribblePaintProperties(colorValue: Int) {
        viewModel.strokePaint.run {
            color = colorValue
            style = Paint.Style.STROKE
        }
    }

    private inner class TapListener : GestureDetector.SimpleOnGestureListener() {
        @ExperimentalStdlibApi
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Erases the annotation at the tap point, then redraws so the removal shows at once.
            viewModel.eraseAtTouch(e)
            invalidate()
            return true
        }
    }
}
