/*
 * Static helpers that the chart renderers share to turn a string and an anchor point into a
 * positioned TextShape. placeLabel keeps a label inside the visible part of the content rect,
 * which is shifted and scaled by the viewport; it snaps the anchor to an edge, switches the
 * alignment, then calls createLabel. createLabel measures the text, optionally ellipsizes it to a
 * width, and converts the anchor and a fractional alignment into the text's top-left origin. For
 * rotated labels it also rotates that offset. The measuring scratch objects are static and reused
 * by every call.
 */
package chart.render;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import app.chart.shape.TextShape;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.ViewPortHandler;

public abstract class LabelRenderer {

    //temp obj
    public static final Rect textBounds = new Rect();
    /**
     * Filled by getFontMetrics on each createLabel call; only its ascent is read afterwards.
     */
    public static final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    /**
     * alignment holds fractions of the label size (0 start edge, 0.5 centre, 1 end edge) and is
     * changed in place when the label is snapped, so the caller's point shows the final anchor.
     * labelWidth is used only for fitting; placeLabel always passes NaN as the width, so it never
     * truncates.
     */
    public static TextShape placeLabel(String text, float px, float py, PointF2 alignment, int labelRotation, float labelWidth, Paint textPaint, ViewPortHandler viewPortHandler, boolean isHorizontal) {
        RectF contentRect = viewPortHandler.contentRect;
        float contentLeft = contentRect.left;
        float contentWidth = contentRect.width();

        // The visible range along x starts offset past the content left and spans ratio times the
        // content width; margin and scale hold the same two values for the edge-aligned branches.
        float offset = viewPortHandler.offset;
        float ratio = viewPortHandler.ratio;
        float margin = viewPortHandler.offset;
        float scale = viewPortHandler.ratio;

        contentRect = viewPortHandler.contentRect;

        // Only a rotated label on a horizontal chart is fitted along y; every other label is
        // fitted along x.
        boolean alignedHorizontal = isHorizontal && labelRotation != 0;
        if (!alignedHorizontal) {

            float alignX = alignment.x;
            // Centred anchors example: a label 20 wide at px 5, in a visible range of 0-100,
            // overflows on the left. px snaps to 0 and alignment.x becomes 0, so the label starts
            // at 0. At px 95 it snaps to 100 with alignment.x 1.
            if (alignX != 0 && alignX != 1) {

                float leftBoundary2 = offset + contentLeft;
                float rightBoundary2 = leftBoundary2 + ratio * contentWidth;

                float offValue = labelWidth / 2;
                if (leftBoundary2 > px - offValue || px + offValue > rightBoundary2) {
                    // Snap the label to the visible edge it overflows
                    if (px - offValue < leftBoundary2) {
                        px = leftBoundary2;
                    } else {
                        px = rightBoundary2;
                    }

                    alignment.x = px - offValue < contentLeft ? 0 : 1;

                }
            } else {
                // A left-anchored label that would run past the right boundary is flipped to end
                // exactly at that boundary.
                if (alignX == 0) {
                    float leftBoundary = contentLeft + margin;
                    float rightBoundary = leftBoundary + scale * contentWidth;

                    if (px + labelWidth > rightBoundary) {
                        alignment.x = 1;
                        return createLabel(text, rightBoundary, py, alignment, labelRotation, Float.NaN, textPaint);

                    }
                }
                // A right-anchored label that would run past the left boundary is flipped to start
                // at it.
                if (alignX == 1) {
                    float leftBoundary = contentRect.left + margin;

                    if (px - labelWidth < leftBoundary) {
                        alignment.x = 0;
                        px = leftBoundary;
                    }
                }
            }
            return createLabel(text, px, py, alignment, labelRotation, Float.NaN, textPaint);
        }

        float contentTop = contentRect.top;
        float contentHeight = contentRect.height();

        // The same snapping as the centred case, but along y using the content top and height, so
        // labelWidth is measured against the vertical range.
        float leftBoundary = offset + contentTop;
        float rightBoundary = leftBoundary + ratio * contentHeight;

        float side = labelWidth / 2;
        if (leftBoundary > py - side || py + side > rightBoundary) {
            // Snap the label to the visible edge it overflows
            if (py - side < leftBoundary) {
                py = leftBoundary;
            } else {
                py = rightBoundary;
            }

            alignment.y = py - side < contentTop ? 0 : 1;
        }

        return createLabel(text, px, py, alignment, labelRotation, Float.NaN, textPaint);

    }


