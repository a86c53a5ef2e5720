/*
 * Lays out the range slider's thumbs again on every animation frame, without reading the animated
 * value.
 */
package app.rangeslider;

import android.animation.ValueAnimator;

public final class LayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RangeSlider slider;

    public LayoutUpdateListener(RangeSlider rangeSlider) {
        slider = rangeSlider;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        slider.layoutThumbs();
    }
}
