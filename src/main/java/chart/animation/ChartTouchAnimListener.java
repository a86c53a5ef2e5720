/*
 * Locks interaction for the length of one animation by turning off both chart touch and the
 * container content's children at start and turning both back on at end. Android's cancel() also
 * calls onAnimationEnd, so a cancelled run unlocks too.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.CompositeContainer;
import com.zoho.charts.plot.charts.ChartView;

/**
 * Animation listener that disables touch and the container's children
 * while the animation runs, then re-enables them on completion.
 */
public final class ChartTouchAnimListener extends AnimatorListenerAdapter {

    public final ChartView chart;
    public final CompositeContainer state;

    public ChartTouchAnimListener(ChartView chartView, CompositeContainer stateContainer) {
        this.chart = chartView;
        this.state = stateContainer;
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        // The super calls are empty adapter methods; the unlocking is done by the two lines after
        // each.
        super.onAnimationEnd(animator);
        this.chart.setTouchEnabled(true);
        this.state.content.setChildrenEnabled(true);
    }

    @Override
    final public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.chart.setTouchEnabled(false);
        this.state.content.setChildrenEnabled(false);
    }
}
