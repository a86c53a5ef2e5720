/*
 * When an animation ends, this reads the slider's config; getClass() throws NullPointerException
 * if config is null, and nothing else happens.
 */
package app.rangeslider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndAnimationListener extends AnimatorListenerAdapter {
    public final RangeSlider slider;

    public EndAnimationListener(RangeSlider rangeSlider) {
        slider = rangeSlider;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        slider.config.getClass();
    }
}
