package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.container.ChartContainer;

/**
 * Redraws the chart on every frame so that values changed by other listeners become visible.
 */
public final class InvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ChartContainer.ResizableChart container;

    public InvalidateUpdateListener(ChartContainer.ResizableChart container) {
        this.container = container;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        container.invalidate();
    }
}
