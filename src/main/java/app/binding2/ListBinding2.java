/*
 * Binds a list layout whose only required child is the results list. When that child is absent, it
 * throws NullPointerException naming the resource.
 */
package app.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

/**
 * Binds the list layout: its root and the results list.
 */
public final class ListBinding2 {
  public final CoordinatorLayout root;
  public final RecyclerView resultsList;

  public ListBinding2(CoordinatorLayout rootView, RecyclerView resultsList) {
    this.root = rootView;
    this.resultsList = resultsList;
  }

  public static ListBinding2 bind(View view) {
    RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.results_list);
    if (resultsList == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.results_list));
    }
    // The view passed in must be a CoordinatorLayout, or the cast throws ClassCastException after
    // the lookup succeeds.
    return new ListBinding2((CoordinatorLayout) view, resultsList);
  }
}
