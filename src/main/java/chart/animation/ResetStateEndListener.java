package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.PathBuilder;

public final class ResetStateEndListener extends AnimatorListenerAdapter {

    public final PathBuilder state;

    public ResetStateEndListener(PathBuilder state) {
        this.state = state;
    }

    /**
     * Makes every series visible again. This also runs after a cancel, since Android follows
     * cancel with end.
     */
    @Override
    final public void onAnimationEnd(Animator animator) {
        PathAnimations.setSeriesVisible(this.state.children, true);
    }
}
