/*
 * Ends the first, move phase of the packed bubble filter sequence and starts its second phase.
 * After the bubbles have moved, it collects the plotted shapes whose entries are in the runnable's
 * excluded list. It grows those shapes together with a progress animator and hands that set to
 * FilterActionListener, which handles touch and the final notification. Each of the two phases
 * takes half of the runnable's duration.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import chart.data.Entry;
import app.chart.shape.PackedBubblePlotObject;
import app.chart.shape.SeriesContainer;
import app.chart.shape.Shape;
import app.chart.shape.StyledShape;

public final class FilterEndListener extends AnimatorListenerAdapter {

    public final PackedBubbleFilterRunnable owner;

    public FilterEndListener(PackedBubbleFilterRunnable filterRunnable) {
        this.owner = filterRunnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Touch stays off during the move. It is turned on when this phase ends, off again when
        // the grow phase starts, and back on after that phase.
        owner.chart.setTouchEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.chart.setTouchEnabled(true);
        // A new AnimatorSet is built, because the set that just finished belonged to the move
        // phase.
        AnimatorSet animatorSet = new AnimatorSet();
        // If the packed bubble plot object, its content or its children are missing, the shape
        // list stays empty and only the progress animator runs.
        SeriesContainer container = (PackedBubblePlotObject) owner.chart.getPlotObjects().get(ChartView.ChartType.PACKED_BUBBLE);
        ArrayList<Shape> visibleShapes;
        if (container != null && container.content != null && container.content.children != null) {
            visibleShapes = new ArrayList<>();
            // Keep only the shapes whose entry is in the excluded list
            for (Shape shape: container.content.children) {
                // Every child must be a StyledShape whose tag is an Entry, otherwise the casts
                // throw ClassCastException.
                StyledShape styledShape = (StyledShape) shape;
                Entry e = (Entry) styledShape.tag;
                // contains compares entries with equals. Shapes whose entry is not in excluded get
                // no grow animation.
                if (owner.excluded.contains(e)) {
                    visibleShapes.add(shape);
                }
            }
        } else {
            visibleShapes = new ArrayList<>();
        }
        ArrayList<Animator> animators = new ArrayList<>(SeriesAnimations.createGrowAnimations(owner.chart, visibleShapes, ChartView.ChartType.PACKED_BUBBLE));
        Animator progressAnimator = ChartAnimations.createProgressAnimator(owner.chart);
        animators.add(progressAnimator);

        animatorSet.playTogether(animators);
        // Integer division halves the duration; for example, 701 gives 350 ms for this phase.
        animatorSet.setDuration(owner.duration / 2);
        animatorSet.addListener(new FilterActionListener(this));
        animatorSet.start();
    }
}
