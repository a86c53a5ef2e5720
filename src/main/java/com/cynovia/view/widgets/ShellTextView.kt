/*
 * A text view that takes its look from styled attributes and can switch between a selected and an
 * unselected set of text, text color, compound drawable and background. The constructor reads the
 * attributes into fields and applies the starting set. The first onSizeChanged with a positive
 * size, or else the first onLayout, calls refreshShape. refreshShape copies the colors, radius and
 * flags onto BackgroundDrawableBuilder and asks it to apply a background. When the disabled
 * attribute is set, the view handles its own touches, and onTouch drives applyState, which changes
 * the builder's pressed flag and re-applies that background. onDraw can add an underline under
 * each text line and a filled rectangle or circle behind the text.
 */
package com.cynovia.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.content.res.TypedArray
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.theme.attrs.BackgroundDrawableBuilder
import app.theme.attrs.ThemeAttrIds
import app.theme.attrs.isNullOrBlankText

/**
 * Only constructors that take an AttributeSet are declared. The class implements OnTouchListener
 * so it can register itself as its own touch listener.
 */
open class ShellTextView : AppCompatTextView, View.OnTouchListener {

    private var drawUnderline: Boolean = false
    /**
     * Public flag that is true from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so callers can
     * tell whether a touch currently holds the selected set.
     */
    var touchSelected = false
    private var isPressed = false
    /**
     * Comes from the selected attribute. refreshShape passes it to the builder as isSelected,
     * independent of later touches.
     */
    private var selectedByDefault: Boolean = false
    /**
     * Read from attribute index 11, default -1. refreshShape hands this value to
     * BackgroundDrawableBuilder.shapeType.
     */
    private var maxLinesLimit: Int = -1
    /**
     * -1 means no shape is drawn. In onDraw, 0 draws a rectangle and 3 a circle, and any other
     * value draws nothing.
     */
    private var shapeType: Int = -1
    private var shapeEnabled: Boolean = false
    /**
     * Pixel size with default 2, which refreshShape passes to the builder as strokeWidth.
     */
    private var cornerRadiusAttr: Int = 2
    /**
     * backgroundColor becomes the builder's fillColor and pressedColor its strokeColor; both
     * setCustomBackGround overloads replace backgroundColor.
     */
    private var backgroundColor: Int = 0
    private var pressedColor: Int = 0
    /**
     * Set in pixels from attribute index 6 at construction. setBackGroundRadius replaces it with a
     * dp-converted value.
     */
    private var cornerRadiusPx: Float = 2f
    /**
     * A null or blank value means the current text is kept when this set is applied.
     */
    private var selectedText: String? = null
    private var unselectedText: String? = null
    private var selectedBackgroundColor: Int = 0
    private var unselectedBackgroundColor: Int = 0
    /**
     * A color of 0, which is also fully transparent, is treated as unset and leaves the current
     * text color unchanged.
     */
    private var selectedTextColor: Int = 0
    private var unselectedTextColor: Int = 0
    private var selectedStrokeColor: Int = 0
    private var unselectedStrokeColor: Int = 0
    /**
     * Values 0 to 3 select a side from DrawablePosition; any other value places no drawable.
     */
    private var drawablePosition: Int = 0
    /**
     * Resource id 0 means no drawable, and applyDrawable then leaves the existing compound
     * drawables alone.
     */
    private var selectedDrawableRes: Int = 0
    private var unselectedDrawableRes: Int = 0
    /**
     * From the disabled attribute. When true, the view becomes its own touch listener, and
     * refreshShape passes the flag to the builder.
     */
    private var isDisabled: Boolean = false
    /**
     * Pixels added to each line's baseline to place the underline; the default is 2.
     */
    private var underlineOffset: Int = 0
    /**
     * The constructor points underlinePaint at the same Paint object as paint. The underline, the
     * onDraw shape and the paint handed to BackgroundDrawableBuilder.configure therefore share one
     * color and stroke width.
     */
    private var underlinePaint: Paint = Paint()
    private var paint: Paint = Paint()
    /**
     * Reused for every getLineBounds call, so onDraw allocates no Rect per line.
     */
    private var bounds: Rect = Rect()
    /**
     * Lets refreshShape run only once, from whichever of onSizeChanged or onLayout gets to it
     * first; later size changes do not rebuild the background.
     */
    private var needsSizeUpdate: Boolean = true

