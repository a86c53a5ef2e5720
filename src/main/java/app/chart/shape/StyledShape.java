/*
 * Base for chart shapes that carry fill and stroke styling, applying the fill side to a Paint
 * before subclasses draw.
 */
package app.chart.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.gson.annotations.JsonAdapter;

import com.zoho.charts.ColorDeserializer;

public abstract class StyledShape extends Element2 {
    public boolean antiAlias;
    /**
     * Colors read from JSON pass through ColorDeserializer.
     */
    @JsonAdapter(ColorDeserializer.class)
    public int fillColor = Color.GREEN;
    public float strokeWidth = 1;
    @JsonAdapter(ColorDeserializer.class)
    public int strokeColor = Color.BLACK;
    public int strokeAlpha = 255;
    public Paint.Style paintStyle = Paint.Style.FILL;
    public int fillAlpha = 255;

    public StyledShape() {
        antiAlias = true;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setAntiAlias(antiAlias);
        paint.setColor(fillColor);
        paint.setStrokeWidth(strokeWidth);
        // setAlpha after setColor overrides the color's own alpha with fillAlpha.
        paint.setAlpha(fillAlpha);
        paint.setStyle(paintStyle);
    }

    /**
     * Keeps fillAlpha matching the color's alpha channel; writing fillColor directly leaves
     * fillAlpha unchanged.
     */
    public final void setFillColor(int color) {
        fillColor = color;
        fillAlpha = Color.alpha(color);
    }

    public final void setStrokeColor(int color) {
        strokeColor = color;
        strokeAlpha = Color.alpha(color);
    }
}
