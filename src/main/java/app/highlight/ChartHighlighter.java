/*
 * Finds the chart entry nearest a touch point. getHighlight clears the per-touch state and
 * converts the touch x to a data value. It then asks getHighlightsForDataSet for candidates from
 * every visible, non-hidden data set. That method records the nearest data x in closestX and the
 * entries found in valuesByDataSet. findClosestHighlight keeps only candidates at closestX and
 * returns the one with the smallest pixel distance under the chart's maximum highlight distance.
 * Subclasses change behaviour by overriding the candidate, selection and distance methods, and all
 * of them rely on this mutable per-touch state being filled in that order.
 */
package app.highlight;

import app.chart.axis.AxisOptions;
import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;
import com.zoho.charts.plot.charts.ChartBase;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.PointD;
import com.zoho.charts.plot.utils.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ChartHighlighter implements Highlighter {
  public final ChartView chart;
  
  /**
   * Candidate list reused for each touch; getHighlight clears it before refilling.
   */
  public final ArrayList highlights = new ArrayList();
  
  /**
   * Maps each data set index to the entries at its nearest x, in the order that
   * Highlight.entryIndex refers to.
   */
  public final HashMap<Integer, List<Entry>> valuesByDataSet = new HashMap<>();
  
  public double closestX;
  
  /**
   * Data-space x distance behind closestX; reset to Double.MAX_VALUE at the start of each
   * getHighlight.
   */
  public double minDistance = Double.MAX_VALUE;
  
  public ChartHighlighter(ChartView chart) {
    this.chart = chart;
  }
  
  @Override
  public final Entry getEntryForHighlight(Highlight highlight) {
    // Re-reads the entries at the highlight's x value and indexes them by entryIndex; an index
    // past the end yields null.
    ArrayList list = this.chart.getData().getDataSetByIndex(highlight.dataSetIndex).getEntriesForXValue(highlight.xValue);
    return (highlight.entryIndex < list.size()) ? ((Entry) list.get(highlight.entryIndex)) : null;
  }
  
  @Override
  public Highlight getHighlight(float x, float y) {
    this.minDistance = Double.MAX_VALUE;
    this.valuesByDataSet.clear();
    // Only the touch x in data space is used; the y is converted but discarded.
    PointD pointD = toPlotCoords(x, y);
    double xValue = pointD.x;
    // The pooled point is handed back immediately after its x is read.
    PointD.recycle(pointD);
    this.highlights.clear();
    ChartBase chartBase = this.chart;
    ChartData chartData = chartBase.getData();
    if (chartData != null) {
      int count = chartData.getDataSetCount();
      for (int j = 0; j < count; j++) {
        DataSet dataSet = chartData.getDataSetByIndex(j);
        if (dataSet.visible && !dataSet.hidden)
          this.highlights.addAll(getHighlightsForDataSet(dataSet, j, xValue));
      } 
    } 
    // No candidates from any data set means no highlight.
    if (this.highlights.isEmpty())
      return null; 
    AxisOptions.Position axisPosition = AxisOptions.Position.LEFT;
    // getMinXDistance measures only for LEFT, so the RIGHT call returns Float.MAX_VALUE and LEFT
    // is chosen whenever any candidate yields a smaller distance.
    float leftDistance = getMinXDistance(this.highlights, y, axisPosition);
    AxisOptions.Position axisPosition1 = AxisOptions.Position.RIGHT;
    return findClosestHighlight(this.highlights, x, y,
        (leftDistance < getMinXDistance(this.highlights, y, axisPosition1)) ? axisPosition : axisPosition1,
        chartBase.getMaxHighlightDistance());
  }
  
  public List getHighlightsForDataSet(DataSet dataSet, int dataSetIndex, double xValue) {
    ArrayList<Highlight> arrayList = new ArrayList<>();
    new HashMap<>();
    // Null when the chart has no final values for slot 0, which leaves the data set with no
    // candidates.
    HashMap finalValues = (HashMap) this.chart.getFinalYDataValues().get(0);
    if (finalValues == null)
      return arrayList; 
    List<Entry> list = new ArrayList<>();
    Entry entry = dataSet.getEntryForXValue(xValue, Double.NaN, DataSet.SearchMode.CLOSEST);
    if (entry != null) {
      if (Math.abs(entry.xValue - xValue) < this.minDistance) {
        this.minDistance = Math.abs(entry.xValue - xValue);
        this.closestX = entry.xValue;
      } 
      list = dataSet.getEntriesForXValue(entry.xValue);
    } 
    this.valuesByDataSet.put(dataSetIndex, list);
    LinkedHashMap rowValues = (LinkedHashMap) finalValues.get(dataSetIndex);
    if (list.size() != 0 && rowValues != null) {
      Transformer xTransformer = this.chart.getPlotTransformerX();
      Transformer yTransformer = this.chart.getPlotTransformerY();
      for (int i = 0; i < list.size(); i++) {
        entry = list.get(i);
        // The final values are keyed by the entry's position in the whole data set, not by i.
        double[] arrayOfDouble = (double[]) rowValues.get(dataSet.entries.indexOf(entry));
        double d;
        double d1;
        // Fall back to the raw entry values when no final values are stored
        if (arrayOfDouble != null) {
          d = arrayOfDouble[0];
          d1 = arrayOfDouble[1];
        } else {
          d = entry.xValue;
          d1 = entry.yValue;
        } 
        // Pixel coordinates come from the final values (or the raw fallback) through the chart's x
        // and y plot transformers.
        arrayList.add(new Highlight(entry.xValue, entry.yValue, xTransformer.transform(d), yTransformer.transform(d1), dataSetIndex, i));
      } 
    } 
    return arrayList;
  }
  
  /**
   * Selection is done only for the LEFT position; for any other position the result is null.
   */
  public Highlight findClosestHighlight(ArrayList candidates, float x, float y, AxisOptions.Position axisPosition, float maxDistance) {
    Highlight closest = null;
    for (int i = 0; i < candidates.size(); i++) {
      Highlight highlight = (Highlight) candidates.get(i);
      if (AxisOptions.Position.LEFT == axisPosition
          && this.valuesByDataSet.get(highlight.dataSetIndex).get(highlight.entryIndex).xValue == this.closestX) {
        float distance = getDistance(x, y, highlight);
        // The strict comparison keeps the first of equal distances and rejects a candidate exactly
        // at maxDistance, which then tightens to each new best.
        if (distance < maxDistance) {
          closest = highlight;
          maxDistance = distance;
        } 
      } 
    } 
    return closest;
  }
  
  public float getDistance(float x, float y, Highlight highlight) {
    return (float)Math.hypot((x - highlight.xPixel), (y - highlight.yPixel));
  }
  
  /**
   * Returns the smallest getYDistance among the candidates, or Float.MAX_VALUE when the list is
   * empty or the position is not LEFT.
   */
  public final float getMinXDistance(ArrayList candidates, float y, AxisOptions.Position axisPosition) {
    float f = Float.MAX_VALUE;
    for (int i = 0; i < candidates.size(); i++) {
      Highlight highlight = (Highlight) candidates.get(i);
      if (AxisOptions.Position.LEFT == axisPosition) {
        float distance = getYDistance(highlight, y);
        if (distance < f)
          f = distance; 
      } 
    } 
    return f;
  }
  
  public PointD toPlotCoords(float x, float y) {
    // The point is taken from a pool; getHighlight recycles it after use.
    PointD pointD = PointD.of(0.0D, 0.0D);
    pointD.x = this.chart.getPlotTransformerX().toValue(x);
    pointD.y = this.chart.getPlotTransformerY().toValue(y);
    return pointD;
  }
  
  public float getYDistance(Highlight highlight, float y) {
    return Math.abs(highlight.yPixel - y);
  }
}
