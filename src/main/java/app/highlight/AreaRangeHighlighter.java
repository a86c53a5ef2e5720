/*
 * Builds touch highlights for area-range series, where each point has a low and a high edge. For
 * the data set's entries at the x value closest to the touch, getHighlightsForDataSet makes one
 * Highlight each. Its yPixel marks the low edge and yPixelEnd marks the high edge. Both distance
 * methods measure to whichever edge is nearer. The inherited getHighlight resets the shared
 * closest-x state once per touch, and this class then feeds candidates into that state.
 */
package app.highlight;

import chart.data.DataSet;
import chart.data.Entry;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class AreaRangeHighlighter extends ChartHighlighter {
  public AreaRangeHighlighter(ChartView chart) {
    super(chart);
  }
  
  @Override
  public final List getHighlightsForDataSet(DataSet dataSet, int dataSetIndex, double xValue) {
    ArrayList<Highlight> arrayList = new ArrayList<>();
    // Other chart types add no candidates, so in a mixed chart this highlighter only matches
    // area-range series.
    if (dataSet.chartType != ChartView.ChartType.AREA_RANGE)
      return arrayList; 
    new HashMap<>();
    // Slot 0 maps each data set index to its final plotted values, keyed by entry position; with
    // no map there is nothing to place in pixels.
    HashMap finalValues = (HashMap) this.chart.getFinalYDataValues().get(0);
    if (finalValues == null)
      return arrayList; 
    List<Entry> list = new ArrayList<>();
    Entry entry = dataSet.getEntryForXValue(xValue, Double.NaN, DataSet.SearchMode.CLOSEST);
    if (entry != null) {
      // closestX is updated across all data sets in one pass, so later filtering keeps only
      // entries at the globally nearest x.
      if (Math.abs(entry.xValue - xValue) < this.minDistance) {
        this.minDistance = Math.abs(entry.xValue - xValue);
        this.closestX = entry.xValue;
      } 
      list = dataSet.getEntriesForXValue(entry.xValue);
    } 
    // Stored even when empty, so findClosestHighlight can map a highlight's dataSetIndex and
    // entryIndex back to its entry.
    this.valuesByDataSet.put(dataSetIndex, list);
    LinkedHashMap rowValues = (LinkedHashMap) finalValues.get(dataSetIndex);
    if (list.size() != 0 && rowValues != null) {
      Transformer xTransformer = this.chart.getPlotTransformerX();
      Transformer yTransformer = this.chart.getPlotTransformerY();
      for (int i = 0; i < list.size(); i++) {
        entry = list.get(i);
        // The lookup key is the entry's position in the full entries list, not the loop index i.
        double[] arrayOfDouble = (double[]) rowValues.get(dataSet.entries.indexOf(entry));
        double d1;
        double d2;
        double d3;
        // Stored values hold x, low y and high y
        if (arrayOfDouble != null) {
          d1 = arrayOfDouble[0];
          d2 = arrayOfDouble[1];
          d3 = arrayOfDouble[2];
        } else {
          d1 = entry.xValue;
          d2 = entry.yValue;
          d3 = entry.extra;
        } 
        // The highlight keeps the entry's data values, but its pixel position comes from the final
        // values.
        Highlight highlight = new Highlight(entry.xValue, entry.yValue, xTransformer.transform(d1), yTransformer.transform(d2), dataSetIndex, i);
        highlight.yPixelEnd = yTransformer.transform(d3);
        arrayList.add(highlight);
      } 
    } 
    return arrayList;
  }
  
  @Override
  public final float getDistance(float x, float y, Highlight highlight) {
    // Touch (10,50) against xPixel 10, yPixel 80 and yPixelEnd 40 gives min(30,10) = 10, so a
    // touch near either edge counts as close.
    return (float)Math.min(Math.hypot((x - highlight.xPixel), (y - highlight.yPixel)), 
        Math.hypot((x - highlight.xPixel), (y - highlight.yPixelEnd)));
  }
  
  @Override
  public final float getYDistance(Highlight highlight, float y) {
    return Math.min(Math.abs(highlight.yPixel - y), Math.abs(highlight.yPixelEnd - y));
  }
}
