/*
 * Radar defaults over AxisStyle: inner radius 0.85, outer radius 0.1, a one-entry colors array
 * read from JSON through ColorArrayDeserializer, and labels shown. The constructor builds a label
 * ShapeStyle of CUSTOM shape type that draws with a TriangleMarkerRenderer.
 */
package charts.style;

import android.graphics.Paint;

import com.zoho.charts.ColorArrayDeserializer;
import com.zoho.charts.plot.utils.PooledPoint;

import app.format.CompactNumberFormat;
import app.format.DecimalNumberFormat;

import chart.item.ShapeStyle;

import com.google.gson.annotations.JsonAdapter;

import app.chart.shape.AnimatedItem;
import app.chart.shape.TriangleMarkerRenderer;

public final class RadarStyle extends AxisStyle {
    public final float innerRadius = 0.85f;
    public final float outerRadius = 0.1f;
    @JsonAdapter(ColorArrayDeserializer.class)
    public final int[] colors = {-7829368};
    public final int lineColor = -1;
    public final int labelColor = -1;
    public final boolean showLabels = true;
    public final ShapeStyle labelStyle;

    public RadarStyle() {
        Paint.Style style = Paint.Style.FILL_AND_STROKE;
        PooledPoint.obtain(0.0f, 0.0f);
        labelStyle = new ShapeStyle();
        // Replaces the 360-degree sweep and 0 offset inherited from AxisStyle with a half turn
        // starting at 180.
        sweepAngle = 180.0f;
        offset = 180.0f;
        labelStyle.renderer = new TriangleMarkerRenderer();
        labelStyle.shapeType = AnimatedItem.ShapeType.CUSTOM;
        CompactNumberFormat compactNumberFormat = new CompactNumberFormat();
        new DecimalNumberFormat().format = compactNumberFormat;
    }
}
