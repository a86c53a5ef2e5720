/*
 * Once its animator ends, calls PathAnimations.setSeriesVisible on the held PathBuilder's children
 * with true; the adapter's other callbacks stay empty, so only the end has an effect.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.PathBuilder;

public final class CommitStateEndListener extends AnimatorListenerAdapter {

    public final PathBuilder state;

    public CommitStateEndListener(PathBuilder state) {
        this.state = state;
    }

    @Override
    final public void onAnimationEnd(Animator animator) {
        PathAnimations.setSeriesVisible(this.state.children, true);
    }
}
