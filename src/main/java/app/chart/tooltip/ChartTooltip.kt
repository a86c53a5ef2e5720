/*
 * Lays out and paints a chart tooltip: a black rounded bubble with a downward pointer, holding a
 * value text stacked above a dataset label, placed over the point (x, y). All layout happens once
 * in init. Both strings are measured, then stacked upward from liney, then centred on x. They are
 * then shifted or ellipsized so they stay inside boundingBox less xPadding on each side, and
 * bubbleRect is derived from the adjusted text rects. draw only paints these precomputed values.
 * Each text paint is rebuilt by createValuePaint or createLabelPaint, so measuring, ellipsizing
 * and drawing use the same size.
 */
package app.chart.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import app.R
import app.chart.shape.Shape
import com.zoho.charts.plot.utils.ChartUtils
import kotlin.math.max

class ChartTooltip(
    val context: Context,
    x: Float,
    y: Float,
    yValueText: String,
    datasetLabelText: String,
    boundingBox: RectF
) : Shape {

    /**
     * Text sizes and paddings are 10 dp each, converted to pixels once at construction.
     */
    private val yTextSize = ChartUtils.convertDpToPixel(10f)
    private val labelTextSize = ChartUtils.convertDpToPixel(10f)
    private var yValueText = yValueText
    private var datasetLabel = datasetLabelText

    private val xPadding = ChartUtils.convertDpToPixel(10f)
    private val yPadding = ChartUtils.convertDpToPixel(10f)
    /**
     * Offset in raw units, not passed through ChartUtils.convertDpToPixel; the bubble's bottom edge always lands here.
     */
    private var liney = y - 30
    /**
     * Vertical gap between the bottom of the value text and the top of the label text; it is also
     * counted in the bubble's height.
     */
    private val yLineGap = ChartUtils.convertDpToPixel(10f)
    private val lineYLength = ChartUtils.convertDpToPixel(10f)

    /**
     * Left x shared by both baselines; it starts centred on x and moves whenever clamping shifts
     * the texts.
     */
    private var textX: Float
    private val labelY: Float
    private val valueY: Float

    /**
     * Bounds from getTextBounds are relative to the baseline origin, so top is negative for glyphs
     * above the baseline and bottom holds the descent.
     */
    private val yValueLabelRect: Rect
    private val datasetLabelRect: Rect

    // Area of the drawn bubble; it is not handed out through bound
    private val bubbleRect: RectF
    override fun getBound(): RectF = throw NullPointerException()
    /**
     * Records whether the texts were pinned to a side limit; the right-edge handling picks its
     * branch from the left flag.
     */
    private var isLeftSideClamped = false
    private var isRightSideClamped = false
    override fun isEnabled(): Boolean = TODO("Not yet implemented")

    override fun setEnabled(z: Boolean) {
        TODO("Not yet implemented")
    }


    override fun getChildren(): List<Shape> {
        TODO("Not yet implemented")
    }

    override fun contains2(x: Float, y: Float): Boolean {
        TODO("Not yet implemented")
    }

    init {
        yValueLabelRect = Rect()
        datasetLabelRect = Rect()
        yValueLabelRect[0, 0, 0] = 0
        val yLabelTextPaint: TextPaint = createValuePaint()
        yLabelTextPaint.getTextBounds(this.yValueText, 0, this.yValueText.length, yValueLabelRect)
        datasetLabelRect[0, 0, 0] = 0
        val datasetLabelTextPaint = createLabelPaint()
        datasetLabelTextPaint.getTextBounds(
            this.datasetLabel,
            0,
            this.datasetLabel.length,
            datasetLabelRect
        )
        // Both texts are centred as one block on the wider width, e.g. widths 40 and 70 at x = 100
        // give textX = 65, so the narrower text is left-aligned, not centred on its own.
        val width =
            max(yValueLabelRect.width().toDouble(), datasetLabelRect.width().toDouble()).toFloat()
        textX = x - width / 2
        // Puts the label's descent yPadding above liney, e.g. liney 470, yPadding 10, bottom 3
        // gives labelY 457.
        labelY = liney - yPadding - datasetLabelRect.bottom
        // Goes up from the label top by yLineGap, then by the value's descent, e.g. label top -10,
        // value bottom 3 gives 457 - 10 - 10 - 3 = 434.
        valueY = labelY + datasetLabelRect.top - yLineGap - yValueLabelRect.bottom

        // Screen-space rects of each text; clamping edits these copies and textX, not the measured
        // bounds.
        var yLabelRect = createTextRect(yValueLabelRect, textX, valueY)
        var datasetLabelRectF = createTextRect(datasetLabelRect, textX, labelY)
        var yLabelWidth = yLabelRect.width()
        var datasetLabelWidth = datasetLabelRectF.width()

        // Keep both texts inside the left edge of the content area
        if (yLabelRect.left < boundingBox.left + xPadding) {
            isLeftSideClamped = true
            yLabelRect.left = boundingBox.left + xPadding
            yLabelRect.right = yLabelRect.left + yLabelWidth
            datasetLabelRectF.left = boundingBox.left + xPadding
            datasetLabelRectF.right = yLabelRect.left + datasetLabelWidth
            textX = boundingBox.left + xPadding
        }
        yLabelWidth = yLabelRect.width()
        datasetLabelWidth = datasetLabelRectF.width()
        // Right edge of the wider text, the only one that can cross the right limit first since
        // both share a left edge.
        val rightBound = if (yLabelWidth < datasetLabelWidth) {
            datasetLabelRectF.left + datasetLabelWidth
        } else {
            yLabelRect.left + yLabelWidth
        }

        // Shift left or ellipsize when the wider text passes the right edge
        if (rightBound > boundingBox.right - xPadding) {
            // Not pinned left, so the block can slide left until the wider text's right edge sits
            // on the limit, keeping both left edges aligned.
            if (!isLeftSideClamped) {
                if (yLabelWidth > datasetLabelWidth) {
                    if (yLabelRect.right > boundingBox.right - xPadding) {
                        isRightSideClamped = true
                        yLabelRect.right = boundingBox.right - xPadding
                        yLabelRect.left = yLabelRect.right - yLabelWidth
                        datasetLabelRectF.left = yLabelRect.left
                        datasetLabelRectF.right = datasetLabelRectF.left + datasetLabelWidth
                        textX = boundingBox.right - xPadding - yLabelWidth
                    }
                } else if (yLabelWidth <= datasetLabelWidth && datasetLabelRectF.right > boundingBox.right - xPadding) {
                    isRightSideClamped = true
                    datasetLabelRectF.right = boundingBox.right - xPadding
                    datasetLabelRectF.left = datasetLabelRectF.right - datasetLabelWidth
                    yLabelRect.left = datasetLabelRectF.left
                    yLabelRect.right = yLabelRect.left + yLabelWidth
                    textX = boundingBox.right - xPadding - datasetLabelWidth
                }

                // Sliding left can push the texts past the left limit when the block is wider than
                // the area; then both are re-pinned left and each one still too wide is cut with
                // an ellipsis to the space that remains.
                if (isRightSideClamped) {
                    if (yLabelRect.left < boundingBox.left + xPadding) {
                        yLabelRect.left = boundingBox.left + xPadding
                        if (yLabelRect.left + yLabelWidth > boundingBox.right - xPadding) {
                            yLabelRect.right = boundingBox.right - xPadding
                            this.yValueText = TextUtils.ellipsize(
                                this.yValueText,
                                createValuePaint(),
                                yLabelRect.width(),
                                TextUtils.TruncateAt.END
                            ).toString()
                        }
                        datasetLabelRectF.left = boundingBox.left + xPadding
                        if (datasetLabelRectF.left + datasetLabelWidth > boundingBox.right - xPadding) {
                            datasetLabelRectF.right = boundingBox.right - xPadding
                            this.datasetLabel = TextUtils.ellipsize(
                                this.datasetLabel,
                                createLabelPaint(),
                                datasetLabelRectF.width(),
                                TextUtils.TruncateAt.END
                            ).toString()
                        }
                        textX = boundingBox.left + xPadding
                    }
                }
            } else {
                // Already pinned left, so the texts cannot move; each one that passes the right
                // limit gets its right edge cut there and is ellipsized to the narrowed width.
                if (yLabelRect.right > boundingBox.right - xPadding) {
                    isRightSideClamped = true
                    yLabelRect.right = boundingBox.right - xPadding
                    this.yValueText = TextUtils.ellipsize(
                        this.yValueText,
                        createValuePaint(),
                        yLabelRect.width(),
                        TextUtils.TruncateAt.END
                    ).toString()
                }
                if (datasetLabelRectF.right > boundingBox.right - xPadding) {
                    isRightSideClamped = true
                    datasetLabelRectF.right = boundingBox.right - xPadding
                    this.datasetLabel = TextUtils.ellipsize(
                        this.datasetLabel,
                        createLabelPaint(),
                        datasetLabelRectF.width(),
                        TextUtils.TruncateAt.END
                    ).toString()
                }
            }
        }

        val yValueTextRect = yLabelRect
        val resizedDatasetLabelRectF = datasetLabelRectF

        // Encloses both texts with padding; with the numbers above, top = 434 - 10 - 10 = 414 and
        // bottom = 414 + 10 + 13 + 10 + 13 + 10 = 470, which is liney.
        bubbleRect = RectF(
            yValueTextRect.left - xPadding,
            valueY + yValueLabelRect.top - yPadding,
            if (yValueTextRect.right > resizedDatasetLabelRectF.right) yValueTextRect.right + xPadding else resizedDatasetLabelRectF.right + xPadding,
            valueY + yValueLabelRect.top - yPadding + yPadding + yValueLabelRect.height() + yLineGap + datasetLabelRect.height() + yPadding
        )
    }

    override fun draw(canvas: Canvas?, paint: Paint?) {
        canvas!!
        val rectern = bubbleRect
        val back = Paint()
        back.color = Color.BLACK
        back.isAntiAlias = true
        back.style = Paint.Style.FILL
        canvas.drawRoundRect(rectern, 16f, 16f, back)
        // Pointer triangle under the middle of the bubble
        val startX: Int = (rectern.right.toInt() - rectern.left.toInt()) / 2 + rectern.left.toInt()
        val endX = Point(startX - 15, rectern.bottom.toInt())
        val endY = Point(startX, rectern.bottom.toInt() + 30)
        val endZ = Point(startX + 15, rectern.bottom.toInt())
        val path: Path = Path()
        path.fillType = Path.FillType.EVEN_ODD

        // The caller's paint is recoloured black and used for the pointer.
        paint!!.color = Color.BLACK
        path.moveTo(endX.x.toFloat(), endX.y.toFloat())
        path.lineTo(endY.x.toFloat(), endY.y.toFloat())
        path.lineTo(endZ.x.toFloat(), endZ.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)
        // Texts are drawn at their baselines from the shared textX, using the strings as they
        // stand after any ellipsizing in init.
        canvas.drawText(yValueText, textX, valueY, createValuePaint())
        canvas.drawText(datasetLabel, textX, labelY, createLabelPaint())
    }

    private fun createLabelPaint(): TextPaint {
        val paint = TextPaint()
        paint.color = context.resources.getColor(R.color.white_100, context.theme)
        paint.isAntiAlias = true
        paint.textSize = labelTextSize
        return paint
    }

    private fun createValuePaint(): TextPaint {
        val paint = TextPaint()
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        paint.textSize = yTextSize
        return paint
    }

    /**
     * Places measured bounds at baseline (x, y): top = y + bounds.top and bottom = y +
     * bounds.bottom, e.g. height 13, bottom 3, y 457 gives 447 to 460; the horizontal bearing in
     * bounds.left is dropped.
     */
    fun createTextRect(textRect: Rect, x: Float, y: Float): RectF {
        val rect = RectF()
        rect.left = x
        rect.top = y - (textRect.height() - textRect.bottom)
        rect.right = x + textRect.width()
        rect.bottom = y + textRect.bottom
        return rect
    }

}
