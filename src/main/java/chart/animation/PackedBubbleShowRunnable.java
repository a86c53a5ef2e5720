/*
 * Runs after the data reload that PackedBubbleShowListener sets up. It moves the snapshotted
 * shapes using the stored axis minimum, with a progress animator, for half of the listener's
 * duration. It then hands off to ShowAnimationListener, which reports the listener's entries when
 * the move ends.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import app.chart.shape.Shape;

public final class PackedBubbleShowRunnable implements Runnable {

    public final ArrayList<Shape> list;

    public final PackedBubbleShowListener owner;

    public final double xMin;

    public PackedBubbleShowRunnable(PackedBubbleShowListener listener, ArrayList<Shape> shapes, double min, double max) {
        this.owner = listener;
        this.list = shapes;
        // Only the minimum is kept; it is the value passed to the move animations.
        this.xMin = min;
    }

    @Override
    public void run() {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>();
        ChartView chart = owner.chart;
        ChartView.ChartType chartType = ChartView.ChartType.PACKED_BUBBLE;
        ArrayList<Animator> moveAnimators = SeriesAnimations.createMoveAnimations(chart, list, chartType, xMin);
        animators.addAll(moveAnimators);
        Animator progressAnimator = ChartAnimations.createProgressAnimator(chart);
        animators.add(progressAnimator);
        animatorSet.playTogether(animators);
        // Integer division halves the duration; for example, 500 gives 250 ms.
        animatorSet.setDuration(owner.duration / 2);
        animatorSet.addListener(new ShowAnimationListener(this));
        animatorSet.start();
    }
}
