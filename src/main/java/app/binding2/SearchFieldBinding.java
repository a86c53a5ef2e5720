/*
 * Base of a data binding for a search layout with a text input, a results list and its root
 * ConstraintLayout. SearchFieldBindingImpl fills these from mapped slots.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public final TextInputEditText searchInput;

  public final RecyclerView resultsList;

  public final ConstraintLayout rootLayout;

  public SearchFieldBinding(DataBindingComponent _bindingComponent, View _root,
      TextInputEditText searchInput, RecyclerView resultsList,
      ConstraintLayout rootLayout) {
    // Zero observable local fields are registered, so no data change triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.searchInput = searchInput;
    this.resultsList = resultsList;
    this.rootLayout = rootLayout;
  }
}
