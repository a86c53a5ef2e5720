/*
 * Fits the bars of one chart type into the pixels available along the x axis. apply runs the fit
 * with both edge offsets at 0, which become half a slot divided by the group count. When there is
 * more than one group and options exist, the bars are grouped with the resulting widths and the
 * fit runs again. Without min or max bar widths the options get fixed fractions; otherwise pixels
 * per x unit are clamped into the min/max range, and the chosen width sets the offsets and the
 * barWidth factor.
 */
package app.chart.offset;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import chart.data.ChartData;
import chart.data.DataSet;
import charts.style.BaseOptions;
import charts.style.PlotOptions;
import com.zoho.charts.plot.charts.ChartView;

/**
 * Sizes the bars of one chart type so that each x slot gets between the minBarWidth and maxBarWidth
 * pixels set in its plot options.
 */
public final class BarWidthOffset extends ChartOffset {
    public ChartView.ChartType chartType;

    @Override
    public final void apply(ChartView chart, float width) {
        applyAdjusted(chart, 0, 0);
    }


    /**
     * Returns 0 for every position, whatever the per-axis map holds.
     */
    @Override
    public final double valueAt(int position) {
        return 0;
    }


    public final void applyAdjusted(ChartView chart, double minOffset, double maxOffset) {
        adjustBarWidth(chart, minOffset, maxOffset);

        HashMap<ChartView.ChartType, BaseOptions> plotOptions = chart.getPlotOptions();
        PlotOptions options = (PlotOptions) plotOptions.get(this.chartType);
        ChartData data = chart.getData();
        boolean groupChart = data.groupIndices.length > 1;
        if (groupChart && options != null) {
            chart.getData().groupBars(this.chartType, options.barWidth, options.barOffset, options.barSpacing);
            adjustBarWidth(chart, minOffset, maxOffset);
        }
    }

