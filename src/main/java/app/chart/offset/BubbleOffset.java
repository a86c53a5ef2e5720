/*
 * Computes the axis padding that keeps the largest bubble inside the plot, for the x axis and each
 * enabled y axis. Marker size is the shape size of the visible data sets when the chart type is
 * BUBBLE and 0 for any other type. The non-stacked path adds a 10 pixel margin and needs plot
 * options for the type. Results go to xOffset and yOffset for the x axis and to map key 0 for y
 * axes, so the last enabled y axis wins.
 */
package app.chart.offset;

import java.util.ArrayList;
import java.util.List;

import app.chart.axis.AxisOptions;
import chart.data.ChartData;
import chart.data.DataSet;
import chart.series.BubbleStyle;
import charts.style.ColorStyle;
import com.zoho.charts.plot.charts.ChartView;

public final class BubbleOffset extends ChartOffset {

    public boolean stacked;
    public ChartView.ChartType chartType;

    @Override
    public final void apply(ChartView chart, float width) {
        // Lowest float value as a double, so any computed size replaces it.
        double maxSize = -3.4028234663852886E38;
        if (stacked) {
            ArrayList<DataSet> dataSets = ChartData.filterVisibleByType(chart.getData().dataSets, chartType);
            if (!dataSets.isEmpty()) {
                for (DataSet dataSet : dataSets) {
                    if (dataSet.visible) {
                        int highlightStokeWidth = 0;
                        // Only BUBBLE reads the shape size, and its style must be a BubbleStyle.
                        if (chartType == ChartView.ChartType.BUBBLE) {
                            BubbleStyle style = (BubbleStyle) dataSet.style;
                            highlightStokeWidth = style.shape.size;
                        }
                        float maxRadius = highlightStokeWidth;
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

                double totalRange = chart.getXAxis().axisRange;
                // x is the axis length in marker sizes; e.g. 600 px and size 30 give 20, and a
                // range of 8 yields (8/20 + 8)/20 = 0.42, then 0.21 after dividing by width 1 and
                // by 2. A size of 0 with a positive axis length makes x infinite and the offset 0.
                double x = axisSizes / maxSize;
                double barLength = totalRange / x;
                double offset = barLength + totalRange;
                offset /= x;
                offset /= width;
                offset /= (double) 2.0F;
                setXOffset(offset);
                setYOffset(offset);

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
                        double y = ypx / maxSize;
                        double axisOffset = (barLength / y + barLength) / y;
                        // y axes divide by the viewport scaleY instead of by width.
                        axisOffset /= chart.getViewPortHandler().scaleY;
                        axisOffset /= (double) 2.0F;
                        putXOffset(axisOffset);
                        putYOffset(axisOffset);
                    }
                }
            }
        } else {
            ArrayList<DataSet> dataSets = ChartData.filterVisibleByType(chart.getData().dataSets, chartType);
            // Plot options for the type must be a ColorStyle; when they are absent, no offset is
            // written.
            ColorStyle options = (ColorStyle) chart.getPlotOptions().get(chartType);

            if (!dataSets.isEmpty() && options != null) {
                for (DataSet dataSet : dataSets) {
                    int longestSideOfShape = 0;
                    if (chartType == ChartView.ChartType.BUBBLE) {
                        // The cast runs before the visible check, so every data set in the list
                        // must carry a BubbleStyle.
                        BubbleStyle style = (BubbleStyle) dataSet.style;
                        longestSideOfShape = style.shape.size;
                    }
                    if (dataSet.visible) {
                        float MaxWidth = longestSideOfShape + 10f;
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

                double barLength = chart.getXAxis().axisRange;
                // The padding R·size / (2(A − size)) equals half the largest bubble once the axis
                // is stretched by it; e.g. range 20, size 40 and 840 px give 0.5 before the width
                // division.
                double xoffset = barLength * maxSize / ((double)axisSizes - maxSize);

                xoffset /= (double)2.0F;
                xoffset /= width;
                setXOffset(xoffset);
                setYOffset(xoffset);

                float ypx;
                if (chart.rotated) {
                    ypx = chart.getContentRect().width();
                } else {
                    ypx = chart.getContentRect().height();
                }
                List<AxisOptions> yAxesList = chart.getYAxisList();

                for (AxisOptions yAxis : yAxesList) {
                    if (yAxis.enabled) {
                        double axisRange = yAxis.axisRange;
                        xoffset = axisRange * maxSize / ((double)ypx - maxSize);

                        xoffset /= (double)2.0F;

                        putXOffset(xoffset);
                        putYOffset(xoffset);
                    }
                }
            }
        }
    }
}
