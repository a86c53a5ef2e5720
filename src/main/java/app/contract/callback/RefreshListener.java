package app.contract.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.RefreshTarget;

/**
 * Forwards a swipe-to-refresh gesture to the object given at construction.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshTarget target;

    public interface Refreshable {
        void refresh();
    }

    public RefreshListener(Refreshable refreshable) {
        // The argument must also be a RefreshTarget, or this cast throws ClassCastException.
        this.target = (RefreshTarget) refreshable;
    }

    @Override
    public final void onRefresh() {
        ((Refreshable) this.target).refresh();
    }
}
