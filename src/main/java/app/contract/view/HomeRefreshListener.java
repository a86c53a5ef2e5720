/*
 * Handles swipe-to-refresh on a ContractFragment by reloading events for the start and end dates
 * stored on the fragment's view model, then turning the refresh indicator off.
 */
package app.contract.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.ContractsListBaseBinding;
import app.ui.calendar.WeekCalendarListener;
import app.dashboard.CalendarDetailViewModel2;

public final class HomeRefreshListener
implements SwipeRefreshLayout.OnRefreshListener
 {
public final ContractFragment owner;
	public HomeRefreshListener(final ContractFragment owner) {
		super();
		this.owner =  owner;
	}

	@Override
	public void onRefresh() {
		final ContractFragment owner = this.owner;
		CalendarDetailViewModel2 viewModel = owner.getViewModel();
		if (viewModel != null) {
			// The view model is fetched again for each date, and a null result passes null for
			// that date to loadEvents.
			WeekCalendarListener it = owner.getViewModel();
			String startDate = it != null ? it.startDate : null;
			it = owner.getViewModel();
			viewModel.loadEvents(startDate, it != null ? it.endDate : null);
		}
		// This runs even when no view model exists, so any refresh clears the indicator as long as
		// the binding and its layout are present.
		final ContractsListBaseBinding binding = owner.binding;
		if (binding != null) {
			final SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
			if (swipeRefresh != null) {
				swipeRefresh.setRefreshing(false);
				return;
			}
		}
	}
}
