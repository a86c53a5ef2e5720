/*
 * Binding for a layout whose only mapped view is its root constraint layout: one slot, no
 * includes, no id map and no variables. invalidateAll sets a single bit that executeBindings
 * clears without updating any view.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import app.databinding.DetailBaseBinding;

public final class EmptyStateBinding3 extends DetailBaseBinding  {



  public long mDirtyFlags;
    public EmptyStateBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyStateBinding3(DataBindingComponent bindingComponent, View root, Object[] items29) {
        // Passes zero local fields to DetailBaseBinding, so nothing is observed.
        this(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) items29[0]).setTag(null);
        // Registers this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }


  public EmptyStateBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // One bit marks the pending pass.
      mDirtyFlags = 0x1L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
