/*
 * Second phase of the packed bubble hide sequence, reached through the data loader's completion
 * hook. It moves the snapshotted shapes using the stored axis minimum and plays a progress
 * animator alongside. It attaches HideActionListener, which handles touch and the final
 * notification.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import app.chart.shape.Shape;

public final class PackedBubbleHideRunnable implements Runnable {

    public final ArrayList<Shape> list;

    public final PackedBubbleHideListener owner;

    public final double xMin;

    public PackedBubbleHideRunnable(PackedBubbleHideListener listener, ArrayList<Shape> shapes, double min, double max) {
        this.owner = listener;
        this.list = shapes;
        this.xMin = min;
    }

    @Override
    public void run() {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> moveAnimations = new ArrayList<>();
        ChartView chart = owner.chart;
        ChartView.ChartType chartType = ChartView.ChartType.PACKED_BUBBLE;
        // The shape list was captured by the owner before the refresh, so these are the shapes
        // that existed at that moment.
        ArrayList<Animator> moveAnimators = SeriesAnimations.createMoveAnimations(chart, list, chartType, xMin);
        moveAnimations.addAll(moveAnimators);
        Animator progressAnimator = ChartAnimations.createProgressAnimator(chart);
        moveAnimations.add(progressAnimator);
        animatorSet.playTogether(moveAnimations);
        // The phase takes half of the owner's duration; for example, 800 gives 400 ms.
        animatorSet.setDuration(owner.duration / 2);
        animatorSet.addListener(new HideActionListener(this));
        animatorSet.start();
    }
}
