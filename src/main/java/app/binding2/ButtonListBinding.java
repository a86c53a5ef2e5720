/*
 * Holds the primary button and item list of a button-list layout. It binds them from an inflated
 * root and fails fast when either child is absent.
 */
package app.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.sign.sdk.R;

public final class ButtonListBinding {
  public final MaterialButton primaryButton;

  public final RecyclerView itemList;

  public ButtonListBinding(CoordinatorLayout rootView,
      MaterialButton primaryButton, RecyclerView itemList) {
    this.primaryButton = primaryButton;
    this.itemList = itemList;
  }

  /**
   * Binds an inflated button_list layout; throws NullPointerException naming the first missing
   * child id.
   */
  public static ButtonListBinding bind(View rootView) {
    // id always holds the id currently being looked up. The failure path below therefore names the
    // missing view: the button if it is absent, otherwise the list.
    int id = R.id.primary_button;
    MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
    if (primaryButton != null) {
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList != null) {
        // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
        return new ButtonListBinding((CoordinatorLayout) rootView, primaryButton, itemList);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
