/*
 * Highlights bars in bar charts and in the few other chart types allowed by ordinal. Candidates
 * come only from entries drawn as sized rectangles, with pixel points taken from the chart's final
 * values. Selection first returns any bar whose bounds contain the touch, swapping the axes on a
 * rotated chart. Otherwise it falls back to the nearest candidate at closestX within the maximum
 * distance. Running totals of positive and negative y values build up while candidates are
 * gathered and are reset per touch and per distance call.
 */
package app.highlight;

import android.graphics.RectF;

import app.chart.axis.AxisOptions;
import app.chart.shape.Shape;
import app.chart.shape.SizedRectShape;
import chart.data.DataSet;
import chart.data.Entry;
import charts.style.PlotOptions;
import com.zoho.charts.plot.charts.ChartBase;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.PointF2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class StackedHighlighter extends ChartHighlighter {
  public double positiveSum = 0.0D;
  
  public double negativeSum = 0.0D;
  
  /**
   * Scratch point overwritten for each entry; each Highlight copies its floats out of it, so no
   * highlight keeps a reference to it.
   */
  public final PointF2 touchPoint = PointF2.getInstance(0.0F, 0.0F);
  
  public StackedHighlighter(ChartView chart) {
    super(chart);
  }
  
  @Override
  public final Highlight getHighlight(float x, float y) {
    // Sums restart before the inherited getHighlight gathers candidates.
    this.negativeSum = 0.0D;
    this.positiveSum = 0.0D;
    return super.getHighlight(x, y);
  }
  
  @Override
  public final List getHighlightsForDataSet(DataSet dataSet, int dataSetIndex, double xValue) {
    DataSet.SearchMode searchMode = DataSet.SearchMode.CLOSEST;
    ChartBase chartBase = this.chart;
    PlotOptions plotOptions = (PlotOptions) chartBase.getPlotOptions().get(ChartView.ChartType.BAR);
    ArrayList<Highlight> arrayList = new ArrayList<>();
    // Only bars and the chart types with these ordinals are handled here
    int ordinal = dataSet.chartType.ordinal();
    if (dataSet.chartType != ChartView.ChartType.BAR) {
      switch (ordinal) {
        case 14:
        case 15:
        case 16:
        case 17:
          break;
        default:
          return arrayList;
      } 
    } 
    List<Entry> list = new ArrayList<>();
    Entry entry = dataSet.getEntryForXValue(xValue, Double.NaN, searchMode);
    if (entry != null && Math.abs(entry.xValue - xValue) < this.minDistance) {
      this.minDistance = Math.abs(entry.xValue - xValue);
      this.closestX = entry.xValue;
    } 
    if (entry != null)
      list = dataSet.getEntriesForXValue(entry.xValue); 
    this.valuesByDataSet.put(dataSetIndex, list);
    // With no entries at that x, the empty list is still recorded in valuesByDataSet.
    if (list.size() == 0)
      return arrayList; 
    for (int i = 0; i < list.size(); i++) {
      Entry item = list.get(i);
      double yValue = item.yValue;
      // For y values 3, -2 and 5, positiveSum becomes 8 and negativeSum becomes -2; a zero adds to
      // neither.
      this.positiveSum = (yValue > 0.0D) ? (this.positiveSum + yValue) : this.positiveSum;
      this.negativeSum = (yValue < 0.0D) ? (this.negativeSum + yValue) : this.negativeSum;
      PointF2 point = this.touchPoint;
      fillPoint(item, dataSet, dataSetIndex, point);
      // Entries not drawn as rectangles get no highlight, but valuesByDataSet keeps every entry,
      // so index i still lines up with the stored list.
      if (chartBase.getHighlightForObject(item) instanceof SizedRectShape)
        arrayList.add(new Highlight(item.xValue, item.yValue, point.x, point.y, dataSetIndex, i)); 
    } 
    return arrayList;
  }
  
  @Override
  public final Highlight findClosestHighlight(ArrayList candidates, float x, float y, AxisOptions.Position axisPosition, float maxDistance) {
    // Only minDistance is cleared; the closestX found while gathering still drives the fallback
    // search.
    this.minDistance = Float.MAX_VALUE;
    // A touch inside a bar's bounds wins directly
    for (int i = 0; i < candidates.size(); i++) {
      Highlight highlight = (Highlight) candidates.get(i);
      if (AxisOptions.Position.LEFT == axisPosition) {
        Entry entry = this.valuesByDataSet.get(highlight.dataSetIndex).get(highlight.entryIndex);
        ChartBase chartBase = this.chart;
        Shape shape = chartBase.getHighlightForObject(entry);
        if (shape instanceof SizedRectShape) {
          RectF rectF = ((SizedRectShape) shape).getBound();
          // A rotated chart draws bars with swapped axes, so the touch coordinates are swapped
          // before the bounds test.
          if (chartBase.rotated ? rectF.contains(y, x) : rectF.contains(x, y))
            return highlight; 
        } 
      } 
    } 
    Highlight closest = null;
    // Reached only when no bar contains the touch; this uses the same closestX and maxDistance
    // rule as the base class.
    for (int i = 0; i < candidates.size(); i++) {
      Highlight highlight = (Highlight) candidates.get(i);
      if (AxisOptions.Position.LEFT == axisPosition
          && this.valuesByDataSet.get(highlight.dataSetIndex).get(highlight.entryIndex).xValue == this.closestX) {
        float distance = getDistance(x, y, highlight);
        if (distance < maxDistance) {
          closest = highlight;
          maxDistance = distance;
        } 
      } 
    } 
    return closest;
  }
  
  @Override
  public final float getDistance(float x, float y, Highlight highlight) {
    this.positiveSum = 0.0D;
    this.negativeSum = 0.0D;
    return (float)Math.hypot((x - highlight.xPixel), (y - highlight.yPixel));
  }
  
  public void fillPoint(Entry entry, DataSet dataSet, int dataSetIndex, PointF2 point) {
    ChartView chartView = this.chart;
    // There is no fallback to raw entry values here, so the final-values map must hold this data
    // set and entry.
    double[] arrayOfDouble = (double[]) ((LinkedHashMap) ((HashMap) chartView.getFinalYDataValues().get(0)).get(dataSetIndex))
        .get(dataSet.entries.indexOf(entry));
    point.x = chartView.getPlotTransformerX().transform(arrayOfDouble[0]);
    point.y = chartView.getPlotTransformerY().transform(arrayOfDouble[1]);
  }
}
