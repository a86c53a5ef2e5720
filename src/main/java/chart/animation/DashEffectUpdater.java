/*
 * Each frame, replaces the PathBuilder's effect with a dash whose on length is the animated value
 * and whose gap is the phase field, composed with any base effect.
 */
package chart.animation;

import android.animation.ValueAnimator;
import android.graphics.ComposePathEffect;
import android.graphics.DashPathEffect;
import android.graphics.PathEffect;

import app.chart.shape.PathBuilder;

public final class DashEffectUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final float phase;
    public final PathEffect basePathEffect;
    public final PathBuilder path;

    public DashEffectUpdater(float phase, PathEffect basePathEffect, PathBuilder path) {
        this.phase = phase;
        this.basePathEffect = basePathEffect;
        this.path = path;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float phase = (float) valueAnimator.getAnimatedValue();
        // Example: an animated value of 40 with a phase of 200 draws 40 px, then skips 200 px.
        DashPathEffect effect = new DashPathEffect(new float[]{phase, this.phase}, 0);
        if (basePathEffect != null) {
            path.effect = new ComposePathEffect(basePathEffect, effect);
        } else {
            path.effect = effect;
        }
        // The final frame restores the base effect, possibly null, which removes the dash.
        if (valueAnimator.getAnimatedFraction() == 1) {
            path.effect = basePathEffect;
        }
    }
}
