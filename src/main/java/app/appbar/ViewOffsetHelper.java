/*
 * Holds a view's laid-out position and moves the view so its top sits targetTopOffset below that
 * baseline, while undoing any horizontal drift.
 */
package app.appbar;

import views.AnimationUtils2;
import views.BaseFragment;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int targetTopOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // Example: layoutTop 100, current top 110, target 30: the view moves by 20 and ends at
        // 130.
        int targetTop = this.targetTopOffset - (this.view.getTop() - this.layoutTop);
        WeakHashMap<View, BaseFragment> viewMap = AnimationUtils2.viewMap;
        this.view.offsetTopAndBottom(targetTop);
        int curLeft = this.view.getLeft();
        int targetLeft = 0 - (curLeft - this.layoutLeft);
        this.view.offsetLeftAndRight(targetLeft);
    }
}