    private object DrawablePosition {
        const val LEFT = 0
        const val RIGHT = 1
        const val TOP = 2
        const val BOTTOM = 3
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, 0) {
        var typedArray: TypedArray? = null
        try {
            // The integer indexes below are positions in ThemeAttrIds.fullAttrIds, so they must
            // stay in step with that array's order. Any exception in this block is printed, fields
            // not yet read keep their defaults, and finally always recycles the TypedArray.
            typedArray = context.obtainStyledAttributes(attrs, ThemeAttrIds.fullAttrIds)
            typedArray?.let { ta ->
                maxLinesLimit = ta.getInteger(11, -1)
                backgroundColor = ta.getColor(5, 0)
                pressedColor = ta.getColor(7, 0)
                cornerRadiusAttr = ta.getDimensionPixelSize(8, 2)
                cornerRadiusPx = ta.getDimensionPixelSize(6, 2).toFloat()
                selectedText = ta.getString(30)
                unselectedText = ta.getString(35)
                selectedBackgroundColor = ta.getColor(27, 0)
                unselectedBackgroundColor = ta.getColor(32, 0)
                selectedTextColor = ta.getColor(31, 0)
                unselectedTextColor = ta.getColor(36, 0)
                selectedStrokeColor = ta.getColor(29, 0)
                unselectedStrokeColor = ta.getColor(34, 0)
                drawablePosition = ta.getInteger(14, 0)
                selectedDrawableRes = ta.getResourceId(28, 0)
                unselectedDrawableRes = ta.getResourceId(33, 0)
                val disabled = ta.getBoolean(16, false)
                isDisabled = disabled
                val selected = ta.getBoolean(15, false)
                selectedByDefault = selected
                val underlineColor = ta.getColor(0, 0)
                drawUnderline = ta.getBoolean(13, false)
                underlineOffset = ta.getDimensionPixelSize(1, 2)
                val underlineStroke = ta.getDimensionPixelSize(2, 1)
                paint.apply {
                    color = underlineColor
                    isAntiAlias = true
                    flags = Paint.ANTI_ALIAS_FLAG
                    strokeWidth = underlineStroke.toFloat()
                    style = Paint.Style.STROKE
                }
                // Shares the Paint object rather than copying it, so a later change to one affects
                // the other.
                underlinePaint = paint
                shapeType = ta.getInteger(26, -1)
                // The shape is enabled only when the attribute is present, since its default is
                // -1.
                if (shapeType != -1) {
                    shapeEnabled = true
                    ta.getDimensionPixelSize(21, 2)
                    ta.getColor(20, 0)
                }
                ta.getColor(17, 0)
                ta.getDimensionPixelSize(18, 0)
                // A view selected by default gets the selected text, color and drawable; otherwise
                // this branch applies the unselected set.
                if (selected || disabled) {
                    // With selected false and disabled true, the unselected values are chosen.
                    // With neither flag, this block does not run and the text and color set in XML
                    // stay.
                    val text = if (selected) selectedText else unselectedText
                    if (!text.isNullOrBlankText()) {
                        this.text = text
                    }
                    val txtColor = if (selected) selectedTextColor else unselectedTextColor
                    if (txtColor != 0) {
                        setTextColor(txtColor)
                    }
                    applyDrawable(selected)
                }
                // Only disabled views listen to their own touches, so only they switch sets on
                // touch.
                if (disabled) {
                    setOnTouchListener(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray?.recycle()
        }
    }

    /**
     * setCompoundDrawablesWithIntrinsicBounds replaces all four sides, so placing a drawable on
     * one side clears the others.
     */
    fun applyDrawable(selected: Boolean) {
        val resId = if (selected) selectedDrawableRes else unselectedDrawableRes
        if (resId != 0) {
            when (drawablePosition) {
                DrawablePosition.LEFT -> setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
                DrawablePosition.RIGHT -> setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
                DrawablePosition.TOP -> setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
                DrawablePosition.BOTTOM -> setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, resId)
            }
        }
    }

    /**
     * Applies the same set choice as the constructor, with true choosing the selected values. It
     * sets only isPressed on the builder before applyBackground, so every other builder value is
     * whatever was last assigned, for example by refreshShape.
     */
    fun applyState(pressed: Boolean) {
        val txt = if (pressed) selectedText else unselectedText
        if (!txt.isNullOrBlankText()) {
            this.text = txt
        }
        val color = if (pressed) selectedTextColor else unselectedTextColor
        if (color != 0) {
            setTextColor(color)
        }
        applyDrawable(pressed)
        BackgroundDrawableBuilder.isPressed = pressed
        BackgroundDrawableBuilder.applyBackground(context, this)
    }

    /**
     * Hands w, h and the shared paint to configure first, then sets every builder property before
     * the single applyBackground at the end. An exception is printed and swallowed, and no new
     * background is applied.
     */
    fun refreshShape(w: Int, h: Int) {
        try {
            BackgroundDrawableBuilder.configure(w, h, paint)
            BackgroundDrawableBuilder.shapeType = maxLinesLimit
            BackgroundDrawableBuilder.strokeWidth = cornerRadiusAttr
            val filledColor = backgroundColor
            val strokeColor = pressedColor
            BackgroundDrawableBuilder.fillColor = filledColor
            BackgroundDrawableBuilder.strokeColor = strokeColor
            // The fill mode is computed from the two colors just assigned, so it must follow those
            // assignments.
            BackgroundDrawableBuilder.fillMode = BackgroundDrawableBuilder.resolveFillMode(filledColor, strokeColor)
            BackgroundDrawableBuilder.cornerRadius = cornerRadiusPx
            val pressedFill = selectedBackgroundColor
            val normalFill = unselectedBackgroundColor
            BackgroundDrawableBuilder.pressedFillColor = pressedFill
            BackgroundDrawableBuilder.normalFillColor = normalFill
            val pressedContour = selectedStrokeColor
            val normalContour = unselectedStrokeColor
            BackgroundDrawableBuilder.pressedStrokeColor = pressedContour
            BackgroundDrawableBuilder.normalStrokeColor = normalContour
            BackgroundDrawableBuilder.isDisabled = isDisabled
            BackgroundDrawableBuilder.isSelected = selectedByDefault
            BackgroundDrawableBuilder.applyBackground(context, this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Draws the underline and the shape before super.onDraw, so the text paints on top of them.
     * Any exception, including one from super.onDraw, is dropped and that frame lacks the content.
     */
    public final override fun onDraw(canvas: Canvas) {
        try {
            if (drawUnderline) {
                try {
                    val lineCount = lineCount
                    val layout = layout
                    for (i in 0 until lineCount) {
                        // getLineBounds fills bounds for line i and returns that line's baseline
                        // y.
                        val baseline = getLineBounds(i, bounds)
                        val lineStart = layout.getLineStart(i)
                        val lineEnd = layout.getLineEnd(i)
                        val startX = layout.getPrimaryHorizontal(lineStart)
                        // The width of the first character on the line, used as the width of the
                        // last. For example, startX 10 with the next character at 18 gives 8, and
                        // a last character starting at 90 gives an endX of 98.
                        val charWidth = layout.getPrimaryHorizontal(lineStart + 1) - startX
                        // The line ends one character width past the start of the last character
                        val endX = layout.getPrimaryHorizontal(lineEnd - 1) + charWidth
                        if (canvas != null) {
                            // For example, a baseline of 40 with underlineOffset 2 draws the line
                            // at y 42.
                            val y = (baseline + underlineOffset).toFloat()
                            canvas.drawLine(startX, y, endX, y, underlinePaint)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (shapeEnabled) {
                when (shapeType) {
                    0 -> {
                        canvas?.drawRect(0f, 0f, width.toFloat(),
                            height.toFloat(), paint)
                    }
                    // For example, a 120×80 view gives center (60, 40) and radius 40, so the
                    // circle touches the top and bottom edges.
                    3 -> {
                        val cx = width / 2
                        val cy = height / 2
                        val minDim = minOf(width, height)
                        val radius = (minDim / 2) - 0
                        canvas?.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), paint)
                    }
                }
            }
            super.onDraw(canvas)
        } catch (ex: Exception) {
        }
    }

    /**
     * View.layout calls onSizeChanged before onLayout, so this branch runs only when that call was
     * skipped or saw a zero dimension. Here the size is passed on even if it is zero.
     */
    public final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (needsSizeUpdate) {
            needsSizeUpdate = false
            refreshShape(right - left, bottom - top)
        }
    }

    public final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero-sized passes are ignored, so the first real size builds the background.
        if (w > 0 && h > 0) {
            if (needsSizeUpdate) {
                needsSizeUpdate = false
                refreshShape(w, h)
            }
        }
    }

    /**
     * A MOVE outside the view clears isPressed, so the following UP restores the unselected state without calling
     * performClick. Returning true consumes every event.
     */
    final override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event matches no branch but is still consumed by the return below.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                touchSelected = true
                applyState(true)
            }
            MotionEvent.ACTION_UP -> {
                // UP always returns to the unselected set, even when the finger has left the view.
                touchSelected = false
                applyState(false)
                if (isPressed) performClick()
            }
            MotionEvent.ACTION_MOVE -> {
                // Event coordinates are relative to this view, so anything below 0 or past width
                // or height is outside. Moving back inside does not set isPressed again.
                if (event.x < 0 || event.y < 0 || event.x > width || event.y > height) isPressed = false
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                touchSelected = false
                applyState(false)
            }
        }
        return true
    }

    /**
     * Zero is ignored and the stored radius stays. Any other value is treated as dp, so 4 at a
     * density of 2.0 becomes 8 px, and only the builder's cornerRadius is changed before the
     * background is re-applied.
     */
    fun setBackGroundRadius(radius: Float) {
        if (radius == 0f) return
        val dm = context.resources.displayMetrics
        cornerRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, dm)
        BackgroundDrawableBuilder.cornerRadius = cornerRadiusPx
        BackgroundDrawableBuilder.applyBackground(context, this)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. onDraw does
     * not read backgroundColor; the value reaches the builder only through refreshShape.
     */
    fun setCustomBackGround(colorCode: String) {
        backgroundColor = Color.parseColor(colorCode)
        invalidate()
    }

    fun setCustomTextSize(size: Float) {
        // The size is taken in sp, so it follows the user's font scale setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * Takes a packed ARGB color int and, like the String overload, only stores it and invalidates.
     */
    fun setCustomBackGround(colorCode: Int) {
        backgroundColor = colorCode
        invalidate()
    }
}
