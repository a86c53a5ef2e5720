/*
 * Handles a swipe-to-refresh gesture on an EventSelectionFragment. It reads the spinner's selected
 * position, takes a start date from the adapter and an end date from the adapter's item at that
 * position, and passes both to the fragment's view model. It then stops the refresh indicator.
 * Spinner, adapter, view model and binding are read from the owner on every call, and the listener
 * keeps only the owner reference.
 */
package app.contract.view;

import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.common.model.EventDateModel;

import app.ui.binding.CalendarScreenBaseBinding;
import app.contracts.EventDateSpinnerAdapter;
import app.dashboard.CalendarDetailViewModel2;

public final class DateRangeRefreshListener
implements SwipeRefreshLayout.OnRefreshListener
 {
public final EventSelectionFragment owner;

	public DateRangeRefreshListener(final EventSelectionFragment owner) {
		super();
		this.owner = owner;
	}

	// Reloads the events for the date range selected in the spinner.
	@Override
	public void onRefresh() {
		final EventSelectionFragment owner = this.owner;
		final CalendarDetailViewModel2 viewModel = owner.getViewModel();
		if (viewModel != null) {
			String endDate = null;
			final AdapterView spinner = owner.spinner;
			String s;
			// A null spinner or adapter leaves the start date null, and loadEventsSafely is still
			// called with that null.
			if (spinner != null) {
				final int selectedItemPosition = spinner.getSelectedItemPosition();
				final EventDateSpinnerAdapter adapter = owner.adapter;
				if (adapter != null) {
					s = adapter.getStartDateAt(selectedItemPosition);
				} else {
					s = null;
				}
			} else {
				s = null;
			}
			final AdapterView endSpinner = owner.spinner;
			if (endSpinner != null) {
				final int selectedItemPosition = endSpinner.getSelectedItemPosition();
				final EventDateSpinnerAdapter adapter = owner.adapter;
				if (adapter != null) {
					// The end date comes from the model at that position; for example, position 2
					// reads items item 2.
					endDate = ((EventDateModel) adapter.getItems().get(selectedItemPosition)).getEndDate();
				}
			}

			viewModel.loadEventsSafely(s, endDate);
		}
		// This runs whether or not a view model was found, so the indicator is cleared as soon as
		// the load call returns.
		final CalendarScreenBaseBinding binding = owner.binding;
		if (binding != null) {
			final SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
			if (swipeRefresh != null) {
				swipeRefresh.setRefreshing(false);
				return;
			}
		}
	}
}
