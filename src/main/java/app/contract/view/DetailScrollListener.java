/*
 * Listens to scroll changes in the view tree and enables the EventDateFragment's swipe-to-refresh
 * layout exactly when its scroll view is at offset 0.
 */
package app.contract.view;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.CalendarScreenBaseBinding;

public final class DetailScrollListener
implements ViewTreeObserver.OnScrollChangedListener
 {
public final EventDateFragment owner;

	public DetailScrollListener(final EventDateFragment owner) {
		super();
		this.owner = owner;
	}

	// Pull-to-refresh is only enabled while the content is scrolled to the top.
	@Override
	public void onScrollChanged() {
		final EventDateFragment owner = this.owner;
		boolean atTop = false;
		final CalendarScreenBaseBinding binding = owner.binding;
		int scrollY;
		if (binding != null) {
			final View scrollView = binding.scrollView;
			if (scrollView != null) {
				scrollY = scrollView.getScrollY();
			} else {
				scrollY = 0;
			}
		} else {
			scrollY = 0;
		}
		// A missing binding or scroll view counts as offset 0; for example, scrollY 0 enables
		// refreshing while scrollY 120 disables it.
		if (scrollY == 0) {
			atTop = true;
		}
		// The binding is read again here; if it is null now, nothing changes.
		final CalendarScreenBaseBinding currentBinding = owner.binding;
		if (currentBinding != null) {
			final SwipeRefreshLayout swipeRefresh = currentBinding.swipeRefresh;
			if (swipeRefresh != null) {
				swipeRefresh.setEnabled(atTop);
			}
		}
	}
}
