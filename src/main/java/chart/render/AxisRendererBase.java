package chart.render;

import app.chart.axis.AxisOptions;
import com.zoho.charts.plot.charts.ChartView;

/**
 * Computes an axis' ticks: first the interval its labels need along the room the chart gives the
 * axis, then the tick values from the axis' start to its end at that interval.
 */
public abstract class AxisRendererBase {

    /** fills the axis' values and tickCount from begin to finish at its interval */
    public abstract void computeEntries(double begin, double finish, AxisOptions scale);

    /** sets the axis' interval (and its labels' rotation) from a label's width and height */
    public abstract void computeAxisPositions(ChartView chartView, AxisOptions axisScale, float labelWidth, float labelHeight);
}
