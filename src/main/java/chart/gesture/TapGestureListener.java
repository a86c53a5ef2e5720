/*
 * Tracks which chart series a touch lands on and ends that touch on a single tap. onDown picks the
 * first series whose bounds contain the point and keeps it along with its animation value. Then,
 * only while the inherited touching flag is true, onSingleTapUp tests that series' shapes, its
 * label and the second sub-shape of each labelled shape. It then clears the flag and both fields.
 * onTouch passes every event to the inherited gestureDetector, which calls these methods.
 */
package chart.gesture;

import android.view.MotionEvent;
import android.view.View;

import app.chart.axis.AxisOptions;
import app.chart.shape.Shape;
import app.chart.shape.ShapeState;
import app.chart.shape.TextShape;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;

import java.util.ArrayList;
import java.util.List;

public final class TapGestureListener extends ChartGestureListener
{
    /**
     * Set from the hit series' animation in onDown; an onDown that hits nothing leaves the
     * previous value in place.
     */
    public AxisOptions touchedChart;
    public ShapeState touchedSeries;

    public TapGestureListener(ChartView chart)
    {
        super(chart);
        touchedChart = null;
        touchedSeries = null;
    }

    @Override
    public boolean onDown(MotionEvent e)
    {
        ShapeState bounds = null;
        ArrayList seriesList = chart.plotObjects.seriesList;
        if (seriesList != null)
        {
            // List order decides overlaps: the first series whose bounds contain the point is
            // taken.
            for (Object item : seriesList)
            {
                ShapeState series = (ShapeState) item;
                if (series.bounds.contains(e.getX(), e.getY()))
                {
                    bounds = series;
                    break;
                }
            }
        }
        // Assigned even when null, so a touch that misses every series clears the previous series.
        touchedSeries = bounds;
        if (touchedSeries != null)
        {
            touchedChart = bounds.animation;
        }
        // The return value is the inherited touching flag, not whether a series was hit.
        return touching;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        if (touching)
        {
            if (touchedSeries != null)
            {
                // Hit-test the shapes and labels of the touched series
                boolean hitShape = false;
                // Tests run in the order shapes, series label, then labelled shapes, each only
                // when the earlier ones missed.
                List shapes = touchedSeries.shapes;
                if (shapes != null)
                {
                    for (Object shape : shapes)
                    {
                        if (((Shape) shape).contains(e.getX(), e.getY()))
                        {
                            hitShape = true;
                            break;
                        }
                    }
                }

                if (!hitShape)
                {
                    TextShape label = touchedSeries.label;
                    if (label == null || !label.getBound().contains(e.getX(), e.getY()))
                    {
                        ArrayList labelledShapes = touchedSeries.labelledShapes;
                        if (labelledShapes != null && !labelledShapes.isEmpty())
                        {
                            for (Object shape : touchedSeries.labelledShapes)
                            {
                                List<Shape> subShapes = ((Shape) shape).getSubShapes();
                                // The size check guards get(1); only the sub-shape at index 1 is
                                // tested, after a cast to TextShape.
                                if (subShapes != null && !subShapes.isEmpty() && subShapes.size() >= 2
                                        && ChartUtils.contains((TextShape) subShapes.get(1), e.getX(), e.getY()))
                                {
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Runs whether or not anything was hit, so each single tap while touching ends the
            // touch and drops the selected series.
            touching = false;
            touchedChart = null;
            touchedSeries = null;
            return true;
        }

        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) { }

    @Override
    public void onLongPress(MotionEvent e) { }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        return false;
    }
}
