/*
 * When an animation ends, passes the path's children to PathAnimations.setSeriesVisible with true,
 * so the series shows again.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.PathBuilder;

public final class PathEndListener2 extends AnimatorListenerAdapter
{
    public final PathBuilder path;

    public PathEndListener2(PathBuilder path)
    {
        this.path = path;
    }

    @Override
    public void onAnimationEnd(Animator a)
    {
        PathAnimations.setSeriesVisible(path.children, true);
    }
}
