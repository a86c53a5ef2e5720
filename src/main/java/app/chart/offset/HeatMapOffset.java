/*
 * Zeroes both offsets when the chart holds heat map data, and also returns barSpacing to 1 when no
 * heat map options are registered. Without heat map data, nothing changes.
 */
package app.chart.offset;

import java.util.ArrayList;
import java.util.HashMap;

import chart.data.DataSet;
import charts.style.BaseOptions;
import charts.style.LineStyle;
import com.zoho.charts.plot.charts.ChartView;

public final class HeatMapOffset extends ChartOffset {


    @Override
    public final void apply(ChartView chart, float width) {
        HashMap<ChartView.ChartType, BaseOptions> baseOptions = chart.getPlotOptions();
        ChartView.ChartType chartType = ChartView.ChartType.HEAT_MAP;
        // Heat map options, when present, must be a LineStyle or the cast throws.
        LineStyle orientationOption = (LineStyle)baseOptions.get(chartType);
        float axisSizes, orientationWidth;
        // axisSizes takes the content rect height and orientationWidth the width on a rotated
        // chart, and the reverse otherwise.
        if(chart.rotated) {
            axisSizes = chart.getViewPortHandler().contentRect.height();
        } else {
            axisSizes = chart.getViewPortHandler().contentRect.width();
        }
        if(chart.rotated) {
            orientationWidth = chart.getViewPortHandler().contentRect.width();
        } else {
            orientationWidth = chart.getViewPortHandler().contentRect.height();
        }
        ArrayList<DataSet> dataSets = chart.getData().getDataSetsByType(chartType);

        if (!dataSets.isEmpty()) {
            DataSet set = dataSets.get(0);
            if (orientationOption != null) {
                setXOffset(0.0);
                setYOffset(0.0);
            } else {
                setXOffset(0.0);
                setYOffset(0.0);
                barSpacing = 1.0F;
            }
        }
    }
}
