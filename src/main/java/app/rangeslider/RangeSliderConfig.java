package app.rangeslider;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.chart.format.NumberLabelFormatter;
import app.chart.shape.AnimatedItem;
import chart.item.ShapeStyle;

/**
 * Holds the label and shape styling for a RangeSlider: a fixed typeface, a text size in dp that
 * onDraw converts to pixels, and a text color. It also holds the label formatter, which the slider
 * creates on first draw, and default thumb and track styles built in the instance initializer.
 */
public final class RangeSliderConfig {
	public final Typeface typeface = Typeface.DEFAULT;
	public final float textSize = 10;
	public final int textColor = Color.BLACK;

    public final boolean labelsEnabled = true;

    public NumberLabelFormatter formatter;

    /**
     * A null thumbStyle makes ThumbView skip drawing its shape.
     */
    public ShapeStyle thumbStyle = null;
    public ShapeStyle trackStyle = null;

    {
        thumbStyle = new ShapeStyle();
        thumbStyle.paintStyle = Paint.Style.FILL;
        thumbStyle.fillColor = Color.LTGRAY;
        thumbStyle.fillAlpha = 255;
        thumbStyle.shapeType = AnimatedItem.ShapeType.CUSTOM;
        thumbStyle.renderer = new TriangleRenderer();

        trackStyle = new ShapeStyle();
        trackStyle.paintStyle = Paint.Style.FILL;
        trackStyle.fillColor = Color.LTGRAY;
        trackStyle.fillAlpha = 255;
        trackStyle.shapeType = AnimatedItem.ShapeType.CUSTOM;
        trackStyle.renderer = new RangeSliderView.BarRenderer();
    }
}
