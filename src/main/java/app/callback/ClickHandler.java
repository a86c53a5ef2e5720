package app.callback;

import android.view.View;

/**
 * The click listener a binding hands to its views: each one carries the binding's callback and the
 * number of the view it serves, and passes that number on when the view is clicked.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId);
    }

    public interface ClickCallback {
        void onClick(int sourceId);
    }
}
