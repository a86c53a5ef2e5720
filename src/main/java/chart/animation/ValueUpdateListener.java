package chart.animation;

import android.animation.ValueAnimator;

import app.chart.shape.AnimatedItem;

import com.zoho.charts.plot.charts.f_2;

/**
 * Copies the animated value into the item's y and redraws the chart on each frame.
 */
public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final AnimatedItem entry;
    public final f_2 chart;

    public ValueUpdateListener(AnimatedItem entry, f_2 chart)
    {
        this.entry = entry;
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator updatedAnimation)
    {
        // The animator must produce Float values, as ofFloat does, or the cast throws.
        float animatedValue = (Float) updatedAnimation.getAnimatedValue();
        entry.y = animatedValue;
        chart.invalidate();
    }
}
