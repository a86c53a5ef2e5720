/*
 * A text label shape: drawing goes to a ShapeDrawer and hit testing to ChartUtils, while getBound
 * measures the text with shared static helpers and returns its box, rotated about the origin when
 * needed.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.DisplayMetrics;

import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PointF2;

import app.chart.drawer.DrawerConstants;
import app.chart.drawer.ShapeDrawer;

public final class TextShape extends StyledShape {

    static {
        new Paint();
    }

    /**
     * Shared by every TextShape, so each getBound call overwrites their state.
     */
    public static final Matrix rotationMatrix = new Matrix();
    public static final Paint measurePaint = new Paint();
    public static final Rect textBounds = new Rect();

    public String text = "Hello";
    public String fallbackText = null;
    public Paint.Align textAlign = Paint.Align.CENTER;
    public Layout.Alignment layoutAlignment = Layout.Alignment.ALIGN_CENTER;
    public Typeface typeface;
    public float textSize = 15;
    public float originX = 0;
    public float originY = 0;
    public float rotation = 0;
    public float fixedWidth = Float.NaN;
    public boolean useFixedWidth = false;
    public float baselineOffset = 0;

    public ShapeDrawer renderer = DrawerConstants.TEXT_RENDERER;

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        renderer.draw(this, canvas, paint);
    }

    @Override
    public final boolean contains2(float touchX, float touchY) {
        return ChartUtils.contains(this, touchX, touchY);
    }

    /** moves the text's origin by the given offset */
    public final void setOffset(PointF2 offset) {
        originX += offset.x;
        originY += offset.y;
    }

    @Override
    public final RectF getBound() {
        float offset;
        Paint.Align align = textAlign;

        // Alignment sets how far left of originX the text starts: half its width for CENTER, all
        // of it for RIGHT, none otherwise. Example: originX 100, CENTER, width 40 gives left 80
        // and right 120.
        if (align == Paint.Align.CENTER) {
            offset = -0.5f;
        } else if (align == Paint.Align.RIGHT) {
            offset = -1.0f;
        } else {
            offset = 0.0f;
        }

        Paint mPaint = measurePaint;
        mPaint.setTextSize(textSize);
        mPaint.setTypeface(typeface);

        final float textWidth;
        // A fixed width is used only when the flag is on and the value is not NaN; measured widths
        // are truncated to whole pixels.
        if (useFixedWidth && !Double.isNaN(fixedWidth)) {
            textWidth = fixedWidth;
        } else {
            DisplayMetrics displayMetrics = ChartUtils.metrics;
            textWidth = (int) mPaint.measureText(text);
        }

        mPaint.getTextBounds(text, 0, text.length(), textBounds);

        RectF bound = new RectF(0, 0, 60, 20);
        float left = originX + offset * textWidth;
        float right = left + textWidth;
        // textBounds is measured relative to the baseline, so the box spans the glyphs around
        // originY plus baselineOffset.
        float top = originY + baselineOffset + textBounds.top;
        float bottom = originY + baselineOffset + textBounds.bottom;

        bound.left = left;
        bound.right = right;
        bound.top = top;
        bound.bottom = bottom;

        // mapRect gives the axis-aligned box enclosing the rotated rectangle, so the bound covers
        // the label at any rotation.
        if (rotation != 0) {
            Matrix matrix = rotationMatrix;
            matrix.setRotate(rotation, originX, originY);
            matrix.mapRect(bound);
        }

        return bound;
    }
}
