/*
 * Resolves a touch on bubble-pie charts to a single slice. It first gathers the candidate entries
 * at closestX that share the pie centre nearest the touch. It then works out the touch's angle
 * around that centre and returns the slice whose angular span contains it. Slice spans come from
 * the static sliceCache, which is shared by all instances and rebound to the current bubble-pie
 * style on every call.
 */
package app.highlight;

import app.chart.axis.AxisOptions;
import chart.data.Entry;
import chart.pie.SeriesAccessors;
import chart.pie.SliceAngle;
import chart.render.SeriesStats;
import charts.style.GaugeStyle;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.PointF2;

import java.util.ArrayList;
import java.util.HashMap;

public final class PieHighlighter extends ChartHighlighter {
  /**
   * Shared across instances; findClosestHighlight binds it to the current style before computing
   * angles.
   */
  public static final SeriesAccessors<Entry> sliceCache = new SeriesAccessors<>();
  
  public PieHighlighter(ChartView chart) {
    super(chart);
  }
  
  @Override
  public final Highlight findClosestHighlight(ArrayList candidates, float x, float y, AxisOptions.Position axisPosition, float maxDistance) {
    GaugeStyle gaugeStyle = (GaugeStyle) this.chart.getPlotOptions().get(ChartView.ChartType.BUBBLE_PIE);
    SeriesAccessors<Entry> seriesAccessors = sliceCache;
    // Binding on each call makes slice angles follow the style currently set on the chart.
    SeriesStats.bindAccessors(seriesAccessors, gaugeStyle);
    ArrayList<Entry> arrayList = new ArrayList<>();
    PointF2 pointF2 = PointF2.getInstance(0.0F, 0.0F);
    HashMap<Entry, Highlight> hashMap = new HashMap<>(candidates.size());
    float nearest = Float.MAX_VALUE;
    // Collect the entries whose pie centre is closest to the touch
    for (Highlight highlight : (ArrayList<Highlight>) candidates) {
      if (AxisOptions.Position.LEFT == axisPosition) {
        Entry entry = this.valuesByDataSet.get(highlight.dataSetIndex).get(highlight.entryIndex);
        // Entries with a NaN y or a NaN value under the style's color2 key cannot form a slice and
        // are skipped.
        if (entry.xValue == this.closestX && !Double.isNaN(entry.yValue)
            && !Double.isNaN(((Double) entry.values.get(gaugeStyle.color2)).doubleValue())) {
          float px = highlight.xPixel;
          float py = highlight.yPixel;
          float distance = (float) Math.hypot(x - px, y - py);
          // A nearer centre starts a new group; entries at exactly the same centre pixel join it,
          // collecting all slices of one pie.
          if (distance < nearest) {
            pointF2.x = px;
            pointF2.y = py;
            arrayList.clear();
            arrayList.add(entry);
            hashMap.put(entry, highlight);
            nearest = distance;
          } else if (px == pointF2.x && py == pointF2.y) {
            arrayList.add(entry);
            hashMap.put(entry, highlight);
          } 
        } 
      } 
    } 
    // Angle of the touch around the pie centre, in degrees
    double d1 = (x - pointF2.x);
    double d2 = (y - pointF2.y);
    // The angle from the downward screen direction, 0 to 180, is mirrored for the right half and
    // shifted by 90. For example, a touch to the left gives 90 + 90 = 180, one below gives 0 + 90
    // = 90, and one to the right gives 270 + 90 = 360.
    float f1 = (float) Math.toDegrees(Math.acos(d2 / Math.sqrt(d2 * d2 + d1 * d1)));
    float touchAngle = ((x > pointF2.x) ? (360.0F - f1) : f1) + 90.0F;
    if (touchAngle > 360.0F)
      touchAngle -= 360.0F; 
    PointF2.recycle(pointF2);
    SliceAngle[] arrayOfSliceAngle = seriesAccessors.computeSliceAngles(arrayList.toArray(new Entry[0]));
    float startOffset = 0;
    // A single slice is returned without testing the angle.
    if (arrayOfSliceAngle.length == 1)
      return hashMap.get(arrayOfSliceAngle[0].entry); 
    for (SliceAngle sliceAngle : arrayOfSliceAngle) {
      double endAngle = sliceAngle.endAngle;
      double startAngle = sliceAngle.startAngle;
      Object sliceEntry = sliceAngle.entry;
      // A slice spanning the full maxAngle contains every touch angle.
      if (endAngle - startAngle == gaugeStyle.maxAngle)
        return hashMap.get(sliceEntry); 
      double offset = startOffset;
      // Adding 360 before the second modulo maps negatives into 0 to 360; for example -30 becomes
      // 330.
      double start = ((startAngle + offset) % 360.0D + 360.0D) % 360.0D;
      double end = ((offset + endAngle) % 360.0D + 360.0D) % 360.0D;
      if (startAngle >= 0.0D && endAngle >= 0.0D) {
        // A slice that wraps past 0 degrees
        if (start > end && (touchAngle >= start || touchAngle <= end))
          return hashMap.get(sliceEntry); 
        if (touchAngle >= start && touchAngle <= end)
          return hashMap.get(sliceEntry); 
      } else {
        if (start < end && (touchAngle <= start || touchAngle >= end))
          return hashMap.get(sliceEntry); 
        if (touchAngle <= start && touchAngle >= end)
          return hashMap.get(sliceEntry); 
      } 
    } 
    return null;
  }
}
