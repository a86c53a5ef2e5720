/*
 * Copies two named animated values into a rectangle shape on each frame, with the isStart flag
 * choosing which edge and size they set.
 */
package chart.animation;

import android.animation.ValueAnimator;

import app.chart.shape.SizedRectShape;

public final class NodeBoundsUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SizedRectShape node;
    public final boolean isStart;

    public NodeBoundsUpdateListener(boolean isStart, SizedRectShape node) {
        this.isStart = isStart;
        this.node = node;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // With isStart true, the "xStartPx" value becomes top and the "width" value becomes
        // height; otherwise they set left and width. The animator must hold both names as Float
        // values, or the unboxing fails.
        float l = (Float) animator.getAnimatedValue("xStartPx");
        if (isStart) {
            node.top = l;
        } else {
            node.left = l;
        }
        float w = (Float) animator.getAnimatedValue("width");
        if (isStart) {
            node.height = w;
        } else {
            node.width = w;
        }
    }
}
