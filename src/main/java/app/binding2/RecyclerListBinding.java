/*
 * Holds only the item list of a list layout. The root is accepted as a parameter and not stored.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
  public final RecyclerView itemList;

  public RecyclerListBinding(ConstraintLayout rootView, RecyclerView itemList) {
    this.itemList = itemList;
  }
}
