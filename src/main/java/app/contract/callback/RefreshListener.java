/*
 * Adapts a SwipeRefreshLayout pull-to-refresh gesture to any Refreshable by passing each onRefresh
 * call straight to target.refresh().
 */
package app.contract.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Refreshable target;

    public interface Refreshable {
        void refresh();
    }

    public RefreshListener(Refreshable refreshable) {
        this.target = refreshable;
    }

    @Override
    public final void onRefresh() {
        this.target.refresh();
    }
}
