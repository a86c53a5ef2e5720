/*
 * Writes each animated float into the slider's value1 unless keepStart is set, and into value2
 * unless keepEnd is set. With both flags true it changes nothing, and it never lays the thumbs
 * out.
 */
package app.rangeslider;

import android.animation.ValueAnimator;

public final class PartialUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final RangeSlider slider;
    public final boolean keepStart;
    public final boolean keepEnd;

    public PartialUpdateListener(RangeSlider rangeSlider, boolean keepStart, boolean keepEnd) {
        slider = rangeSlider;
        this.keepStart = keepStart;
        this.keepEnd = keepEnd;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        if (!keepStart)
            slider.value1 = animatedValue;
        if (!keepEnd)
            slider.value2 = animatedValue;
    }
}
