/*
 * Sizes and places a CoordinatorLayout child directly beneath the AppBarLayout that subclasses
 * pick from its dependencies in findFirstDependency. Measuring gives the child the parent's height
 * plus getAnchorHeight, less the app bar's own height. Layout pins the child's top to the app
 * bar's bottom, may lift it by a share of maxOverlap, and stores the resulting gap in
 * overlapOffset. Without an app bar, measuring returns false and layout uses the parent's default.
 */
package app.appbar;

import util.ActivityFilter;
import views.AnimationUtils2;
import views.BaseFragment;
import views.WindowInsetValues;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class AppBarDependentBehavior extends ViewOffsetBehavior<View> {
    public int maxOverlap;
    /**
     * Scratch rectangles overwritten on each layoutChild call: the space below the app bar, and
     * where gravity places the child inside it.
     */
    public final Rect childBounds = new Rect();
    public final Rect resolvedBounds = new Rect();
    public int overlapOffset = 0;

    /**
     * Returns the app bar the child follows, or null to skip the custom measure and layout.
     */
    public abstract AppBarLayout findFirstDependency(ArrayList dependencies);
    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        // Only heights -1 and -2 are handled here; any other height returns false so
        // CoordinatorLayout measures the child itself.
        if (child.getLayoutParams().height != -1 && child.getLayoutParams().height != -2) {
            return false;
        } else {
            AppBarLayout dependency = findFirstDependency(parent.getDependencies(child));
            if (dependency != null) {
                int parentHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A zero spec size falls back to the parent's current height; otherwise the top
                // and bottom insets are added back when the app bar fits system windows.
                if (parentHeight <= 0) {
                    parentHeight = parent.getHeight();
                } else {
                    WeakHashMap<View, BaseFragment> viewMap = AnimationUtils2.viewMap;
                    if (dependency.getFitsSystemWindows()) {
                        WindowInsetValues insets = parent.getLastWindowInsets();
                        if (insets != null) {
                            parentHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
                        }
                    }
                }

                // Example: spec 1000, app bar measured at 150, default anchor height: a normal
                // child gets 1000, while a SearchBar scrolling behavior gets 1150 and is
                // translated up by 150.
                int availableHeight = parentHeight + getAnchorHeight(dependency);
                int anchorHeight = dependency.getMeasuredHeight();
                if (this instanceof SearchBar.ScrollingViewBehavior) {
                    child.setTranslationY(-anchorHeight);
                } else {
                    child.setTranslationY(0.0F);
                    availableHeight -= anchorHeight;
                }

                int heightMeasureSpec = child.getLayoutParams().height == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
                parent.measureChild(parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(availableHeight, heightMeasureSpec), child);
                return true;
            } else {
                return false;
            }
        }
    }

    public int getAnchorHeight(View dependency) {
        return dependency.getMeasuredHeight();
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        AppBarLayout dependency = findFirstDependency(parent.getDependencies(child));
        if (dependency != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)child.getLayoutParams();
            int availableWidth = parent.getWidth();
            int availableHeight = parent.getHeight();
            int anchorBottom = dependency.getBottom();
            int left = parent.getPaddingLeft() + lp.leftMargin;
            // Example: parent 1000 high, app bar bottom 150, no padding or margins: the box runs
            // from 150 to 1150, keeping the full parent height below the bar.
            int top = anchorBottom + lp.topMargin;
            int right = availableWidth - parent.getPaddingRight() - lp.rightMargin;
            int bottom = availableHeight + anchorBottom - parent.getPaddingBottom() - lp.bottomMargin;
            childBounds.set(left, top, right, bottom);
            WindowInsetValues insets = parent.getLastWindowInsets();
            if (insets != null) {
                WeakHashMap<View, BaseFragment> viewMap = AnimationUtils2.viewMap;
                if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                    childBounds.left = childBounds.left + insets.getSystemWindowInsetLeft();
                    childBounds.right = childBounds.right - insets.getSystemWindowInsetRight();
                }
            }

            int gravity = lp.gravity == 0 ? 8388659 : lp.gravity;
            Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), childBounds, resolvedBounds, layoutDirection);
            int offset;
            // With maxOverlap 24 and the default ratio 1, the child is laid out 24 pixels higher,
            // after the offset passes through ActivityFilter.clamp with bounds 0 and maxOverlap.
            if (maxOverlap != 0) {
                float overlapRatio = getOverlapRatio(dependency);
                offset = (int)(overlapRatio * (float)maxOverlap);
                offset = ActivityFilter.clamp(offset, 0, maxOverlap);
                child.layout(resolvedBounds.left, resolvedBounds.top - offset, resolvedBounds.right, resolvedBounds.bottom - offset);
            } else {
                child.layout(resolvedBounds.left, resolvedBounds.top, resolvedBounds.right, resolvedBounds.bottom);
            }

            // Measured from resolvedBounds.top, so the overlap lift is not included.
            overlapOffset = resolvedBounds.top - dependency.getBottom();
        } else {
            parent.onLayoutChild(child, layoutDirection);
            overlapOffset = 0;
        }

    }

    public float getOverlapRatio(View child) {
        return 1.0F;
    }

    public AppBarDependentBehavior() {
    }

    public AppBarDependentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
