/*
 * Insets-animation callback that keeps a view visually in place while the IME animates and then
 * moves it to its new layout position. onPrepare records the view's screen y before the layout
 * changes. onStart measures how far layout moved the view and offsets it back by that amount.
 * onProgress interpolates that offset toward zero with the IME animation's fraction, and onEnd
 * clears any remaining translation.
 */
package bottomsheet;

import android.view.View;

import java.util.List;

import animation.AnimationMath;
import compat.WindowInsetsAnimationCompat;
import compat.WindowInsetsCompat;

public final class ViewTranslationCallback extends WindowInsetsAnimationCompat.Callback {
    public int initialY;
    public final int[] locationBuffer = new int[2];
    public int translationY;
    public final View view;

    public ViewTranslationCallback(final View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onEnd(final WindowInsetsAnimationCompat windowInsetsAnimationCompat) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void onPrepare() {
        this.view.getLocationOnScreen(this.locationBuffer);
        this.initialY = this.locationBuffer[1];
    }

    @Override
    public final WindowInsetsCompat onProgress(final WindowInsetsCompat windowInsetsCompat, final List<WindowInsetsAnimationCompat> list) {
        for (final WindowInsetsAnimationCompat windowInsetsAnimationCompat : list) {
            // 8: IME insets
            if ((windowInsetsAnimationCompat.mImpl.getTypeMask() & 0x8) != 0x0) {
                // Only the first animation in the list whose type mask includes IME drives the
                // translation; other animations are ignored.
                this.view.setTranslationY(AnimationMath.lerp(windowInsetsAnimationCompat.mImpl.getInterpolatedFraction(), this.translationY, 0));
                return windowInsetsCompat;
            }
        }
        return windowInsetsCompat;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(final WindowInsetsAnimationCompat.BoundsCompat boundsCompat) {
        this.view.getLocationOnScreen(this.locationBuffer);
        // For example, y 900 before and 600 after layout gives translationY 300, so the view is
        // drawn back at 900 when the animation starts.
        this.translationY = this.initialY - this.locationBuffer[1];
        this.view.setTranslationY((float)this.translationY);
        return boundsCompat;
    }
}
