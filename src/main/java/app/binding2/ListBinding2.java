package app.binding2;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps only the results list; the root passed in is not stored.
 */
public final class ListBinding2 {
  public final RecyclerView resultsList;

  public ListBinding2(CoordinatorLayout rootView, RecyclerView resultsList) {
    this.resultsList = resultsList;
  }
}
