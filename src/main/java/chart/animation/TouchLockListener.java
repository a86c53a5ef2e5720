/*
 * Blocks touch input on the chart for the life of an animation, turning it off at the start and
 * back on at the end.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zoho.charts.plot.charts.ChartView;

public final class TouchLockListener extends AnimatorListenerAdapter {
    public final ChartView container;

    public TouchLockListener(ChartView container) {
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        container.setTouchEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // onAnimationEnd also runs after a cancel, so touch is restored either way.
        container.setTouchEnabled(true);
    }
}
