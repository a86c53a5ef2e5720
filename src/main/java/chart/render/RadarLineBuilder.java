/*
 * Builds the drawable shapes for radar series. Each visible radar data set becomes a closed path,
 * and every point on it is placed around the content center by ChartUtils.getPointOnCircle, with
 * the transformed y value passed first and the transformed x value second. buildRadarData drives
 * the work, and assignRadarData stores its result on the radar plot object. Paths come from
 * createLinePath or createLinePathSkippingNaN: these either join points with straight or stepped
 * lines, or, for one interpolation ordinal, feed points one at a time through addCurvePoint and a
 * CurveState that emits cubic Bezier segments and is finished by flushSegment. Fill paths, value
 * labels and point shapes hang as children of each line path, and the static paint and scratch
 * points are shared buffers that the methods using them overwrite on each call.
 */
package chart.render;

import android.graphics.Paint;
import android.util.Log;

import app.chart.axis.AxisOptions;
import app.chart.shape.Shape;
import app.chart.shape.Element2;
import app.chart.shape.ElementGroup;
import app.chart.shape.LegendContainer;
import app.chart.shape.PathBuilder;
import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;
import chart.item.AreaStyle;
import chart.series.SeriesStyle;
import chart.item.ShapeStyle;
import charts.style.LogAxisStyle;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PointD;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.Transformer;
import app.chart.drawer.PathDrawer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class RadarLineBuilder extends ScatterPlotRenderer {
  /**
   * Shared across data sets in buildRadarData; its start and end indices are recomputed, narrowed
   * to the x axis limits and widened by one for each set before use.
   */
  public static final ScatterPlotRenderer.VisibleRange visibleRange = new ScatterPlotRenderer.VisibleRange();
  /**
   * Reset in createValueLabels to each data set's text size, typeface and color before any label
   * of that set is created.
   */
  public static final Paint paint = new Paint();

  /**
   * Overwritten by addBezierSegment for the end point, by addCurvePoint for the first point of a
   * segment, and by the straight-line branch of createLinePathSkippingNaN; it holds no value
   * between calls.
   */
  public static final PointF2 scratchPoint = PointF2.getInstance(0, 0);
  /**
   * Receives the first Bezier control point in addBezierSegment, as the next field receives the
   * second.
   */
  public static final PointF2 controlA = PointF2.getInstance();
  public static final PointF2 controlB = PointF2.getInstance();

  /**
   * Replaces the radar plot object's content with a freshly built group; the cast assumes the
   * object stored under RADAR is a LegendContainer.
   */
  public static void assignRadarData(ChartView chart) {
    LegendContainer legendContainer = ((LegendContainer) chart.getPlotObjects().get(ChartView.ChartType.RADAR));
    legendContainer.content = buildRadarData(chart);
  }

  /**
   * Appends one cubic segment ending at lastPoint, with control points one third of the x gap in
   * from each end along the given tangents, all in data units until transformed. The segment
   * starts wherever the path currently is, so callers must already have reached prevPoint.
   * Example: prev (0,10), last (3,16), prevTangent 2 and lastTangent 1 give dx 1, a first control
   * at (1,12) and a second at (2,15), each then transformed and mapped around center.
   */
  public static void addBezierSegment(PointD prevPoint, PointD lastPoint,
                                      double prevTangent, double lastTangent,
                                      PathBuilder path,
                                      Transformer xTransformer, Transformer yTransformer,PointF2 center) {
    double x0 = prevPoint.x;
    double y0 = prevPoint.y;
    double x3 = lastPoint.x;
    double y3 = lastPoint.y;
    // Calculate control points (1/3 of the distance between x0 and x3)
    double dx = (x3 - x0) / 3.0;
    // Control point 1 (on the curve from the previous point)
    float ppy = yTransformer.transform(y0 + dx * prevTangent);
    float ppx = xTransformer.transform(x0 + dx);
    PointF2 p1 = controlA;
    ChartUtils.getPointOnCircle(center,ppy,ppx,p1);

    // Control point 2 (on the curve from the last point)
    float lpy = yTransformer.transform(y3 - dx * lastTangent);
    float lpx = xTransformer.transform(x3 - dx);
    PointF2 p2 = controlB;
   ChartUtils.getPointOnCircle(center,lpy,lpx,p2);

    // Final point of the Bezier curve (the current point)
     lpy = yTransformer.transform(y3);
    lpx = xTransformer.transform(x3);
    // p3 aliases the shared scratchPoint, and the end point is passed to cubicTo before the
    // controls p1 and p2.
    PointF2 p3 = scratchPoint;
    ChartUtils.getPointOnCircle(center,lpy,lpx,p3);
    // Add the cubic Bezier curve ending at p3, using p1 and p2 as control points
    path.cubicTo(p3.x,p3.y,p1.x, p1.y, p2.x, p2.y);
  }

  /**
   * Builds a closed radar path from parallel data arrays; a length mismatch throws before anything
   * is drawn. Unlike createLinePathSkippingNaN, the curve branch here passes entries with a NaN x
   * to addCurvePoint, which moves them to the x range start.
   */
  public static PathBuilder createLinePath(double[] x, double[] y,
                                           ChartView chart, DataSet dataSet, SeriesStyle.InterpolationMode interpolation,PointF2 center) throws Exception {
    if (x.length != y.length) {
      throw new Exception("array lengths should be same");
    }

    int lineType = (interpolation.ordinal());
    // Ordinal 4 selects the curve branch; every other mode, including STEPPED, takes the
    // straight-line branch below.
    if( lineType == 4){
      PathBuilder path = new PathBuilder();

      // The curve branch uses the plot transformers, while the straight-line branch uses the axis
      // transformers.
      Transformer yTransformer = chart.getPlotTransformerY();
      Transformer xTransformer = chart.getPlotTransformerX();

      double minAxisValue = chart.getYAxis(0).axisMinimum;

      int valueCount = x.length;
      int last = valueCount - 1;
      CurveState curveState = new CurveState();

      // temporary point for the current input
      PointD current = PointD.of(0f, 0f);

      boolean inSegment = false;

      // Add one extra iteration to force flush
      for (int i = 0; i <= valueCount; i++) {

        boolean isEnded;
        boolean lineEnded;

        if (i <= last) {
          current.x = x[i];
          // Values below the axis minimum are raised to it; a NaN y stays NaN because Math.max
          // returns NaN, and addCurvePoint replaces it later.
          current.y = Math.max(y[i], minAxisValue);
        }

        isEnded = i > last;

        // Trace for three points: at i 0 both flags are false, so inSegment turns on, phase resets
        // and the point is added; at i 1 and 2 the flags differ and each point is added; at i 3
        // both are true, so inSegment turns off and flushSegment draws the last piece. With no
        // points, i 0 already counts as ended while inSegment is false, so nothing is drawn.
        if (isEnded == inSegment) {
          // Toggle inSegment
          inSegment = !inSegment;

          if (inSegment) {
            // Preparing next segment
            curveState.phase = 0;
          } else {
            // Segment just ended → flush
            curveState.flushSegment(
                path,xTransformer,yTransformer,center
            );

          }
          lineEnded = inSegment;
        } else {
          lineEnded = inSegment;
        }

        if (lineEnded) {
          addCurvePoint(
              current.x, current.y,
              curveState,
              path,xTransformer,yTransformer,center
          );
        }
      }

      // Closing joins the last point back to the first, completing the radar polygon; empty input
      // leaves a path holding only the close.
      path.closePath();
      return path;
    }
    else {
      PathBuilder path = new PathBuilder();
      PointF2 p = PointF2.getInstance(0, 0);
      Transformer xTransformer = chart.getXAxis().transformer;
      Transformer yTransformer = chart.getYAxis(0).transformer;

      boolean isFirst = true;
      double minAxisValue = chart.getYAxis(0).axisMinimum;

        // points without a y value are placed at the center, points without an x value are skipped
          for (int i = 0; i < x.length; i++) {
            if (Double.isNaN(x[i]) || Double.isNaN(y[i])) { // there is a gap

              // A valid x with a NaN y keeps the outline continuous by passing through the center,
              // which also becomes the start point if it comes first.
              if (Double.isNaN(x[i]) == false) {
                if (isFirst) {
                  path.moveTo(center.x, center.y);
                  isFirst = false;
                } else {
                  path.lineTo(center.x, center.y);
                }
              }
              continue;
            }
            float px = xTransformer.transform(x[i]);
            float py = yTransformer.transform(Math.max(y[i], minAxisValue));

            if (isFirst) {
              ChartUtils.getPointOnCircle(center,py,px,p);
              path.moveTo(p.x, p.y);
              isFirst = false;
            } else {
              float prevPy = yTransformer.transform(Math.max(y[i - 1], minAxisValue));
              // For STEPPED, the path first goes to the new angle at the previous radius and then
              // to the new radius. For example, previous y 10 and current y 20 give a point at
              // angle x[i] with the radius for 10, then one at x[i] with the radius for 20. The
              // step is skipped when the previous y is NaN, since the path then sits at the
              // center; isFirst being false guarantees i is at least 1 here.
              if (interpolation == SeriesStyle.InterpolationMode.STEPPED && !Double.isNaN(y[i - 1])) {
                ChartUtils.getPointOnCircle(center,prevPy,px,p);
                path.lineTo(p.x, p.y);
              }
              ChartUtils.getPointOnCircle(center,py,px,p);
              path.lineTo(p.x, p.y);
            }

          }
          path.closePath();

      return path;
    }
  }

  /**
   * Running state for one curved segment. prevPoint and lastPoint are the two newest points in
   * data units, and tangent is the slope chosen at prevPoint when lastPoint arrived. phase counts
   * 0 to 3 and then stays at 3. A pair's Bezier is only drawn once the point after it arrives, so
   * one pair is always left for flushSegment.
   */
  public static final class CurveState {

    public double tangent;
    public int phase;                 // number of points added to the segment, up to 3
    public PointD prevPoint;
    public PointD lastPoint;

    public CurveState() {
      PointD.of(0.0, 0.0);
      // NaN marks that no tangent exists yet; it stays NaN until the third point of a segment.
      tangent = Double.NaN;
      phase = 0;
      prevPoint = PointD.of(0, 0);
      lastPoint = PointD.of(0, 0);
    }

    /**
     * Draws the piece still pending when a segment ends. Phase 2 means only two points arrived, so
     * a straight line joins them; phase 3 ends with a Bezier from prevPoint to lastPoint whose end
     * slope comes from computeSlope. Phases 0 and 1 draw nothing, so a lone point leaves only its
     * initial move.
     */
    public final void flushSegment(PathBuilder path,
                                   Transformer xTransformer,
                                   Transformer yTransformer,
                                   PointF2 center) {

      // Taken from the pool and returned after the switch on every route through it.
      PointF2 p = PointF2.getInstance();

      switch (phase) {

        case 2: {
          // Straight line segment
          ChartUtils.getPointOnCircle(center,
              yTransformer.transform(lastPoint.y),
              xTransformer.transform(lastPoint.x), p);
          path.lineTo(p.x, p.y);
          break;
        }

        case 3: {
          // Bezier ending at the last point
          double currentSlope = computeSlope(prevPoint, lastPoint, tangent);

          addBezierSegment(
              prevPoint, lastPoint,
              tangent, currentSlope,
              path, xTransformer, yTransformer,center
          );
          break;
        }
      }
      PointF2.recycle(p);
    }
  }

  /**
   * Feeds one point into the curve. Phase 0 moves the path to the point, and phase 1 only records
   * it. Phase 2 draws the first Bezier over the previous pair, deriving its start slope with
   * computeSlope, while phase 3 draws the previous pair starting from the stored tangent. In every
   * phase the point then shifts into lastPoint and the newly computed tangent is stored.
   */
  public static void addCurvePoint(
      double x, double y,
      CurveState state,
      PathBuilder path,
      Transformer xTransformer,
      Transformer yTransformer,
      PointF2 center
  ) {

    if (Double.isNaN(x)) x = xTransformer.getRangeStart();
    if (Double.isNaN(y)) y = yTransformer.getRangeStart();
    // NaN coordinates fall back to each transformer's range start, and y is then kept at or above
    // that start, so every recorded point is finite in y whenever the range start is.
    y = Math.max(y, yTransformer.getRangeStart());

    double tangent;

    PointD lastPoint = state.lastPoint;
    PointD prevPoint = state.prevPoint;

    if (state.phase == 0) {

      state.phase = 1;
      PointD.of(x,y);

      float py = yTransformer.transform(y);
      float px = xTransformer.transform(x);
      PointF2 p = scratchPoint;
      ChartUtils.getPointOnCircle(center,py,px,p);
      path.moveTo(p.x,p.y);
      tangent = Double.NaN;

    }
    else if (state.phase ==1) {

       state.phase = 2;
       tangent = Double.NaN;
    }
    else if (state.phase != 2) {

      // The tangent at lastPoint uses the new point as its right neighbour; equal x values make a
      // zero divisor, and the resulting NaN or infinity is replaced by a flat slope.
      tangent = computeTangent(prevPoint, lastPoint, x,y);
      if (Double.isNaN(tangent) || Double.isInfinite(tangent)) {
        tangent = 0;
      }

      // This segment ends at lastPoint, not at the new point; the new point's segment waits for
      // the next call or for flushSegment.
      addBezierSegment(
          prevPoint, lastPoint,
          state.tangent, tangent,
          path, xTransformer, yTransformer,center
      );
    } else {
      // first curved segment

      state.phase = 3;
      tangent = computeTangent(prevPoint, lastPoint, x,y);
      if (Double.isNaN(tangent) || Double.isInfinite(tangent)) {
        tangent = 0;
      }

      // With no tangent yet at prevPoint, the start slope is derived from the pair's secant and
      // the end tangent; for example prevPoint (0,0), lastPoint (3,6) and tangent 3 give (6 - 3) /
      // 2 = 1.5.
      double currentSlope = computeSlope(prevPoint,lastPoint,tangent);

      if (Double.isNaN(currentSlope) || Double.isInfinite(currentSlope)) {
        currentSlope = 0;
      }

      addBezierSegment(
          prevPoint, lastPoint,
          currentSlope, tangent,
          path, xTransformer, yTransformer,center
      );
    }
    // The old lastPoint object becomes prevPoint and a new object takes its place, so the two
    // references never share one object.
    state.prevPoint = state.lastPoint;
    state.lastPoint = PointD.of(x, y);
    state.tangent = tangent;
  }

  // Slope at point2 from the secant slopes on both sides; zero where they change sign
  public static double computeTangent(PointD point1, PointD point2, double tx2, double ty2) {
    double tx1 = point2.x;
    double dx1 = tx1 - point1.x;
    double dx2 = tx2 - tx1;
    double ty1 = point2.y;
    double delta1 = (ty1 - point1.y) / dx1;
    double delta2 = (ty2 - ty1) / dx2;
    // Each secant is weighted by the width of the other interval, so the secant over the shorter
    // interval counts more.
    double tangent1 = (delta2 * dx1 + delta1 * dx2) / (dx1 + dx2);
    // Example: (0,0), (1,2), (2,6) give secants 2 and 4, a weighted mean of 3 and a sign of 2, so
    // min(2, 4, 1.5) * 2 = 3; (0,0), (1,2), (2,1) give secants 2 and -1 and a sign of 0, so the
    // result is 0. Since sign is 2 in magnitude, the result never exceeds twice the smaller secant
    // or the weighted mean, and a zero secant counts as positive.
    double sign = (delta1 < 0.0 ? -1.0 : 1.0) + (delta2 < 0.0 ? -1.0 : 1.0);
    return Math.min(Math.min(Math.abs(delta1), Math.abs(delta2)), Math.abs(tangent1) * 0.5) * sign;
  }

  // Slope at the other end of a segment from its secant slope and the given tangent
  public static double computeSlope(PointD point1, PointD point2, double tangent1) {
    double tx0 = point1.x, ty0 = point1.y;
    double  tx1 = point2.x,  ty1 = point2.y;
    double coordDist = (tx1 - tx0);

    // Watch for identical points
    if (coordDist == 0.0) {
      // Equal x values would divide by zero, so the given tangent is reused unchanged.
      return tangent1;
    }

    // Example: (0,0) to (2,2) with tangent1 0 gives (2 * 3 / 2 - 0) / 2 = 1.5.
    return ((ty1 - ty0) * 3.0 / coordDist - tangent1) / 2.0;
  }

  /**
   * Creates one text element per label string at the matching pixel position shifted by the data
   * set's offset. x and y must hold at least labels.size() entries, because label i reads x[i] and
   * y[i]. The shared static paint is set to left alignment and the set's text settings before any
   * label is made.
   */
  public static ArrayList createValueLabels(ChartView chart, DataSet dataSet, ArrayList<String> labels,
                                             float[] x, float[] y,  PointF2 center) {
    ArrayList<Element2> elements = new ArrayList<>(x.length);
    Paint paint = RadarLineBuilder.paint; // reuse the static paint instance for labels
    paint.setTextSize(dataSet.textSize);
    paint.setTypeface(dataSet.typeface);
    paint.setColor(dataSet.getTextColor());
    paint.setTextAlign(Paint.Align.LEFT);


    PointF2 offset = dataSet.offset;
    // The offset is stored in dp and converted to pixels before it is added to each position.
    float offsetX = ChartUtils.convertDpToPixel(offset.x);
    float offsetY = ChartUtils.convertDpToPixel(offset.y);

    boolean flipVertical = chart.getYAxis(0).inverted;
    ArrayList<Element2> labels1 = new ArrayList<>(labels.size());
    for (int i = 0; i < labels.size(); i++) {
      Element2 label = LabelRenderer.createLabel(labels.get(i),
          x[i] + offsetX, y[i] + offsetY,
          center, 0, Float.NaN, paint);
      labels1.add(label);
    }
    elements.addAll(labels1);

    return elements;
  }

  /**
   * Same as createLinePath, except that the curve branch drops entries with a NaN x before the
   * segment logic, so they neither add a point nor end the segment. The straight-line branch here
   * writes through the shared scratchPoint rather than a new point.
   */
  public static PathBuilder createLinePathSkippingNaN(double[] x, double[] y,
                                            ChartView chart, DataSet dataSet, SeriesStyle.InterpolationMode interpolation,PointF2 center) throws Exception {
    if (x.length != y.length) {
      throw new Exception("array lengths should be same");
    }

    int lineType = (interpolation.ordinal());
    if( lineType == 4){
      PathBuilder path = new PathBuilder();

      Transformer yTransformer = chart.getPlotTransformerY();
      Transformer xTransformer = chart.getPlotTransformerX();

      double minAxisValue = chart.getYAxis(0).axisMinimum;

      int valueCount = x.length;
      int last = valueCount - 1;
      CurveState curveState = new CurveState();

      // temporary point for the current input
      PointD current = PointD.of(0f, 0f);

      boolean inSegment = false;

      // Add one extra iteration to force flush
      for (int i = 0; i <= valueCount; i++) {

        boolean isEnded;
        boolean lineEnded;

        if (i <= last) {

          // SKIP NaN entirely
          if (Double.isNaN(x[i]) ) {
            continue;
          }

          current.x = x[i];
          current.y = Math.max(y[i], minAxisValue);
        }

        // A trailing NaN x still reaches the extra iteration, so the flush happens; if every x is
        // NaN, inSegment never turns on and nothing is drawn.
        isEnded = i > last;

        if (isEnded == inSegment) {
          // Toggle inSegment
          inSegment = !inSegment;

          if (inSegment) {
            // Preparing next segment
            curveState.phase = 0;
          } else {
            // Segment just ended → flush
            curveState.flushSegment(
                path,xTransformer,yTransformer,center
            );

          }
          lineEnded = inSegment;
        } else {
          lineEnded = inSegment;
        }

        if (lineEnded) {
          addCurvePoint(
              current.x, current.y,
              curveState,
              path,xTransformer,yTransformer,center
          );
        }
      }

      path.closePath();
      return path;
    }
    else {
      PathBuilder path = new PathBuilder();
      Transformer xTransformer = chart.getXAxis().transformer;
      Transformer yTransformer = chart.getYAxis(0).transformer;

      boolean isFirst = true;
      double minAxisValue = chart.getYAxis(0).axisMinimum;


      // points without a y value are placed at the center, points without an x value are skipped
      for (int i = 0; i <= x.length-1; i++) {
        if (Double.isNaN(x[i]) || Double.isNaN(y[i])) { // there is a gap

          if (Double.isNaN(x[i]) == false) {
            if (isFirst) {
              path.moveTo(center.x, center.y);
              isFirst = false;
            } else {
              path.lineTo(center.x, center.y);
            }
          }
          continue;
        }
        float px = xTransformer.transform(x[i]);
        float py = yTransformer.transform(Math.max(y[i], minAxisValue));

        PointF2 p = scratchPoint;
        if (isFirst) {
          ChartUtils.getPointOnCircle(center,py,px,p);
          path.moveTo(p.x, p.y);
          isFirst = false;
        } else {
          float prevPy = yTransformer.transform(Math.max(y[i-1], minAxisValue));
          if (interpolation == SeriesStyle.InterpolationMode.STEPPED && !Double.isNaN(y[i-1])) {
            ChartUtils.getPointOnCircle(center,prevPy,px,p);
            path.lineTo(p.x, p.y);
          }
          ChartUtils.getPointOnCircle(center,py,px,p);
          path.lineTo(p.x, p.y);
        }

      }
      path.closePath();

      return path;
    }
  }

  /**
   * Builds one line element per visible radar data set, each carrying its fill path, value labels
   * and point shapes as children. The outer loop returns at the first radar set that is not
   * hidden, after the inner loop has handled every radar set in the chart data; when all are
   * hidden an empty group is returned. An exception stops work on the remaining sets, is logged,
   * and the elements built so far are still returned.
   */
  public static ElementGroup buildRadarData(ChartView mChart) {
    ElementGroup group = new ElementGroup();
    ArrayList<Shape> elements = new ArrayList<>();
    ChartData chartData = mChart.getData();
    ArrayList<DataSet> dataSets = chartData.getDataSetsByType(ChartView.ChartType.RADAR);
    LogAxisStyle scatterStyle = (LogAxisStyle) mChart.getPlotOptions().get(ChartView.ChartType.RADAR);
    for (DataSet dataSet : dataSets) {
      if (!dataSet.hidden) {
        // The content center is the pivot for every radar point and is recycled once the inner
        // loop ends.
        PointF2 translatePoints = mChart.getViewPortHandler().getContentCenter();
        ChartView.ChartType chartType = ChartView.ChartType.RADAR;
        mChart.preparePlotObjects(chartType);
        List allDataSets = mChart.getData().dataSets;
        // Looked up by y axis index 0 and then by data set index, giving a map from entry index to
        // an array whose columns 0 and 1 hold x and y.
        HashMap axesLimit = mChart.getFinalYDataValues();

        try {
          double xMin = Math.floor(mChart.getXAxis().getAxisMinimum());
          double xMax = Math.ceil(mChart.getXAxis().getAxisMaximum());

          for (int index = 0; index < allDataSets.size(); index++) {
            DataSet set = (DataSet) allDataSets.get(index);
            if (set.chartType != chartType) {
              continue;
            }

            if(!set.visible || set.hidden){
              continue;
            }

                AxisOptions axis = mChart.getYAxis(0);
                HashMap axisHashMap = (HashMap) axesLimit.get(0);
                HashMap<Integer, double[]> valuesHashMap = (HashMap<Integer, double[]>) axisHashMap.get(index);
                double[] xValues = ChartUtils.extractColumn(0, valuesHashMap.values());
                double[] yValues = ChartUtils.extractColumn(1, valuesHashMap.values());
                // A set with no values is skipped before any visible range work.
                if (xValues.length == 0 || yValues.length == 0) {
                  continue;
                }

                AreaStyle style = set.style;
                PathDrawer drawer = (style != null) ? style.pathDrawer : null;
                LinkedList lineElements = new LinkedList();

                // The cast assumes the set's style is a SeriesStyle; any other type throws and
                // ends up in the catch below.
                SeriesStyle seriesStyle = (SeriesStyle) set.style;
                  // calculate visible range to create path only for visible points
                  visibleRange.computeVisibleRange(set, mChart);
                  // Walking down from the computed start keeps overwriting, so the final start is
                  // the lowest index whose x is at least xMin; the next loop walks up the same way
                  // to the highest index whose x is at most xMax.
                  for (int i = visibleRange.startIndex; i >= 0; i--) {
                    if (xValues[i] >= xMin) {
                      visibleRange.startIndex = i;
                    }
                  }

                  for (int i = visibleRange.endIndex; i < xValues.length; i++) {
                    if (xValues[i] <= xMax) {
                      visibleRange.endIndex = i;
                    }
                  }
                  // Both ends are widened by one so the path reaches past the visible edges.
                  // Example: x values 0 to 4, xMin 1, xMax 3 and a computed range of 2 to 2 narrow
                  // to 1 to 3 and widen to 0 to 4.
                  visibleRange.startIndex = Math.max(0, visibleRange.startIndex - 1);
                  visibleRange.endIndex = Math.min(visibleRange.endIndex + 1, xValues.length - 1);

                  double[] visibleX = ChartUtils.copyRange(xValues, visibleRange.startIndex, visibleRange.endIndex + 1);
                  double[] visibleY = ChartUtils.copyRange(yValues, visibleRange.startIndex, visibleRange.endIndex + 1);

                  SeriesStyle.InterpolationMode interpolation = seriesStyle.interpolation;

                  // The outline skips NaN x values, while the fill path below comes from
                  // createLinePath, which keeps them at the x range start.
                  PathBuilder linePath = createLinePathSkippingNaN(visibleX, visibleY, mChart, set,interpolation,translatePoints);
                  linePath.setFillColor(set.getFillColor());
                  Element2 line = linePath;
                  linePath.effect = null;
                  linePath.strokeWidth = seriesStyle.strokeWidth;
                  // The outline is stroked; filling is left to the optional child added when
                  // fillEnabled is set.
                  linePath.paintStyle = (Paint.Style.STROKE);
                  linePath.tag = set;

                  if (drawer != null) {
                    linePath.pathDrawer = drawer;
                  }

                  if (seriesStyle.fillEnabled) {
                    // look for an earlier visible data set whose base value has the same sign
                    int previousIndex = index - 1;
                    while (previousIndex >= 0) {
                      DataSet prevDataSet = (DataSet) allDataSets.get(previousIndex);
                      if (!prevDataSet.visible) {
                        previousIndex--;
                        continue;
                      }
                      double baseValue = set.baseValue;
                      if (baseValue > 0.0 && prevDataSet.baseValue > 0.0) {
                        break;
                      }
                      if (baseValue < 0.0 && prevDataSet.baseValue < 0.0) {
                        break;
                      }
                      previousIndex--;
                    }
                    double[] rArray = new double[visibleY.length];
                    Arrays.fill(rArray, 0.0);
                    SeriesStyle.InterpolationMode interp = seriesStyle.interpolation;
                    // Built from the same visible arrays and interpolation as the outline, and
                    // added to the children ahead of any labels or shapes.
                    PathBuilder fillPath = createLinePath(visibleX, visibleY, mChart, set,interp,translatePoints);
                    fillPath.id = "fill";
                    fillPath.setFillColor(set.getFillColor());
                    fillPath.fillColor = seriesStyle.color;
                    fillPath.paintStyle = Paint.Style.FILL;
                    lineElements.add(fillPath);
                  }

                  double[] xFiltered;
                  double[] yFiltered;

                  List<Double> xFiltList = new ArrayList<>();
                  List<Double> yFiltList = new ArrayList<>();

                  double startXValue = xValues[visibleRange.startIndex];
                  double endXValue = xValues[visibleRange.endIndex];

                  double minAxisValue = axis.axisMinimum;
                  for (Map.Entry<Integer, double[]> entry : valuesHashMap.entrySet()) {
                    // Missing or invisible entries are left out, and a NaN x or y also drops the
                    // entry, with y read from the entry rather than from the map.
                    if (set.getEntryForIndex(entry.getKey()) == null || !set.getEntryForIndex(entry.getKey()).visible) {
                      continue;
                    }
                    double xValue = entry.getValue()[0];
                    double yValue = set.getEntryForIndex(entry.getKey()).yValue;

                    if (Double.isNaN(xValue) || Double.isNaN(yValue)) {
                      continue;
                    }
                    // ignore values greater than the last visible x value or lesser than first visible x value
                    // because we filtered these values out for drawing line earlier
                    if (xValue < startXValue || xValue > endXValue) {
                      continue;
                    }

                    xFiltList.add(xValue);
                    // The plotted y comes from the map column and is raised to the axis minimum,
                    // matching the clamp used for the path.
                    yFiltList.add(Math.max(entry.getValue()[1], minAxisValue));
                  }

                  xFiltered = new double[xFiltList.size()];
                  yFiltered = new double[yFiltList.size()];
                  for (int i = 0; i < xFiltList.size(); i++) {
                    xFiltered[i] = xFiltList.get(i);
                    yFiltered[i] = yFiltList.get(i);
                  }

                  // x goes through the plot transformer and y through the axis transformer, then
                  // each pair is replaced in place by its position around the center, so
                  // afterwards both arrays hold screen coordinates.
                  float[] xPixels = mChart.getPlotTransformerX().transformValues(xFiltered);
                  float[] yPixels = axis.transformer.transformValues(yFiltered);

                  PointF2 p = PointF2.getInstance();
                  // map the transformed values around the radar center
                  for(int i= 0;i<Math.min(xPixels.length,yPixels.length);i++){
                    ChartUtils.getPointOnCircle(translatePoints,yPixels[i],xPixels[i],p);
                    xPixels[i] = p.x;
                    yPixels[i] = p.y;
                  }
                  PointF2.recycle(p);

                  boolean isDrawValuesEnabled = (set.drawValues);
                  List<Entry> entryList = set.entries;

                  // Labels are made only when the set has no more entries than the chart's
                  // visible-count limit.
                  if (isDrawValuesEnabled && set.entryCount <= mChart.getMaxVisibleCount()) {
                    ArrayList valueVisibleList = new ArrayList<>(set.entryCount);
                    // Label strings are collected by entry index over the widened visible range,
                    // and label i is placed at pixel i, so the pairing depends on this filter and
                    // the pixel filter picking the same entries in the same order.
                    for (int i = visibleRange.startIndex; i <= visibleRange.endIndex && i <= entryList.size() - 1; i++) {
                      Entry entry = set.getEntryForIndex(i);
                      if (entry.visible && !Double.isNaN(entry.xValue) && !Double.isNaN(entry.yValue)) {
                        valueVisibleList.add(set.getValueFormatter().formatDouble(Double.valueOf(entry.yValue)));
                      }
                    }

                    // label values
                    ArrayList<Element2> labelElementList = createValueLabels(mChart, set, valueVisibleList, xPixels, yPixels,  PointF2.getInstance(0.5f, 1));
                    lineElements.addAll(labelElementList);
                  }

                  if (seriesStyle.shapesEnabled) {
                    ShapeStyle shapeStyle = seriesStyle.shape;
                    if( shapeStyle != null) {
                      PointF2 pointStyle = PointF2.getInstance();
                      // Counts only the entries that pass the filter, so the k-th qualifying entry
                      // takes the k-th filtered pixel.
                      int xValuesInt = 0;
                      for (int i = 0; i < entryList.size(); i++) {
                        Entry e = set.getEntryForIndex(i);
                        if (e.visible == false || Double.isNaN(e.xValue) || Double.isNaN(e.yValue)) {
                          continue;
                        }
                        if (e.xValue >= startXValue && e.xValue <= endXValue) {
                          // setPoint receives the chart's rotated flag along with the pixel pair.
                          ChartUtils.setPoint(mChart.rotated, pointStyle, xPixels[xValuesInt], yPixels[xValuesInt]);
                          Element2 pointElement = ElementFactory.create(shapeStyle, pointStyle.x,
                              pointStyle.y, 0);
                          // Each shape is tagged with its entry, while the line itself is tagged
                          // with its data set.
                          pointElement.tag = e;
                          lineElements.add(pointElement);
                          xValuesInt++;
                        }
                      }
                      PointF2.recycle(pointStyle);
                    }
                  }

                  // The children replace any earlier list on the line path, in the order fill,
                  // labels, then shapes.
                  line.children = lineElements;

                  elements.add(line);
            }
        } catch (Exception e) {
          // After logging, no further sets are processed; the partial list is still assigned
          // below.
          Log.e("generating line", e.getMessage());
        }
        // The center is recycled only on this route; the empty-group return below never took one.
        PointF2.recycle(translatePoints);
        group.children = elements;
        return group;
      }
    }
      // Reached only when there are no radar data sets or every one is hidden, giving an empty
      // group.
      group.children = elements;
      return group;
  }
}
