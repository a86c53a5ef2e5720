package com.zoho.sign.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * The editor's page container (R.id.zoom_view), the view the editor's page bindings hold.
 * Pinch zooms its page child (1x to [MAX_ZOOM]) and one finger pans the zoomed page. While a field
 * is dragged or resized ([setDragEnabled], [setResizeEnabled]) the touches stay with the field.
 */
class ZSSDKZoomView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

    /** Told of every touch that reaches the page. */
    interface ZoomViewListener {
        fun onViewTouched(e: MotionEvent)
    }

    /** Current scale of the page child. */
    var zoom: Float = 1f
        private set

    private var panX = 0f
    private var panY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var isFieldDragging = false
    private var isFieldResizing = false
    private var listener: ZoomViewListener? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom = (zoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
            applyTransform()
            return true
        }
    })

    /** Page x (unscaled child coordinates) at the centre of the visible area. */
    val zoomX: Float
        get() = pageChildWidth() / 2f - panX / zoom

    /** Page y (unscaled child coordinates) at the centre of the visible area. */
    val zoomY: Float
        get() = pageChildHeight() / 2f - panY / zoom

    fun setZoomViewListener(listener: ZoomViewListener?) {
        this.listener = listener
    }

    /** True while a field is dragged: the page neither pans nor zooms. */
    fun setDragEnabled(enabled: Boolean) {
        isFieldDragging = enabled
    }

    /** True while a field is resized: the page neither pans nor zooms. */
    fun setResizeEnabled(enabled: Boolean) {
        isFieldResizing = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        listener?.onViewTouched(ev)
        if (isFieldDragging || isFieldResizing) return false
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            lastX = ev.x
            lastY = ev.y
        }
        // Two fingers always belong to the zoom; one finger only once the page is zoomed in.
        return ev.pointerCount > 1 || (zoom > 1f && ev.actionMasked == MotionEvent.ACTION_MOVE)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isFieldDragging || isFieldResizing) return false
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                panX += event.x - lastX
                panY += event.y - lastY
                lastX = event.x
                lastY = event.y
                applyTransform()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        if (zoom > 1f) parent?.requestDisallowInterceptTouchEvent(true)
        return true
    }

    private fun applyTransform() {
        val child = getChildAt(0) ?: return
        // Panning stops at the page edges: the zoomed page always covers the centre.
        val maxPanX = pageChildWidth() * (zoom - 1f) / 2f
        val maxPanY = pageChildHeight() * (zoom - 1f) / 2f
        panX = panX.coerceIn(-maxPanX, maxPanX)
        panY = panY.coerceIn(-maxPanY, maxPanY)
        child.scaleX = zoom
        child.scaleY = zoom
        child.translationX = panX
        child.translationY = panY
    }

    private fun pageChildWidth(): Float = (getChildAt(0)?.width ?: width).toFloat()

    private fun pageChildHeight(): Float = (getChildAt(0)?.height ?: height).toFloat()

    companion object {
        const val MAX_ZOOM = 4f
    }
}
