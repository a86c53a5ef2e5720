/*
 * Starts the packed bubble replace sequence. The given shapes move, using the axis minimum,
 * together with a progress animator for a fixed 350 ms. The excluded data sets are hidden as the
 * set is started, and ReplaceStartListener fades them back in afterwards. Unlike the filter and
 * hide sequences, no duration is passed in.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import chart.data.DataSet;
import app.chart.shape.Shape;

public final class PackedBubbleReplaceRunnable implements Runnable {

    public final ChartView chart;

    public final double minValue;

    public final ArrayList<Shape> nodes;

    public final ArrayList<DataSet> excluded;

    public PackedBubbleReplaceRunnable(ChartView view, ArrayList<Shape> shapes, double xMin, double xMax, ArrayList<DataSet> exp) {
        this.chart = view;
        this.nodes = shapes;
        // Only the minimum of the axis range is stored and used for the move.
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
        animatorSet.setDuration(350);
        // hideEntries is called before start, so the data sets are hidden as the move begins.
        SeriesAnimations.hideEntries(chart, excluded, chartType, false);
        animatorSet.addListener(new ReplaceStartListener(this));
        animatorSet.start();
    }
}
