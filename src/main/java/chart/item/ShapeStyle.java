package chart.item;

import android.graphics.Color;
import android.graphics.Paint;

import com.zoho.charts.plot.utils.PooledPoint;

import app.chart.shape.AnimatedItem;
import chart.render.Drawer;

/**
 * Template of a marker shape: its kind, size, colours and paint, copied into each marker made
 * from it.
 */
public class ShapeStyle extends DataItemBase {

    public AnimatedItem.ShapeType shapeType = AnimatedItem.ShapeType.CIRCLE;
    /** width (pointX) and height (pointY), pixels */
    public PooledPoint size = new PooledPoint(0f, 0f);
    public PooledPoint origin = new PooledPoint(0f, 0f);
    public Object tag;
    public Paint.Style paintStyle = Paint.Style.FILL;
    public int fillColor = Color.BLACK;
    public int fillAlpha = 255;
    public int strokeColor = Color.BLACK;
    public int strokeAlpha = 255;
    public float strokeWidth = 1f;
    public boolean antiAlias = true;
    /** draws markers of shapeType CUSTOM */
    public Drawer renderer;
}
