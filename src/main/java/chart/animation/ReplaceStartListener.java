/*
 * Ends the move phase of the packed bubble replace sequence and starts the fade-in phase. It
 * collects the plotted shapes whose entry belongs to any of the runnable's excluded data sets. It
 * builds one fade-in animator for those sets and shapes and plays it with a progress animator for
 * a fixed 350 ms. The set is then handed to ReplaceActionListener.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import chart.data.DataSet;
import chart.data.Entry;
import app.chart.shape.PackedBubblePlotObject;
import app.chart.shape.SeriesContainer;
import app.chart.shape.Shape;
import app.chart.shape.StyledShape;

public final class ReplaceStartListener extends AnimatorListenerAdapter {

    public final PackedBubbleReplaceRunnable owner;

    public ReplaceStartListener(PackedBubbleReplaceRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Touch is turned on at the end of this phase and turned off again when the fade-in phase
        // starts.
        owner.chart.setTouchEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.chart.setTouchEnabled(true);
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> replaceAnimations = new ArrayList<>();
        ArrayList<DataSet> excluded = owner.excluded;
        // A missing plot object, content or children list yields an empty shape list, and the fade
        // animator is still created with it.
        SeriesContainer container = (PackedBubblePlotObject) owner.chart.getPlotObjects().get(ChartView.ChartType.PACKED_BUBBLE);
        ArrayList<Shape> visibleShapes;
        if (container != null && container.content != null && container.content.children != null) {
            visibleShapes = new ArrayList<>();
            // Keep only the shapes whose entry belongs to one of the excluded data sets
            for (Shape shape: container.content.children) {
                // Every child must be a StyledShape whose tag is an Entry, otherwise the casts
                // throw ClassCastException.
                StyledShape styledShape = (StyledShape) shape;
                Entry entry = (Entry) styledShape.tag;
                boolean contains = false;
                // The loop continues after a match, but the shape is added once; for example, an
                // entry found in two excluded sets still adds its shape once.
                for (DataSet dataSet: excluded) {
                    if (dataSet.contains(entry)) {
                        contains = true;
                    }
                }
                if (contains) {
                    visibleShapes.add(shape);
                }
            }
        } else {
            visibleShapes = new ArrayList<>();
        }

        ChartView.ChartType chartType = ChartView.ChartType.PACKED_BUBBLE;
        Animator fadeAnimator = SeriesAnimations.createFadeInAnimations(owner.chart, excluded, visibleShapes, chartType);
        replaceAnimations.add(fadeAnimator);

        Animator progressAnimator = ChartAnimations.createProgressAnimator(owner.chart);
        replaceAnimations.add(progressAnimator);

        animatorSet.playTogether(replaceAnimations);
        // This uses the same fixed 350 ms as the move phase, so the two phases together take about
        // 700 ms.
        animatorSet.setDuration(350);
        animatorSet.addListener(new ReplaceActionListener(this));
        animatorSet.start();
    }
}
