/*
 * Builds a view background from state held in one shared singleton. A caller runs configure to
 * reset the fields with size and paint, sets shape, colours and flags, then calls applyBackground.
 * That picks a plain drawable, a single pressed or normal drawable, or a pressed/normal
 * StateListDrawable. createStateDrawable overwrites fillColor, strokeColor and fillMode while
 * building each state, so the fields change during the call. Because all state lives in the
 * object, two builds must not interleave.
 */
package app.theme.attrs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

internal object BackgroundDrawableBuilder {

    /**
     * Draws only the circle shape; applyBackground sets its colour and style.
     */
    var paint: Paint? = null

    var width: Int = 0
    var height: Int = 0
    var cornerRadius: Float = 0f
    /**
     * Passed to GradientDrawable.setCornerRadii, which takes x/y pairs for the four corners; when
     * non-empty it wins over cornerRadius.
     */
    var cornerRadii: FloatArray? = null

    // -1: no background, 0: plain rectangle, 1: rectangle with corners, 2: circle
    var shapeType: Int = 0

    // -1: nothing, 0: fill only, 1: stroke only, 2: fill and stroke
    var fillMode: Int = 0
    var fillColor: Int = 0
    /**
     * Pixels, as both GradientDrawable.setStroke and Paint.strokeWidth take it.
     */
    var strokeWidth: Int = 0
    var strokeColor: Int = 0

    /**
     * 0 means unset; any nonzero value among these four switches applyBackground to the
     * state-based drawables.
     */
    var pressedFillColor: Int = 0
    var normalFillColor: Int = 0
    var pressedStrokeColor: Int = 0
    var normalStrokeColor: Int = 0
    var isPressed: Boolean = false
    var isDisabled: Boolean = false
    var isSelected: Boolean = false

    /**
     * Resets size, paint, shape, colours, isPressed and isSelected for a new build; isDisabled
     * keeps whatever value it had.
     */
    fun configure(
        width: Int,
        height: Int,
        paint: Paint,
    ) {
        this.paint = paint
        this.width = width
        this.height = height
        cornerRadius = 0f
        cornerRadii = null

        shapeType = 0
        fillMode = 0
        fillColor = 0
        strokeWidth = 0
        strokeColor = 0

        pressedFillColor = 0
        normalFillColor = 0
        pressedStrokeColor = 0
        normalStrokeColor = 0
        isPressed = false
        isSelected = false
    }

    fun resolveFillMode(
        fillColor: Int,
        strokeColor: Int,
    ): Int {

        // Colour 0 counts as absent. Fill 0xFFFF0000 with stroke 0 gives 0 (fill only), both
        // nonzero give 2, and both 0 give -1.
        if (fillColor != 0 && strokeColor != 0) {
            return 2
        }
        if (fillColor != 0) {
            return 0
        }
        if (strokeColor != 0) {
            return 1
        }
        return -1
    }

    private fun createDrawable(context: Context): Drawable? {

        return when (shapeType) {
            2 -> {
                // width and height must be positive or createBitmap throws; the catch blocks only
                // print the exception.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                // Half the shorter side, drawn 2 px smaller: 100×60 gives radius 30, drawn as 28
                // at (50, 30).
                val radius = (width.coerceAtMost(height) / 2).toFloat()
                val centerX = (width / 2).toFloat()
                val centerY = (height / 2).toFloat()

                // Uses the colour and style applyBackground put on paint before any state swap, so
                // pressed and normal circles look the same.
                canvas.drawCircle(centerX, centerY, radius - 2, paint!!)

                BitmapDrawable(context.resources, bitmap)
            }

            1 -> {
                GradientDrawable().apply {

                    shape = GradientDrawable.RECTANGLE

                    val radii = this@BackgroundDrawableBuilder.cornerRadii
                    if (radii != null && radii.isNotEmpty()) {
                        setCornerRadii(radii)

                    } else if (this@BackgroundDrawableBuilder.cornerRadius > 0f) {
                        setCornerRadius(this@BackgroundDrawableBuilder.cornerRadius)
                    }

                    // fillMode -1 leaves neither colour nor stroke set, giving an invisible but
                    // non-null drawable.
                    when (fillMode) {
                        0 -> {
                            setColor(fillColor)
                        }

                        1 -> {
                            setStroke(strokeWidth, strokeColor)
                        }

                        2 -> {
                            setColor(fillColor)
                            setStroke(strokeWidth, strokeColor)
                        }
                    }
                }
            }

            0 -> {
                GradientDrawable().apply {

                    // Shape 0 ignores both corner fields.
                    shape = GradientDrawable.RECTANGLE

                    when (fillMode) {
                        0 -> {
                            setColor(fillColor)
                        }

                        1 -> {
                            setStroke(strokeWidth, strokeColor)
                        }

                        2 -> {
                            setColor(fillColor)
                            setStroke(strokeWidth, strokeColor)
                        }
                    }
                }
            }

            else -> {
                // -1 and any unknown shape give no drawable.
                null
            }
        }
    }

    /**
     * Copies the pressed or normal colours into the shared fields and recomputes fillMode before
     * building. After the call those fields hold that state's colours.
     */
    private fun createStateDrawable(context: Context, isPressed: Boolean): Drawable? {
        return try {
            if (isPressed) {
                fillColor = pressedFillColor
                strokeColor = pressedStrokeColor
                fillMode = resolveFillMode(fillColor, strokeColor)
            } else {
                fillColor = normalFillColor
                strokeColor = normalStrokeColor
                fillMode = resolveFillMode(fillColor, strokeColor)
            }
            createDrawable(context)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun applyBackground(context: Context, target: View) {
        try {

            // -1 leaves the view's current background untouched.
            if (shapeType == -1) {
                return
            }


            // Assigning flags replaces every other paint flag with ANTI_ALIAS_FLAG. fillMode 1
            // gives an outline, and every other mode gives a fill.
            if (paint != null) {
                paint!!.color = fillColor
                paint!!.isAntiAlias = true
                paint!!.flags = Paint.ANTI_ALIAS_FLAG

                if (fillMode == 1) {
                    paint!!.strokeWidth = strokeWidth.toFloat()
                    paint!!.style = Paint.Style.STROKE
                } else {
                    paint!!.style = Paint.Style.FILL
                }
            }

            // The old background is cleared first, so a state drawable that fails and returns null
            // leaves the view with none.
            target.background = null
            target.setBackgroundColor(0)
            target.setBackgroundResource(0)

            val hasState =
                pressedFillColor != 0 || normalFillColor != 0 || pressedStrokeColor != 0 || normalStrokeColor != 0

            if (!hasState) {
                val simpleDrawable = createDrawable(context)
                if (simpleDrawable != null) {
                    target.background = simpleDrawable
                }
                return
            }

            // Selected or disabled views get one fixed drawable, chosen by isPressed, so touch
            // does not change how they look.
            if (isSelected || isDisabled) {
                if (isPressed) {
                    val drawable = createStateDrawable(context, true)
                    target.background = drawable
                } else {
                    val drawable = createStateDrawable(context, false)
                    target.background = drawable
                }
                return
            }

            // Pressed goes first because StateListDrawable uses the first matching entry; the
            // -state_pressed entry matches only when the view is not pressed.
            val stateListDrawable = StateListDrawable()

            val pressedDrawable = createStateDrawable(context, true)
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)

            val normalDrawable = createStateDrawable(context, false)
            stateListDrawable.addState(intArrayOf(-android.R.attr.state_pressed), normalDrawable)

            target.background = stateListDrawable

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
