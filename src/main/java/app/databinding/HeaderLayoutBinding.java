package app.databinding;

import android.view.View;

/**
 * View binding of the plain (non data-binding) header a filter sheet includes by the id header;
 * the filter bindings bind it when the view is present. Only the root is kept.
 */
public final class HeaderLayoutBinding {

    public final View rootView;

    public HeaderLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static HeaderLayoutBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new HeaderLayoutBinding(view);
    }
}
