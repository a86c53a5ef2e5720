/*
 * Sets line chart offsets from data bounds fixed at 0, so every value written is 0. Nothing is
 * written when the chart has no data sets.
 */
package app.chart.offset;

import java.util.List;

import app.chart.axis.AxisOptions;
import chart.data.ChartData;
import chart.data.DataSet;
import com.zoho.charts.plot.charts.ChartView;

public final class LineOffset extends ChartOffset {

    @Override
    public final void apply(ChartView chart, float width) {
        ChartData data = chart.getData();
        List<DataSet> orientationDataSets = data.dataSets;
        float axisSizes;
        if (chart.rotated) {
            axisSizes = chart.getContentRect().height();
        } else {
            axisSizes = chart.getContentRect().width();
        }
        // Returning here leaves the offsets from an earlier apply or reset in place.
        if(orientationDataSets.isEmpty()){
            return;
        }
        double dataMin = 0.0;
        double dataMax = 0.0;
        double min = dataMin;
        double max = dataMax;
        double totalRange = min + dataMax;
        // With both bounds at 0, totalRange is 0 and this is 0/0 = NaN, so both products below are
        // NaN and the setters store 0.
        double originalOffset = dataMin / totalRange;

        double requiredLength = (1 - originalOffset);
        double barLength = chart.getXAxis().axisRange*totalRange;
        double offsetLength = (barLength/(axisSizes-totalRange));
        double modifiedOffset = (offsetLength)/width;
        setXOffset(modifiedOffset * originalOffset);
        setYOffset(modifiedOffset * requiredLength);

        float ypx;
        // Cross-axis pixel length, taken as the width when rotated and the height otherwise.
        if (chart.rotated) {
            ypx = chart.getContentRect().width();
        } else {
            ypx = chart.getContentRect().height();
        }
        List<AxisOptions> yAxesList;
        yAxesList = chart.getYAxisList();
        for (AxisOptions yAxis : yAxesList) {
            if (yAxis.enabled) {
                // With both bounds at 0, each enabled y axis puts 0 under key 0.
                if (dataMin == 0 && dataMax == 0) {
                    putXOffset(0.0);
                    putYOffset( 0.0);
                } else {
                    barLength = min+max;
                    offsetLength = (barLength*yAxis.axisRange/(ypx-(totalRange)));
                    putXOffset( (offsetLength * originalOffset));
                    putYOffset((offsetLength * requiredLength));

                }
            }
        }
    }
}
