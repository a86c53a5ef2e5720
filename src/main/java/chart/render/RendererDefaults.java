/*
 * Holds a shared default paint and a zero-size pooled point as static constants.
 */
package chart.render;

import android.graphics.Paint;

import com.zoho.charts.plot.utils.PooledPoint;

public final class RendererDefaults extends LabelRenderer {
    public static final Paint defaultPaint = new Paint();

    public static final PooledPoint zeroSize = PooledPoint.obtain(0, 0);
}
