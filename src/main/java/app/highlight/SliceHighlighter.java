/*
 * Maps a touch point to a pie-slice Highlight by asking each ArcShape in the pie layer whether it
 * holds the point, then finding that slice's tagged entry in the chart data.
 */
package app.highlight;

import app.chart.shape.ArcShape;
import app.chart.shape.BaseLayer;
import app.chart.shape.Shape;
import chart.data.ChartData;
import chart.data.Entry;
import com.zoho.charts.plot.charts.ChartView;

/**
 * Finds the pie slice under a touch: each slice shape of the pie layer tests the point itself
 * (ArcShape.contains2), and the hit slice's entry gives the highlight.
 */
public final class SliceHighlighter implements Highlighter {
    public final ChartView chart;

    public SliceHighlighter(ChartView chart) {
        this.chart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        BaseLayer layer = (BaseLayer) chart.getPlotObjects().get(ChartView.ChartType.PIE);
        ChartData data = chart.getData();
        // With no pie layer, no drawn content or no data, nothing can be hit.
        if (layer == null || layer.content == null || data == null) {
            return null;
        }
        // Shapes are tested in child order; the first hit slice whose entry is found in a data set
        // wins.
        for (Shape shape : layer.content.children) {
            if (!(shape instanceof ArcShape) || !shape.contains2(x, y)) {
                continue;
            }
            Object entry = ((ArcShape) shape).tag;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                int index = data.getDataSetByIndex(i).entries.indexOf(entry);
                if (index >= 0) {
                    // The highlight keeps the touch coordinates as its pixel position.
                    return new Highlight(((Entry) entry).xValue, ((Entry) entry).yValue, x, y, i, index);
                }
            }
        }
        return null;
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        return chart.getData().getDataSetByIndex(highlight.dataSetIndex).getEntryForIndex(highlight.entryIndex);
    }
}
