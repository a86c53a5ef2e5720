/*
 * Drives a fade across a whole list of bar shapes from one animator. On each frame the listener
 * reads a Float fraction, looks up each bar's own pair of {from, to} alphas in two maps keyed by
 * that shape, writes the blended values back into the shape and requests one redraw.
 */
package chart.animation;

import android.animation.ValueAnimator;

import app.chart.shape.StyledShape;
import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Animation frame handler.
 * Interpolates fill and stroke alpha for each shape based on the
 * animated value, then invalidates the chart to repaint.
 */
public final class BarHeightAnimListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Keyed by bar shape, each value is an Integer[2] of {from, to} fill alpha; every shape in
     * bars needs an entry here, or the array read below fails.
     */
    public final HashMap startRanges;
    /**
     * Same layout as startRanges, but holds the {from, to} stroke alpha for each bar.
     */
    public final HashMap endRanges;
    public final ChartView chart;
    public final ArrayList bars;

    public BarHeightAnimListener(ArrayList barShapes,
                                 HashMap fillRanges, HashMap strokeRanges, ChartView chartView) {
        this.bars = barShapes;
        this.startRanges = fillRanges;
        this.endRanges = strokeRanges;
        this.chart = chartView;
    }

    @Override
    final public void onAnimationUpdate(ValueAnimator animator) {
        float fraction = ((Float) animator.getAnimatedValue()).floatValue();
        Iterator it = this.bars.iterator();
        while (it.hasNext()) {
            StyledShape bar = (StyledShape) it.next();

            Integer[] fillRange = (Integer[]) this.startRanges.get(bar);
            // Example: for a range {0, 255} at fraction 0.5, the bar gets 0 + (int)(255 * 0.5) =
            // 127, since the cast truncates toward zero; fractions outside 0..1 extrapolate past
            // the range ends.
            bar.fillAlpha = fillRange[0].intValue()
                    + (int) (((float) (fillRange[1].intValue() - fillRange[0].intValue())) * fraction);

            Integer[] strokeRange = (Integer[]) this.endRanges.get(bar);
            bar.strokeAlpha = strokeRange[0].intValue()
                    + (int) (((float) (strokeRange[1].intValue() - strokeRange[0].intValue())) * fraction);
        }
        // One invalidate after all bars are updated, so the frame is drawn with every bar at the
        // same fraction.
        this.chart.invalidate();
    }
}
