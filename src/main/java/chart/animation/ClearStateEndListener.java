/*
 * When the animation finishes, sends the held PathBuilder's children to
 * PathAnimations.setSeriesVisible with true; start and repeat are left to the adapter's empty
 * defaults.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.PathBuilder;

public final class ClearStateEndListener extends AnimatorListenerAdapter {

    public final PathBuilder state;

    public ClearStateEndListener(PathBuilder state) {
        this.state = state;
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        PathAnimations.setSeriesVisible(this.state.children, true);
    }
}
