package com.zoho.zennonix.feedback.annotation

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.net.Uri
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.blur.BitmapTransform
import com.zoho.zennonix.feedback.R
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * State of the image annotation screen: the image, the marks drawn on it (rectangles, arrows and
 * scribbles as paths; blurred areas as mask paths), the chosen tool and the smart mask. Kept in a
 * view model so the marks survive configuration changes.
 */
class IZAImageAnnotationViewModel(private val transform: BitmapTransform) : ViewModel() {

    /** Tool in use: the integer tag of the tool's view (0 rectangle, 1 arrow, 2 scribble, 3 blur). */
    val drawStyle = MutableLiveData(STYLE_RECTANGLE)

    var gestureDetector: GestureDetectorCompat? = null
    /** The view's style attributes, until the view recycles them. */
    val styleAttributes: TypedArray? get() = attributesRead
    private var attributesRead: TypedArray? = null

    val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val rectanglePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Marks on screen, in view coordinates. */
    val addedPaths = ArrayList<Path>()
    val addedMaskPaths = ArrayList<Path>()

    /** Marks found by the smart mask, kept to take them off again when it is switched off. */
    val savedPaths = ArrayList<Path>()
    val savedMaskPaths = ArrayList<Path>()

    private val pathPaints = HashMap<Path, Paint>()

    /** The image being annotated, as loaded; null until the view is laid out with a readable image. */
    var bitmap: Bitmap? = null
        private set
    private var blurred: Bitmap? = null
    private var blurFailed = false
    private var context: Context? = null
    private val imageRect = RectF()
    private val imageMatrix = Matrix()
    private var loadedUri: Uri? = null
    private var smartMaskEnabled = false
    private var touchSlop = 0
    private var startX = 0f
    private var startY = 0f
    private var current: Path? = null

    fun setTouchSlop(context: Context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    fun setStyleAttributes(attributes: TypedArray) {
        attributesRead = attributes
        val strokeWidth = attributes.getDimension(R.styleable.IZAImageAnnotation_izafbStrokeWidth, 8f)
        arrowPaint.color = attributes.getColor(R.styleable.IZAImageAnnotation_izafbArrowColor, Color.RED)
        arrowPaint.style = Paint.Style.STROKE
        arrowPaint.strokeWidth = strokeWidth
        rectanglePaint.color = attributes.getColor(R.styleable.IZAImageAnnotation_izafbRectangleColor, Color.RED)
        rectanglePaint.style = Paint.Style.STROKE
        rectanglePaint.strokeWidth = strokeWidth
        strokePaint.color = attributes.getColor(R.styleable.IZAImageAnnotation_izafbScribbleColor, Color.RED)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeJoin = Paint.Join.ROUND
    }

    /**
     * Loads the image once per uri and fits it into the view, keeping its aspect ratio. An image
     * that can't be read calls onError.
     */
    fun initializeFromAttributes(view: View, uri: Uri?, onError: () -> Unit) {
        context = view.context
        if (uri != null && uri != loadedUri) {
            loadedUri = uri
            bitmap = runCatching {
                view.context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }.getOrNull()
            blurred = null
            blurFailed = false
            if (bitmap == null) {
                onError()
                return
            }
        }
        val image = bitmap ?: return
        if (view.width == 0 || view.height == 0) return
        val scale = minOf(view.width.toFloat() / image.width, view.height.toFloat() / image.height)
        val left = (view.width - image.width * scale) / 2
        val top = (view.height - image.height * scale) / 2
        imageRect.set(left, top, left + image.width * scale, top + image.height * scale)
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate(left, top)
    }

    fun drawAnnotations(canvas: Canvas, onError: () -> Unit) {
        val image = bitmap ?: return
        canvas.drawBitmap(image, null, imageRect, null)
        if (addedMaskPaths.isNotEmpty()) {
            val blur = blurred ?: if (blurFailed) null else runCatching { transform.transform(context, image) }
                .onFailure { blurFailed = true; onError() }.getOrNull()?.also { blurred = it }
            if (blur != null) for (mask in addedMaskPaths) {
                canvas.save()
                canvas.clipPath(mask)
                canvas.drawBitmap(blur, null, imageRect, null)
                canvas.restore()
            }
        }
        for (path in addedPaths) {
            canvas.drawPath(path, pathPaints[path] ?: rectanglePaint)
        }
        current?.let { canvas.drawPath(it, paintFor(drawStyle.value)) }
    }

    private fun paintFor(style: Int?): Paint = when (style) {
        STYLE_ARROW -> arrowPaint.also { it.style = Paint.Style.STROKE }
        STYLE_SCRIBBLE -> strokePaint
        STYLE_BLUR -> rectanglePaint
        else -> rectanglePaint
    }

    /** Draws with the chosen tool; a tap (passed to the gesture detector) erases a mark. */
    fun handleTouch(event: MotionEvent) {
        gestureDetector?.onTouchEvent(event)
        val style = drawStyle.value ?: return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                current = Path().apply { moveTo(event.x, event.y) }
            }
            MotionEvent.ACTION_MOVE -> {
                val path = current ?: return
                when (style) {
                    STYLE_SCRIBBLE -> path.lineTo(event.x, event.y)
                    STYLE_ARROW -> {
                        path.reset()
                        addArrow(path, startX, startY, event.x, event.y)
                    }
                    else -> {
                        path.reset()
                        path.addRect(minOf(startX, event.x), minOf(startY, event.y), maxOf(startX, event.x), maxOf(startY, event.y), Path.Direction.CW)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                val path = current ?: return
                current = null
                // Movements shorter than the touch slop are taps, not marks.
                if (abs(event.x - startX) < touchSlop && abs(event.y - startY) < touchSlop) return
                if (style == STYLE_BLUR) {
                    addedMaskPaths.add(path)
                } else {
                    pathPaints[path] = when (style) {
                        STYLE_ARROW -> arrowPaint
                        STYLE_SCRIBBLE -> strokePaint
                        else -> rectanglePaint
                    }
                    addedPaths.add(path)
                }
            }
        }
    }

    private fun addArrow(path: Path, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        path.moveTo(fromX, fromY)
        path.lineTo(toX, toY)
        val angle = atan2((toY - fromY).toDouble(), (toX - fromX).toDouble())
        val head = 40.0
        for (side in listOf(-1, 1)) {
            path.moveTo(toX, toY)
            path.lineTo((toX - head * cos(angle + side * Math.PI / 6)).toFloat(), (toY - head * sin(angle + side * Math.PI / 6)).toFloat())
        }
    }

    /** Removes the last mark under the tapped point. */
    fun eraseAtTouch(event: MotionEvent) {
        val x = event.x.toInt()
        val y = event.y.toInt()
        fun hit(path: Path): Boolean {
            val bounds = RectF()
            path.computeBounds(bounds, true)
            bounds.inset(-touchSlop.toFloat(), -touchSlop.toFloat())
            val region = Region()
            region.setPath(path, Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()))
            return region.contains(x, y) || bounds.contains(event.x, event.y)
        }
        addedPaths.lastOrNull { hit(it) }?.let { addedPaths.remove(it); pathPaints.remove(it); return }
        addedMaskPaths.lastOrNull { hit(it) }?.let { addedMaskPaths.remove(it) }
    }

