/*
 * Starts the packed bubble filter sequence. The given shapes move, using the axis minimum,
 * together with a progress animator, and the excluded entries are hidden as the set is started.
 * FilterEndListener runs the second phase when this one ends. The fields are read later by the
 * listeners through their owner references.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import chart.data.Entry;
import app.chart.shape.Shape;

public final class PackedBubbleFilterRunnable implements Runnable {

    public final ChartView chart;

    public final ArrayList<Shape> nodes;

    public final ArrayList<Entry> excluded;

    public final double minValue;

    public final long duration;

    public PackedBubbleFilterRunnable(ChartView view, ArrayList<Shape> shapes, long duration, double xMin, double xMax, ArrayList<Entry> exp) {
        this.chart = view;
        this.nodes = shapes;
        this.duration = duration;
        // Only xMin is stored; it is what the move animations receive.
        this.minValue = xMin;
        this.excluded = exp;
    }

    @Override
    public void run() {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>();
        ChartView.ChartType chartType = ChartView.ChartType.PACKED_BUBBLE;
        ArrayList<Animator> moveAnimators = SeriesAnimations.createMoveAnimations(chart, nodes, chartType, minValue);
        animators.addAll(moveAnimators);
        Animator progressAnimator = ChartAnimations.createProgressAnimator(chart);
        animators.add(progressAnimator);
        animatorSet.playTogether(animators);
        // Each phase gets half of duration; for example, 600 gives 300 ms here and 300 ms in the
        // grow phase.
        animatorSet.setDuration(duration / 2);
        // Hiding is called just before start, so the entries are hidden as the move begins.
        SeriesAnimations.hideEntriesInList(chart, excluded, chartType, false);
        animatorSet.addListener(new FilterEndListener(this));
        animatorSet.start();
    }
}
