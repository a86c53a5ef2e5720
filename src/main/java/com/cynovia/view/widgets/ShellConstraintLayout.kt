/*
 * Reads styling attributes once at construction into fields, then builds the view's background on
 * the first layout or size change that has a positive width and height. Two paths exist. When a
 * shadow color is set, the view draws an offset shadow bitmap and an inset body bitmap and sets
 * them as a LayerDrawable background. Otherwise it copies its values into the shared
 * BackgroundDrawableBuilder object and lets it apply the background. The init block must choose
 * which paints to create to match the path updateBackground takes later, and all failures are
 * printed and swallowed.
 */
package com.cynovia.view.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.theme.attrs.BackgroundDrawableBuilder
import app.theme.attrs.ThemeAttrIds

open class ShellConstraintLayout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Set only when attrs is non-null; updateBackground dereferences it with !!, so calling it on
     * a view built without attrs throws, and the exception is caught there.
     */
    private var hostContext: Context? = null
    private var styledAttributes: TypedArray? = null
    private var drawPaint: Paint? = null
    private var fillPaint: Paint? = null
    private var shadowPaint: Paint? = null
    /**
     * True only when attrs were given; whichever of onSizeChanged or onLayout first sees a
     * positive size clears it, so the background is built once per view.
     */
    private var needsShapeUpdate = false
    /**
     * Shared scratch rectangle, reassigned from scratch for the shadow layer and again for the
     * body layer in buildShadowBackground.
     */
    private var shapeRect: RectF? = null

    // Style attributes
    private var shapeType = 0
    private var fillColor = 0
    private var strokeColor = 0
    private var strokeWidth = 0
    private var cornerRadius = 0f

    // Advanced Drawing properties
    private var useGradient = false
    private var gradientStartColor = 0
    private var gradientEndColor = 0
    private var borderStartColor = 0
    private var borderEndColor = 0
    private var shadowRadius = 0
    private var shadowColor = 0
    private var shadowAlpha = 0

    // Individual insets for padding around the shape
    private var insetTop = 0
    private var insetBottom = 0
    private var insetLeft = 0
    private var insetRight = 0

    // Per-corner radii, expanded into an 8-value array when any is set
    private var radiusTopLeft = 0
    private var radiusTopRight = 0
    private var radiusBottomRight = 0
    private var radiusBottomLeft = 0

    init {
        attrs?.let {
            hostContext = context
            styledAttributes = context.obtainStyledAttributes(it, ThemeAttrIds.toolbarAttrIds)
            try {
                needsShapeUpdate = true
                styledAttributes?.apply {
                    // Numbers are indices into the array obtained from
                    // ThemeAttrIds.toolbarAttrIds. The -1 default matches neither shape branch in
                    // buildShadowBackground, so an unset shape leaves the body layer transparent.
                    shapeType = getInteger(8, -1)
                    fillColor = getColor(2, 0)
                    // Stroke width defaults to 1 px when the attribute is absent.
                    strokeWidth = getDimensionPixelSize(5, 1)
                    strokeColor = getColor(4, 0)
                    radiusTopLeft = getDimensionPixelSize(6, 0)
                    radiusTopRight = getDimensionPixelSize(7, 0)
                    radiusBottomRight = getDimensionPixelSize(0, 0)
                    radiusBottomLeft = getDimensionPixelSize(1, 0)
                    cornerRadius = getDimensionPixelSize(3, 0).toFloat()

                    gradientStartColor = getColor(18, 0)
                    gradientEndColor = getColor(20, 0)
                    borderStartColor = getColor(17, 0)
                    borderEndColor = getColor(19, 0)

                    useGradient = getBoolean(15, false)
                    shadowAlpha = getInteger(16, 0)

                    insetTop = getDimensionPixelSize(12, 0)
                    insetLeft = getDimensionPixelSize(10, 0)
                    insetRight = getDimensionPixelSize(11, 0)
                    insetBottom = getDimensionPixelSize(9, 0)
                    
                    // Defaults to 4 px and serves as both the shadow blur radius and the shadow
                    // shape's corner radius.
                    shadowRadius = getDimensionPixelSize(14, 4)
                    shadowColor = getColor(13, 0)

                    // Decide painting mode
                    if (shadowColor != 0) {
                        // Exactly one mode is prepared: with a shadow color, fillPaint and
                        // shadowPaint are created and drawPaint stays null; otherwise only
                        // drawPaint exists. updateBackground relies on this pairing when it uses
                        // drawPaint!! only in the non-shadow branch.
                        fillPaint = Paint()
                        shadowPaint = Paint()
                    } else {
                        drawPaint = Paint()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws; fields read
                // before the failure keep their values and the rest keep their defaults.
                styledAttributes?.recycle()
            }
        }
    }

    /**
     * Builds the background from the laid-out bounds only while the flag is set and both sides are
     * positive; for example, left=0, right=320, top=0, bottom=48 gives 320x48.
     */
    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (needsShapeUpdate && right - left > 0 && bottom - top > 0) {
            needsShapeUpdate = false
            val width = right - left
            val height = bottom - top
            updateBackground(width, height)
        }
    }

    /**
     * Also guarded by the flag, so if the size callback fires first, the onLayout check later does
     * nothing.
     */
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0 && needsShapeUpdate) {
            needsShapeUpdate = false
            updateBackground(w, h)
        }
    }

    /**
     * Builds a layered background from a shadow bitmap and a body bitmap.
     */
    fun buildShadowBackground(width: Int, height: Int) {
        // Without a shadow color this returns at once, so a direct call in non-shadow mode leaves
        // the background untouched.
        if (shadowColor == 0) return
        try {
            var shadowLayerDrawable: BitmapDrawable? = null
            var bodyLayerDrawable: BitmapDrawable? = null

            // 1. Draw the Shadow Layer bitmap
            val shadowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            if (shadowBitmap != null) {
                shadowPaint?.apply {
                    isAntiAlias = true
                    color = Color.TRANSPARENT
                    style = Paint.Style.FILL
                    // The paint color is transparent, so only the shadow shows, blurred by
                    // shadowRadius and shifted 4 px right and down in shadowColor. shadowAlpha is
                    // applied only when positive, so 0 means the alpha is left alone.
                    setShadowLayer(shadowRadius.toFloat(), 4f, 4f, shadowColor)
                    if (shadowAlpha > 0) {
                        alpha = shadowAlpha
                    }
                }
                // Example: for a 200x100 view the rectangle becomes (4,4,204,104), so the last 4
                // px on the right and bottom fall outside the bitmap and are clipped.
                shapeRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
                if (shadowPaint != null) {
                    // Offset the shadow shape by 4px
                    shapeRect!!.apply {
                        top += 4f
                        bottom += 4f
                        left += 4f
                        right += 4f
                    }

                    val shadowCanvas = Canvas(shadowBitmap)
                    shadowCanvas.drawRoundRect(shapeRect!!, shadowRadius.toFloat(), shadowRadius.toFloat(), shadowPaint!!)
                    shadowLayerDrawable = BitmapDrawable(resources, shadowBitmap)
                }
            }

            // 2. Draw the Body Layer bitmap
            val bodyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            if (bodyBitmap != null) {
                fillPaint?.apply {
                    isAntiAlias = true
                    color = fillColor
                    style = Paint.Style.FILL
                }
                // Left and top take the inset as a coordinate, while right and bottom subtract it;
                // starting from 0 these agree. Example: 200x100 with every inset 8 gives
                // (8,8,192,92).
                shapeRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
                if (insetRight > 0) shapeRect!!.right -= insetRight.toFloat()
                if (insetLeft > 0) shapeRect!!.left = insetLeft.toFloat()
                if (insetTop > 0) shapeRect!!.top = insetTop.toFloat()
                if (insetBottom > 0) shapeRect!!.bottom -= insetBottom.toFloat()

                val bodyCanvas = Canvas(bodyBitmap)
                
                // 0 draws a plain rectangle and 1 draws a rounded one using the single
                // cornerRadius, since per-corner radii are not used on this path; any other value
                // draws nothing.
                when (shapeType) {
                    0 -> {
                        if (shapeRect != null && fillPaint != null) {
                            bodyCanvas.drawRect(shapeRect!!, fillPaint!!)
                        }
                    }
                    1 -> {
                        if (shapeRect != null && fillPaint != null) {
                            bodyCanvas.drawRoundRect(shapeRect!!, cornerRadius, cornerRadius, fillPaint!!)
                        }
                    }
                }
                
                bodyLayerDrawable = BitmapDrawable(resources, bodyBitmap)
            }

            // The background is replaced only when both layers exist; the shadow is listed first
            // so the body is painted over it.
            if (shadowLayerDrawable != null && bodyLayerDrawable != null) {
                val layers = arrayOf<Drawable>(shadowLayerDrawable, bodyLayerDrawable)
                background = LayerDrawable(layers)
            }

        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * Entry point from the layout callbacks, taking the view's current width and height in pixels.
     */
    fun updateBackground(width: Int, height: Int) {
        try {
            // Shadow mode builds its own layered background
            if (shadowColor != 0) {
                buildShadowBackground(width, height)
                return
            }

            // Build array of corner radii from the individual properties
            val hasIndividualCorners = radiusTopLeft > 0 || radiusTopRight > 0 ||
                                       radiusBottomRight > 0 || radiusBottomLeft > 0
            
            // Each corner contributes an x,y pair, clockwise from top-left; for example,
            // radiusTopLeft=8 with the rest 0 gives [8,8,0,0,0,0,0,0]. When all four are 0, null
            // is passed and cornerRadius is set alongside it.
            val customCorners = if (hasIndividualCorners) {
                floatArrayOf(
                    radiusTopLeft.toFloat(), radiusTopLeft.toFloat(),
                    radiusTopRight.toFloat(), radiusTopRight.toFloat(),
                    radiusBottomRight.toFloat(), radiusBottomRight.toFloat(),
                    radiusBottomLeft.toFloat(), radiusBottomLeft.toFloat()
                )
            } else {
                null
            }

            // BackgroundDrawableBuilder is a shared object, so each property is written here
            // before applyBackground runs and stays set for later callers. drawPaint!! is only
            // reached when shadowColor is 0, which is the case in which init created it.
            BackgroundDrawableBuilder.configure(width, height, drawPaint!!)
            BackgroundDrawableBuilder.shapeType = shapeType
            BackgroundDrawableBuilder.strokeWidth = strokeWidth
            BackgroundDrawableBuilder.fillColor = fillColor
            BackgroundDrawableBuilder.strokeColor = strokeColor
            val resolvedMode = BackgroundDrawableBuilder.resolveFillMode(fillColor, strokeColor)
            BackgroundDrawableBuilder.fillMode = resolvedMode
            BackgroundDrawableBuilder.cornerRadii = customCorners
            BackgroundDrawableBuilder.cornerRadius = cornerRadius
            // The border colors are passed as the pressed and normal fill colors, the gradient
            // colors as the pressed and normal stroke colors, and useGradient as isSelected.
            BackgroundDrawableBuilder.pressedFillColor = borderStartColor
            BackgroundDrawableBuilder.normalFillColor = borderEndColor
            BackgroundDrawableBuilder.pressedStrokeColor = gradientStartColor
            BackgroundDrawableBuilder.normalStrokeColor = gradientEndColor
            BackgroundDrawableBuilder.isSelected = useGradient
            BackgroundDrawableBuilder.applyBackground(hostContext!!, this)
        } catch (exc: Exception) {
            // Any failure while configuring or applying is printed and swallowed, so layout
            // carries on.
            exc.printStackTrace()
        }
    }
}
