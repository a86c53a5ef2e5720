/*
 * Computes how far, in axis units, the x axis and each enabled y axis extend past the data so the
 * largest marker of one chart type fits inside the plot. One pass over the visible data sets of
 * that type finds the largest marker extent in pixels, and the stacked flag picks the formula that
 * turns it into axis units. The x result goes through setXOffset and setYOffset. Each y axis
 * result goes to map key 0, so the last enabled y axis wins.
 */
package app.chart.offset;

import java.util.ArrayList;
import java.util.List;

import chart.data.ChartData;
import chart.data.DataSet;
import chart.series.SeriesStyle;
import com.zoho.charts.plot.charts.ChartView;
import app.chart.axis.AxisOptions;

public final class BarOffset extends ChartOffset {

    /**
     * Picks which of the two conversion formulas apply uses; it is fixed at construction.
     */
    public final boolean stacked;
    public final ChartView.ChartType chartType;

    public BarOffset(ChartView.ChartType chartType, boolean stacked) {
        this.chartType = chartType;
        this.stacked = stacked;
    }

    @Override
    public final void apply(ChartView chart, float width) {
        if (stacked) {
            // Starts at the lowest float so the first visible data set always replaces it.
            float maxSize = -3.4028235E38F;
            ArrayList<DataSet> dataSets = ChartData.filterVisibleByType(chart.getData().dataSets, chartType);
            if (!dataSets.isEmpty()) {
                for (DataSet dataSet : dataSets) {
                    if (dataSet.visible) {
                        // Marker extent in pixels is the smaller center coordinate plus the shape
                        // size plus a 10 pixel margin; the style must be a SeriesStyle or the cast
                        // throws.
                        float maxRadius = Math.min(((SeriesStyle) dataSet.style).shape.center.pointX, ((SeriesStyle) dataSet.style).shape.center.pointY) + ((SeriesStyle) dataSet.style).shape.size + 10;
                        if (maxRadius > maxSize) {
                            maxSize = maxRadius;
                        }
                    }
                }
                float axisSizes;
                // Length along the x axis, taken as the content rect height when rotated and the
                // width otherwise.
                if (chart.rotated) {
                    axisSizes = chart.getContentRect().height();
                } else {
                    axisSizes = chart.getContentRect().width();
                }
                double barLength = chart.getXAxis().axisRange;
                Math.ceil(Math.log10(chart.getXAxis().axisMinimum));
                Math.ceil(Math.log10(chart.getXAxis().axisMaximum));
                // x is the axis length in marker sizes; e.g. 1000 px and maxSize 50 give 20, and
                // an axis range of 10 yields (10/20 + 10) / 20 = 0.525, then 0.2625 after dividing
                // by width 1 and by 2.
                double x = axisSizes / maxSize;
                Math.ceil(Math.log10(barLength / x));
                double requiredLength = barLength / x;
                double totalRange = requiredLength + barLength;
                totalRange /= x;
                totalRange /= width;
                totalRange /= (double) 2.0F;

                setXOffset(totalRange);
                setYOffset(totalRange);
                float ypx;
                if (chart.rotated) {
                    ypx = chart.getContentRect().width();
                } else {
                    ypx = chart.getContentRect().height();
                }
                // Each enabled y axis repeats these steps with the cross-axis pixel length, and
                // the viewport scaleY takes the place of width.
                List<AxisOptions> yAxesList = chart.getYAxisList();
                for (AxisOptions yAxis : yAxesList) {
                    if (yAxis.enabled) {
                        barLength = yAxis.axisRange;
                        Math.ceil(Math.log10(yAxis.axisMinimum));
                        Math.ceil(Math.log10(yAxis.axisMaximum));
                        x = ypx / maxSize;
                        Math.ceil(Math.log10(barLength / x));
                        requiredLength = barLength / x;
                        totalRange = requiredLength + barLength;
                        totalRange /= x;
                        totalRange /= chart.getViewPortHandler().scaleY;
                        totalRange /= (double) 2.0F;
                        putXOffset(totalRange);
                        putYOffset(totalRange);
                    }
                }
            }
        } else {
            float maxSize = -3.4028235E38F;
            ArrayList<DataSet> dataSets = ChartData.filterVisibleByType(chart.getData().dataSets, chartType);
            if (!dataSets.isEmpty()) {
                for (DataSet dataSet : dataSets) {
                    if (dataSet.visible) {
                        float maxRadius = Math.min(((SeriesStyle) dataSet.style).shape.center.pointX, ((SeriesStyle) dataSet.style).shape.center.pointY) + ((SeriesStyle) dataSet.style).shape.size + 10;
                        if (maxRadius > maxSize) {
                            maxSize = maxRadius;
                        }
                    }
                }
                float axisSizes;
                if (chart.rotated) {
                    axisSizes = chart.getContentRect().height();
                } else {
                    axisSizes = chart.getContentRect().width();
                }
                // Solving o·A/(R + 2o) = maxSize/2 for o gives R·maxSize / (2(A − maxSize)), so
                // the padding on each side equals half the largest marker once the axis is
                // stretched by it; e.g. R = 10, maxSize 50 and A = 1050 give 0.25 before the width
                // division.
                double barLength = chart.getXAxis().axisRange * maxSize / (axisSizes - maxSize);
                barLength /= (double) 2.0F;
                barLength /= width;
                setXOffset(barLength);
                setYOffset(barLength);
                List<AxisOptions> yAxesList;
                float ypx;
                if (chart.rotated) {
                    ypx = chart.getContentRect().width();
                } else {
                    ypx = chart.getContentRect().height();
                }
                yAxesList = chart.getYAxisList();
                for (AxisOptions yAxis : yAxesList) {
                    if (yAxis.enabled) {
                        // Same formula for each enabled y axis, with no width division.
                        barLength = yAxis.axisRange * maxSize / (ypx - maxSize);
                        barLength /= (double) 2.0F;
                        putXOffset(barLength);
                        putYOffset(barLength);
                    }
                }
            }
        }
    }
}
