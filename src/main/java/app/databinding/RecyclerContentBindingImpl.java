/*
 * Binds a container whose only bound content is an included layout. The constructor maps five
 * slots, registers the include as a contained binding and invalidates. Each of invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings passes through to the included
 * binding. executeBindings writes nothing to this layout's own views: it clears the flags and runs
 * the included binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.lifecycle.LifecycleOwner;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellRecyclerView;

import app.contract.viewmodel.ItemViewModel;
import app.databinding2.ButtonPanelBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RecyclerContentBindingImpl extends RecyclerContentBinding  {

  /**
   * Five slots: 0 is the root container, 1 the included binding, and 2 to 4 come from the id map.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  public static final SparseIntArray sViewsWithIds;
  static {
    // The root in slot 0 directly contains the layout named here, and that layout's binding lands
    // in slot 1.
    sIncludes.setIncludes(
        0,
        new String[] {"custom_error_layout"},
        new int[] {1},
        new int[] {2131558559});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362576, 2);
    sViewsWithIds.put(2131362577, 3);
    sViewsWithIds.put(2131362575, 4);
  }
  public long mDirtyFlags;

  public RecyclerContentBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }

  private RecyclerContentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slot 4 is the recycler view, 2 the image, 3 the spinner, 1 the include and 0 the container
    // itself.
    this(_bindingComponent, _root, (ShellRecyclerView) bindings[4], (ShellImageView) bindings[2],
        (Spinner) bindings[3], (ButtonPanelBinding) bindings[1], (ShellConstraintLayout) bindings[0]);
    mDirtyFlags = -1L;
    // Registering it routes the included binding's rebind requests through this binding.
    setContainedBinding(this.includeEmptyLayout);
    this.container.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  public RecyclerContentBindingImpl(DataBindingComponent _bindingComponent, View _root,
      ShellRecyclerView recyclerView, ShellImageView imageView, Spinner typeSpinner,
      ButtonPanelBinding includeEmptyLayout, ShellConstraintLayout container) {
    super(_bindingComponent, _root, recyclerView, imageView, typeSpinner, includeEmptyLayout,
        container);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Nothing tests the invalidate-all bit 0x4, but a non-zero value keeps hasPendingBindings
      // true until executeBindings runs.
      mDirtyFlags = 0x4L;
    }
    // Invalidating the child as well makes the next pass refresh its views too.
    includeEmptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the include also counts as pending here.
    if (includeEmptyLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (59 == variableId) {
      ItemViewModel itemViewModel = (ItemViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // This gives the included layout the same lifecycle for its LiveData observers.
    includeEmptyLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        ButtonPanelBinding changedLayout = (ButtonPanelBinding) object;
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
          synchronized(this) {
            // Bit 0x1 only marks the binding pending; executeBindings runs the include whether or
            // not it is set.
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the child runs, so a change raised during its work sets new
      // bits for another pass.
      mDirtyFlags = 0;
    }
    // run the included layout's pending bindings
    executeBindingsOn(includeEmptyLayout);
  }
  /* flag mapping
      flag 0 (0x1L): includeEmptyLayout
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
