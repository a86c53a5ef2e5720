/*
 * Copies each animated float from a ValueAnimator into the RangeSlider's value1, its value2, or
 * both, as chosen by two flags fixed at construction. It never calls layoutThumbs, so the thumbs
 * only move when something else lays them out.
 */
package app.rangeslider;

import android.animation.ValueAnimator;

public final class ConditionalUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final RangeSlider slider;
    public final boolean updateStart;
    public final boolean updateEnd;

    public ConditionalUpdateListener(RangeSlider rangeSlider, boolean updateStart, boolean updateEnd) {
        slider = rangeSlider;
        this.updateStart = updateStart;
        this.updateEnd = updateEnd;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        if (updateStart) {
            slider.value1 = value;
        }
        if (updateEnd) {
            slider.value2 = value;
        }
    }
}
