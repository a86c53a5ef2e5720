package chart.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zoho.charts.plot.charts.ChartView;

/**
 * Base of the chart's touch listeners: feeds the chart's touches to a gesture detector and keeps
 * which gesture is running.
 */
public abstract class ChartGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public final ChartView chart;
    public final GestureDetector gestureDetector;
    public GestureType currentGesture = GestureType.NONE;
    public boolean touching;

    public ChartGestureListener(ChartView chart) {
        this.chart = chart;
        this.gestureDetector = new GestureDetector(chart.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public enum GestureType {
        NONE, SCROLL, FLING, PINCH, LONG_PRESS
    }
}
