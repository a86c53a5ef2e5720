/*
 * Computes how far the x axis and each enabled y axis extend past the data so the largest scatter
 * marker fits within the plot. One pass over the visible SCATTER data sets finds the largest
 * marker extent in pixels, and the stacked flag picks the formula that turns it into axis units.
 * The x result sets xOffset and yOffset, while y axis results go to map key 0, so the last enabled
 * y axis wins.
 */
package app.chart.offset;

import java.util.ArrayList;
import java.util.List;

import app.chart.axis.AxisOptions;
import chart.data.ChartData;
import chart.data.DataSet;
import chart.series.ScatterStyle;
import com.zoho.charts.plot.charts.ChartView;

public final class ScatterOffset extends ChartOffset {

    /**
     * Chooses the conversion formula; it stays false until assigned.
     */
    public boolean stacked;

    @Override
    public final void apply(ChartView chart, float width) {
        if (stacked) {
            float maxSize = -3.4028235E38F;
            ArrayList<DataSet> scatteringDataSets = ChartData.filterVisibleByType(chart.getData().dataSets, ChartView.ChartType.SCATTER);
            if (!scatteringDataSets.isEmpty()) {
                for (DataSet dataSet : scatteringDataSets) {
                    if (dataSet.visible) {
                        // Extent in pixels is the smaller center coordinate plus the shape size
                        // plus 10, and each style must be a ScatterStyle.
                        float maxRadius = Math.min(((ScatterStyle) dataSet.style).shape.center.pointX, ((ScatterStyle) dataSet.style).shape.center.pointY) + ((ScatterStyle) dataSet.style).shape.size + 10;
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
                // Ratio of axis pixels to marker size; e.g. 800 px and size 40 give 20, so a range
                // of 4 yields (4/20 + 4)/20 = 0.21, halved to 0.105 with width 1.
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
                        // For each y axis the viewport scaleY takes the place of width.
                        totalRange /= chart.getViewPortHandler().scaleY;
                        totalRange /= (double) 2.0F;
                        putXOffset(totalRange);
                        putYOffset(totalRange);
                    }
                }
            }
        } else {
            float maxSize = -3.4028235E38F;
            ArrayList<DataSet> scatterDataSets = ChartData.filterVisibleByType(chart.getData().dataSets, ChartView.ChartType.SCATTER);
            if (!scatterDataSets.isEmpty()) {
                for (DataSet dataSet : scatterDataSets) {
                    if (dataSet.visible) {
                        float MaxWidth = Math.min(((ScatterStyle) dataSet.style).shape.center.pointX, ((ScatterStyle) dataSet.style).shape.center.pointY) + ((ScatterStyle) dataSet.style).shape.size + 10;
                        if (MaxWidth > maxSize) {
                            maxSize = MaxWidth;
                        }
                    }
                }
                float axisSizes;
                if (chart.rotated) {
                    axisSizes = chart.getContentRect().height();
                } else {
                    axisSizes = chart.getContentRect().width();
                }
                // R·size / (2(A − size)) is the padding that equals half the largest marker once
                // the axis grows by it on both sides; e.g. range 6, size 30 and 630 px give 0.15,
                // which is then divided by width.
                double barLength = chart.getXAxis().axisRange * maxSize / (axisSizes - maxSize);
                barLength /= (double) 2.0F;
                barLength /= width;
                setXOffset( barLength);
                setYOffset( barLength);
                float ypx;
                if (chart.rotated) {
                    ypx = chart.getContentRect().width();
                } else {
                    ypx = chart.getContentRect().height();
                }
                List<AxisOptions> yAxesList = chart.getYAxisList();
                for (AxisOptions yAxis : yAxesList) {
                    if (yAxis.enabled) {
                        // Same formula for each enabled y axis, using the cross-axis pixel length
                        // and no width division.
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