    /** The same as the label below, with the alignment given as a pooled pair. */
    public static TextShape createLabel(String labelText, float px, float py, PooledPoint alignment, float labelRotate, float width, Paint textPaint) {
        return createLabel(labelText, px, py, new PointF2(alignment.pointX, alignment.pointY), labelRotate, width, textPaint);
    }

    /**
     * A NaN width disables truncation. labelText must be non-null, because its length is read when
     * the text is measured.
     */
    public static TextShape createLabel(String labelText, float px, float py, PointF2 alignment, float labelRotate, float width, Paint textPaint) {
        String text = labelText;
        TextShape textShape = new TextShape();


        Paint.FontMetrics metrics = fontMetrics;
        // The return value is the font's recommended line spacing, used here as the label height.
        float fontH = textPaint.getFontMetrics(metrics);

        boolean applyTruncate = (!Float.isNaN(width) && labelText != null && labelText.length() != 0);

        TextPaint tPaint = ChartUtils.textPaint;
        // The shared ChartUtils paint is reset and given only the typeface and size, so
        // ellipsizing measures with the same font as the label.
        tPaint.reset();
        tPaint.setTypeface(textPaint.getTypeface());
        tPaint.setTextSize(textPaint.getTextSize());

        if (applyTruncate) {
            text = TextUtils.ellipsize(labelText, tPaint, width, TextUtils.TruncateAt.END).toString();
        }

        final Rect bounds = textBounds;
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        // Shifts by the ink's left bearing and by the ascent, which is negative on Android, so the
        // origin is the top-left of the text box rather than the start of the baseline.
        float dx = (0 - bounds.left);
        float dy = (0);
        float done = -metrics.ascent + dy;
        dy = done;


        if (labelRotate != 0) {

            float labelTextWidth = bounds.width();
            // v and h put the box centre on the anchor before rotation.
            float v = dx - (0.5f * labelTextWidth);
            float h = dy - (0.5f * fontH);

            if (alignment.x != 0.5 || alignment.y != 0.5) {

                //Rotated Bounds
                PooledPoint rotatedBounds = ChartUtils.getSizeOfRotatedRectangleByDegrees(bounds.width(), fontH, labelRotate);


                //Compute the rotated label bounds
                float rotatedTicksBoundWidth = rotatedBounds.pointX;
                float rotatedTicksBoundHeight = rotatedBounds.pointY;
                // Non-centred alignments move the anchor by the alignment's distance from 0.5
                // times the rotated bounding box. With alignment.y 1 and a box height of 30, py
                // moves by -15.
                px = px - ((alignment.x - .5f) * rotatedTicksBoundWidth);
                py = py - ((alignment.y - .5f) * rotatedTicksBoundHeight);
                PooledPoint.recycle(rotatedBounds);
            }

            //Now adjust to get the correct position - adjust the label based on label anchor before rotation
            double rad = (float) (labelRotate * Math.PI / 180);
            // Rotates the centring offset about the anchor by labelRotate degrees.
            dx = (float) ((v * Math.cos(rad)) - (h * Math.sin(rad)));
            dy = (float) ((h * Math.cos(rad)) + (v * Math.sin(rad)));

            dx = px + dx;
            dy = py + dy;
        } else {

            if (alignment.x != 0 || alignment.y != 0) {
                float labelTextWidth = bounds.width();
                // Unrotated example: alignment (0.5, 1), width 40, line spacing 20, ascent -15 and
                // left bearing 1 give offsets (-21, -5) from the anchor.
                dx = dx - alignment.x * labelTextWidth;
                dy = dy - alignment.y * (fontH);
            }

            dx = px + dx;
            dy = py + dy;


        }

        textShape.originX = dx;
        textShape.originY = dy;

        textShape.rotation = labelRotate;
        // The shape keeps the original string even when the measured text was ellipsized.
        textShape.text = labelText;
        textShape.setFillColor(textPaint.getColor());
        textShape.typeface = textPaint.getTypeface();
        textShape.textAlign = Paint.Align.LEFT;
        textShape.textSize = textPaint.getTextSize();

        // A truncated label keeps the width it was cut to
        if (applyTruncate && !text.equals(labelText)) {
            textShape.fixedWidth = width;
            textShape.useFixedWidth = true;
        }

        return textShape;
    }


}
