package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the detail screen's bottom bar (slot 13 of detail_activity_motion_layout). Its
 * callers only bind it, so it holds just its root.
 */
public final class BottomLayoutBinding implements ViewBinding {
    private final View rootView;

    private BottomLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BottomLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new BottomLayoutBinding(rootView);
    }
}
