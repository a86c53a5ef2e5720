/*
 * Animator listener that copies each animated float into the bottom sheet behavior's shape
 * drawable as its interpolation, so the drawable's shape follows the animation. If the behavior
 * has no shape drawable, the update is ignored.
 */
package bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.MaterialShapeDrawable;

public final class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimationListener(final BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final float floatValue = (Float) valueAnimator.getAnimatedValue();
        final MaterialShapeDrawable shapeDrawable = this.behavior.materialShapeDrawable;
        if (shapeDrawable != null) {
            shapeDrawable.setInterpolation(floatValue);
        }
    }
}
