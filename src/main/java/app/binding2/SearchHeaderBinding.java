/*
 * Holds a search view, a results list and a text view. The constructor stores its headingText and
 * resultsList parameters in countryEmptyMessage and countryRecyclerView, and the root is not kept.
 */
package app.binding2;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class SearchHeaderBinding {
  public final MaterialTextView countryEmptyMessage;

  public final RecyclerView countryRecyclerView;

  public final SearchView searchView;

  public SearchHeaderBinding(CoordinatorLayout rootView,
      MaterialTextView headingText, RecyclerView resultsList,
      SearchView searchView) {
    this.countryEmptyMessage = headingText;
    this.countryRecyclerView = resultsList;
    this.searchView = searchView;
  }
}
