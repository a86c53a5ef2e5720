/*
 * Writes each animated float into value1 when the tracked view is the slider's thumbStart,
 * compared by reference, and into value2 for any other view. It then lays the thumbs out again on
 * every frame.
 */
package app.rangeslider;

import android.animation.ValueAnimator;
import android.view.View;

public final class SegmentUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RangeSlider slider;
    public final View view;

    public SegmentUpdateListener(RangeSlider rangeSlider, View view) {
        slider = rangeSlider;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        if (view == slider.thumbStart) {
            slider.value1 = value;
        } else {
            slider.value2 = value;
        }
        slider.layoutThumbs();
    }
}
