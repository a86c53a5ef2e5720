/*
 * Once the animation ends, passes the held PathBuilder's children to
 * PathAnimations.setSeriesVisible with true; it overrides no other callback, so nothing happens at
 * start or repeat.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.PathBuilder;

public final class ApplyStateEndListener extends AnimatorListenerAdapter {

    public final PathBuilder state;

    public ApplyStateEndListener(PathBuilder state) {
        this.state = state;
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        PathAnimations.setSeriesVisible(this.state.children, true);
    }
}