    /** The image with its marks, cropped to the image: what is attached to the feedback. */
    fun renderAnnotatedBitmap(displayMetrics: DisplayMetrics, draw: (Canvas) -> Unit): Bitmap {
        val width = if (imageRect.right > 0) imageRect.right.toInt() else displayMetrics.widthPixels
        val height = if (imageRect.bottom > 0) imageRect.bottom.toInt() else displayMetrics.heightPixels
        val full = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        draw(Canvas(full))
        if (imageRect.width() < 1 || imageRect.height() < 1) return full
        return Bitmap.createBitmap(full, imageRect.left.toInt(), imageRect.top.toInt(),
            imageRect.width().toInt().coerceAtMost(full.width - imageRect.left.toInt()),
            imageRect.height().toInt().coerceAtMost(full.height - imageRect.top.toInt()))
    }

    /**
     * Switches the smart mask. On: the found marks (in image pixels) are moved onto the screen.
     * Off: the found marks are taken off.
     */
    fun updateSmartMask(enabled: Boolean, displayMetrics: DisplayMetrics) {
        if (enabled && !smartMaskEnabled) {
            for (path in savedPaths + savedMaskPaths) path.transform(imageMatrix)
        }
        if (!enabled) {
            addedPaths.removeAll(savedPaths.toSet())
            addedMaskPaths.removeAll(savedMaskPaths.toSet())
            savedPaths.clear()
            savedMaskPaths.clear()
        }
        smartMaskEnabled = enabled
    }

    fun isSmartMaskEnabled(): Boolean = smartMaskEnabled

    fun setDrawStyleFromView(view: View) {
        drawStyle.value = view.tag.toString().toInt()
    }

    fun clearAllPaths() {
        addedPaths.clear()
        addedMaskPaths.clear()
        savedPaths.clear()
        savedMaskPaths.clear()
        pathPaints.clear()
        current = null
    }

    companion object {
        const val STYLE_RECTANGLE = 0
        const val STYLE_ARROW = 1
        const val STYLE_SCRIBBLE = 2
        const val STYLE_BLUR = 3
    }
}
