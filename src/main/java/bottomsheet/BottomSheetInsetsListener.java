/*
 * Window-insets listener for a bottom sheet. It turns system-bar and system-window insets into the
 * behavior's inset fields and the view's padding and margins. The behavior's padding and margin
 * flags decide which sides change. Padding is rebuilt from the initial padding captured by the
 * helper, so repeated dispatches do not stack. Afterwards it calls Q when the bottom padding flag
 * or shouldReset is set, and returns the same insets object it received.
 */
package bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import compat.WindowInsetsCompat;
import graphics.InsetsValues;
import internal.InsetsListenerHelper;

public final class BottomSheetInsetsListener implements InsetsListenerHelper.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior sheetBehavior;
    public final boolean shouldReset;

    public BottomSheetInsetsListener(final BottomSheetBehavior sheetBehavior, final boolean shouldReset) {
        this.sheetBehavior = sheetBehavior;
        this.shouldReset = shouldReset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat, final InsetsListenerHelper.InitialPadding initialPadding) {
        // 7: system bars, 32: mandatory system gestures
        final InsetsValues systemBarInsets = windowInsetsCompat.mImpl.getInsets(7);
        final InsetsValues gestureInsets = windowInsetsCompat.mImpl.getInsets(32);
        // The top inset is recorded on every dispatch, whatever the flags say.
        this.sheetBehavior.insetTop = systemBarInsets.top;
        final boolean isLayoutRtl = InsetsListenerHelper.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (this.sheetBehavior.paddingBottomSystemWindowInsets) {
            this.sheetBehavior.insetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
            // Bottom padding is initial padding plus the inset. For example, an initial 16 and an
            // inset of 48 give 64, and a second dispatch still gives 64 rather than 112.
            paddingBottom = this.sheetBehavior.insetBottom + initialPadding.bottom;
        }
        if (this.sheetBehavior.paddingLeftSystemWindowInsets) {
            // In right-to-left layouts the initial end padding lies on the left, so it is used for
            // the left side; the right side mirrors this choice.
            paddingLeft = (isLayoutRtl ? initialPadding.end : initialPadding.start) + systemBarInsets.left;
        }
        if (this.sheetBehavior.paddingRightSystemWindowInsets) {
            paddingRight = (isLayoutRtl ? initialPadding.start : initialPadding.end) + systemBarInsets.right;
        }
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Layout params are written back only if some margin actually changed, which avoids an
        // extra layout request.
        boolean changed = false;
        if (this.sheetBehavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != systemBarInsets.left) {
            layoutParams.leftMargin = systemBarInsets.left;
            changed = true;
        }
        if (this.sheetBehavior.marginRightSystemWindowInsets && layoutParams.rightMargin != systemBarInsets.right) {
            layoutParams.rightMargin = systemBarInsets.right;
            changed = true;
        }
        if (this.sheetBehavior.marginTopSystemWindowInsets && layoutParams.topMargin != systemBarInsets.top) {
            layoutParams.topMargin = systemBarInsets.top;
            changed = true;
        }
        if (changed) {
            view.setLayoutParams(layoutParams);
        }
        // Top padding keeps its current value; only left, right and bottom take insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.shouldReset) {
            // The mandatory-gesture bottom inset is stored only when shouldReset is true.
            this.sheetBehavior.gestureInsetBottom = gestureInsets.bottom;
        }
        if (this.sheetBehavior.paddingBottomSystemWindowInsets || this.shouldReset) {
            this.sheetBehavior.Q();
        }
        return windowInsetsCompat;
    }
}