    public final void adjustBarWidth(ChartView chart, double minOffset, double maxOffset) {
        ChartData data = chart.getData();
        ArrayList<DataSet> dataSets = data.getDataSetsByType(this.chartType);
        ArrayList<DataSet> removedDataSets = new ArrayList<>();
        Iterator<DataSet> iterator = dataSets.iterator();

        while (iterator.hasNext()) {
            DataSet dataSet = iterator.next();
            if (dataSet.removed) {
                removedDataSets.add(dataSet);
            }
        }

        // Drops data sets flagged removed, then counts the visible ones; with none, nothing
        // changes.
        dataSets.removeAll(removedDataSets);
        int dataSetsCount = 0;
        for (DataSet dataSet : dataSets) {
            if (dataSet.visible) {
                dataSetsCount++;
            }
        }
        if (dataSetsCount == 0) {
            return;
        }
        int[][] groupIndices = chart.getData().groupIndices;
        PlotOptions options = (PlotOptions) chart.getPlotOptions().get(this.chartType);
        // When there are no options, or both width limits are 0, fixed fractions of a slot are
        // used instead.
        if (options == null || options.minBarWidth == 0.0F && options.maxBarWidth == 0.0F) {
            this.setXOffset(0.5);
            this.setYOffset(0.5);
            ArrayList<DataSet> DataSets = chart.getData().getDataSetsByType(this.chartType);
            ArrayList<DataSet> tobeRemovedDataSets = new ArrayList<>();
            Iterator<DataSet> removedIterator = DataSets.iterator();

            while (removedIterator.hasNext()) {
                DataSet dataSet = removedIterator.next();
                if (dataSet.removed) {
                    tobeRemovedDataSets.add(dataSet);
                }
            }

            DataSets.removeAll(tobeRemovedDataSets);
            int[][] indices = chart.getData().groupIndices;
            PlotOptions plotOptions = (PlotOptions) chart.getPlotOptions().get(this.chartType);
            int indexLength = indices.length;
            float originalBarWidth;
            // For n groups the offset is 0.5/n and spacing is 0.1/n, and each group's share splits
            // into 90% bar and 10% gap; e.g. n = 2 gives offset 0.25, barSpacing 0.05, barWidth
            // 0.4275 and barOffset 0.0475.
            if (indexLength > 1 && plotOptions != null) {
                originalBarWidth = (float) indexLength;
                double originalOffset = (double) (0.5F / originalBarWidth);
                this.setXOffset(originalOffset);
                this.setYOffset(originalOffset);
                plotOptions.barSpacing = 1.0F / originalBarWidth * 0.1F;
                float originalSpacing = ((1.0F - plotOptions.barSpacing) / originalBarWidth);
                plotOptions.barWidth = originalSpacing * 0.9F;
                plotOptions.barOffset = originalSpacing * 0.1F;
                chart.getData().groupBars(this.chartType, plotOptions.barWidth, plotOptions.barOffset, plotOptions.barSpacing);
            }
        } else {
            float axisSizes;
            if (chart.rotated) {
                axisSizes = chart.getViewPortHandler().contentRect.height();
            } else {
                axisSizes = chart.getViewPortHandler().contentRect.width();
            }

            float originalBarWidth = (float) groupIndices.length;
            // An offset below half a slot, including the 0s passed by apply, becomes half a slot
            // shared among the groups.
            if (minOffset < 0.5) {
                minOffset = 0.5 / (double) originalBarWidth;
            }

            if (maxOffset < 0.5) {
                maxOffset = 0.5 / (double) originalBarWidth;
            }

            float requiredLength = 0.0F;
            // Pixel limits per x unit scale with the group count, and a max of 0 or below means no
            // upper limit.
            float maxPixels = options.maxBarWidth > 0.0F ? originalBarWidth * options.maxBarWidth + requiredLength : Float.POSITIVE_INFINITY;
            float minPixels = originalBarWidth * Math.max(options.minBarWidth, 0.0F) + requiredLength;
            double dataMax = chart.getData().xMax;
            double dataMin = chart.getData().xMin;
            double totalOffset = minOffset + maxOffset;
            double effectiveRange = dataMax - dataMin + totalOffset;
            // A single x value falls back to the axis range
            if (chart.getData().xMin == chart.getData().xMax) {
                effectiveRange = chart.getXAxis().axisRange + totalOffset;
            }
            // The range fits when every x unit can take the full maxBarWidth pixels.
            boolean isTotalRangeOfAxisFit = maxPixels * effectiveRange <= axisSizes;
            float ypx;
            float finalBarOffset;
            // ypx is the pixel count each x unit gets when the axis holds the whole effective
            // range.
            ypx = (float) (axisSizes / (double) effectiveRange);
            // The max is used when it fits and the min otherwise, but a ypx inside the limits
            // replaces either; e.g. with 10 to 40 px limits and 10 units over 800 px, 400 px fits
            // and ypx 80 exceeds 40, so 40 is chosen.
            if (isTotalRangeOfAxisFit) {
                finalBarOffset = maxPixels;
            } else {
                finalBarOffset = minPixels;
            }
            if (ypx >= minPixels && ypx <= maxPixels) {
                finalBarOffset = ypx;
            }
            // A value above 1 means the chosen width needs more pixels than each unit gets; e.g. a
            // 10 px minimum with ypx 5 gives 2.
            float fBarWidth = Math.max(1.0F, finalBarOffset / ypx);
            float DefaultBarWidth = finalBarOffset - 0.0F * originalBarWidth - 0.0F;
            Log.d("fBarWidth req in adjust", "" + DefaultBarWidth / originalBarWidth);

            // With finalBarOffset positive and finite this is 1/n, and barOffset and barSpacing
            // become 0.
            options.barWidth = ((DefaultBarWidth / finalBarOffset) / originalBarWidth);
            options.barOffset = options.barSpacing = 0.0F / finalBarOffset;
            this.setXOffset(minOffset);
            this.setYOffset(maxOffset);
            // A NaN or sub-1 factor is stored as 1.
            if (!Double.isNaN((double) fBarWidth) && !((double) fBarWidth < 1.0)) {
                this.barWidth = fBarWidth;
            } else {
                this.barWidth = 1.0F;
            }
            if (isTotalRangeOfAxisFit) {
                // Spare pixels, expressed in x units, are split between both sides; in the 800 px
                // example 800/40 − 10 = 10, so 5 is added and each offset becomes 5.5.
                double leftOverSpacePx = (axisSizes / finalBarOffset - effectiveRange) / 2.0;
                this.setXOffset(this.xOffset + leftOverSpacePx);
                this.setYOffset(this.yOffset + leftOverSpacePx);
            }
            // With no groups, the bar layout in the options is zeroed.
            if(originalBarWidth == 0){
                options.barWidth = 0.0f;
                options.barOffset = 0.0f;
                options.barSpacing = 0.0f;
            }
        }
    }
}
