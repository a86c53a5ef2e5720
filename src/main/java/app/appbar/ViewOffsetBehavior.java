/*
 * Lays out a CoordinatorLayout child normally, then keeps a top offset on it through a
 * ViewOffsetHelper created on the first layout. Each layout records the fresh position as the
 * baseline and reapplies the offset, so the offset survives relayout.
 */
package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewOffsetHelper offsetHelper;
    /**
     * Offset requested before the helper existed; onLayoutChild applies it once and then resets it
     * to 0.
     */
    public int pendingOffset = 0;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        this.layoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }

        ViewOffsetHelper helper = this.offsetHelper;
        View helperView = helper.view;
        // The baseline must be captured after layoutChild, since applyOffsets measures
        // displacement from it.
        helper.layoutTop = helperView.getTop();
        helper.layoutLeft = helperView.getLeft();
        this.offsetHelper.applyOffsets();
        if (this.pendingOffset != 0) {
            ViewOffsetHelper pendingHelper = this.offsetHelper;
            if (pendingHelper.targetTopOffset != this.pendingOffset) {
                pendingHelper.targetTopOffset = this.pendingOffset;
                pendingHelper.applyOffsets();
            }
            this.pendingOffset = 0;
        }

        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public final int getHelperOffset() {
        // Returns 0 until the first layout has created the helper.
        return this.offsetHelper != null ? this.offsetHelper.targetTopOffset : 0;
    }

    public int getOffset() {
        return this.getHelperOffset();
    }

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
