/*
 * Redraws the chart view on every frame of an animation by invalidating it, so that shapes whose
 * values an animator changes are repainted while it runs.
 */
package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

public final class ContainerRedrawListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChartView container;

    public ContainerRedrawListener(ChartView container) {
        this.container = container;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        container.invalidate();
    }
}
