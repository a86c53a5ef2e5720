package app.rangeslider;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.chart.format.NumberLabelFormatter;
import app.chart.shape.AnimatedItem;
import app.chart.style.ShapeStyle;

/**
 * Text settings are fixed. formatter stays null until onDraw creates a NumberLabelFormatter.
 */
public final class RangeSliderConfig {
	public final Typeface typeface = Typeface.DEFAULT;
	public final float textSize = 10;
	public final int textColor = Color.BLACK;

    public final boolean labelsEnabled = true;

    public NumberLabelFormatter formatter;

    public ShapeStyle thumbStyle = null;
    public ShapeStyle trackStyle = null;

    {
        thumbStyle = new ShapeStyle();
        thumbStyle.paintStyle = Paint.Style.FILL;
        thumbStyle.color = Color.LTGRAY;
        thumbStyle.alpha = 255;
        thumbStyle.type = AnimatedItem.ShapeType.CUSTOM;
        thumbStyle.filter = new ActivityFilter();

        trackStyle = new ShapeStyle();
        trackStyle.paintStyle = Paint.Style.FILL;
        trackStyle.color = Color.LTGRAY;
        trackStyle.alpha = 255;
        trackStyle.type = AnimatedItem.ShapeType.CUSTOM;
        trackStyle.filter = new RangeSliderView.BarRenderer();
    }
}
