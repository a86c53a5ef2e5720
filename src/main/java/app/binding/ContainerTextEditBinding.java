/*
 * Concrete binding for a two-view layout: mapBindings fills two slots, the root container and the
 * text view, which become ContainerTextBinding's fields. It accepts one variable id but binds
 * nothing, so each rebind only clears the full-rebind dirty bit that invalidateAll sets.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;

public final class ContainerTextEditBinding extends ContainerTextBinding {

  // View ids mapped to their index in the layout
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only slot 1 is found by id; slot 0 is the root container, and the constructor clears its
    // tag.
    sViewsWithIds.put(2131364381, 1);
  }
    public ContainerTextEditBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus the single id-mapped text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ContainerTextEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellConstraintLayout) bindings[0], (ShellTextView) bindings[1]);
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) bindings[0];
        ShellTextView chipText = (ShellTextView) bindings[1];
        this.mDirtyFlags = -1L;
        this.containerLayout.setTag(null);
        // Stores this binding on the root under a keyed tag instead of calling setRootTag.
        root.setTag(2131362427, this);
        invalidateAll();
    }


  public ContainerTextEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , ShellConstraintLayout containerLayout
      , ShellTextView textView
  ) {
    super(bindingComponent, root
        , containerLayout
        , textView
        );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // After construction the flags are exactly 0x2, and no other method here sets a bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 184 is the same id that TitleAmountEditBinding routes to setAmount. Here the value is
    // cast to String, so a non-String throws ClassCastException, and then it is dropped; any other
    // id returns false.
    if (184 == variableId) {
      // The variable is accepted but not bound to any view
      String amount = (String) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
}
