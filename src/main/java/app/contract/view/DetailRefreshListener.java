/*
 * Answers a swipe-to-refresh gesture on an EventDateFragment by switching the refresh indicator
 * off at once, without loading any data; a null binding or null layout leaves the indicator as it
 * is.
 */
package app.contract.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.CalendarScreenBaseBinding;

public final class DetailRefreshListener
implements SwipeRefreshLayout.OnRefreshListener
 {
public final EventDateFragment owner;

	public DetailRefreshListener(final EventDateFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		final EventDateFragment owner = this.owner;
		final CalendarScreenBaseBinding binding = owner.binding;
		if (binding != null) {
			final SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
			if (swipeRefresh != null) {
				swipeRefresh.setRefreshing(false);
			}
		}
	}
}
