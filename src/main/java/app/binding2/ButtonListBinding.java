package app.binding2;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Keeps the primary button and the list; the CoordinatorLayout root argument is dropped.
 */
public final class ButtonListBinding {
  public final MaterialButton primaryButton;

  public final RecyclerView itemList;

  public ButtonListBinding(CoordinatorLayout rootView,
      MaterialButton primaryButton, RecyclerView itemList) {
    this.primaryButton = primaryButton;
    this.itemList = itemList;
  }
}
