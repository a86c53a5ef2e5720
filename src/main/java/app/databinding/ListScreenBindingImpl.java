/*
 * Wires the list screen's views and passes binding work on to its included binding. The
 * constructor maps twenty slots, registers infoBinding as a contained binding and creates a click
 * listener with this object as its callback. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass through to infoBinding as well. The listener is attached only when
 * invalidate-all is dirty, and select reads the current view model when it runs, so swapping the
 * model needs no new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellLinearLayout;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;

import app.contract.callback.IndexClickListener;
import app.contract.viewmodel.ContractViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ListScreenBindingImpl extends ListScreenBinding implements IndexClickListener.ItemCallback {

  /**
   * Twenty slots in all: slot 0 is the root, 1 the empty layout, 2 the action text, 3 the included
   * binding, and 4 to 19 come from the id map.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
  public static final SparseIntArray sViewsWithIds;
  static {
    // The view in slot 1, emptyLayout, contains the layout named here, whose binding is placed in
    // slot 3 and becomes infoBinding.
    sIncludes.setIncludes(
        1,
        new String[] {"layout_empty_contract_detail"},
        new int[] {3},
        new int[] {2131558710});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363206, 4);
    sViewsWithIds.put(2131363197, 5);
    sViewsWithIds.put(2131363359, 6);
    sViewsWithIds.put(2131363686, 7);
    sViewsWithIds.put(2131364165, 8);
    sViewsWithIds.put(2131363204, 9);
    sViewsWithIds.put(2131363223, 10);
    sViewsWithIds.put(2131362515, 11);
    sViewsWithIds.put(2131362513, 12);
    sViewsWithIds.put(2131361909, 13);
    sViewsWithIds.put(2131364419, 14);
    sViewsWithIds.put(2131363202, 15);
    sViewsWithIds.put(2131364017, 16);
    sViewsWithIds.put(2131364015, 17);
    sViewsWithIds.put(2131363196, 18);
    sViewsWithIds.put(2131363201, 19);
  }
  /**
   * This starts as all ones, and the constructor's invalidateAll then replaces it with 0x4.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * The listener receives this binding as its ItemCallback together with index 1; select below
   * ignores the position it receives.
   */
  public final IndexClickListener actionClickListener;

  public ListScreenBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 20, sIncludes, sViewsWithIds));
  }

  private ListScreenBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root
        , (ImageTextBinding) bindings[3]
        , (ShellLinearLayout) bindings[18]
        , (RelativeLayout) bindings[19]
        , (Spinner) bindings[15]
        , (ShellConstraintLayout) bindings[1]
        , (ShellRecyclerView) bindings[9]
        , (SwipeRefreshLayout) bindings[4]
        , (TextView) bindings[10]
        , (ImageView) bindings[7]
        , (ShellTextView) bindings[2]
        , (View) bindings[14]
        );
    // Registering the nested binding routes its rebind requests through this binding.
    ViewDataBinding containedBinding = this.infoBinding;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    ((RelativeLayout) bindings[0]).setTag(null);
    this.emptyLayout.setTag(null);
    this.actionText.setTag(null);
    setRootTag(_root);
    actionClickListener = new IndexClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidating the child too makes the next pass rewrite its views, not only this binding's
    // views.
    infoBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts, so callers waiting for a settled binding
    // wait for it as well.
    if (infoBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 190 is the same id that setViewModel announces.
    if (190 == variableId) {
      setViewModel((ContractViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(ContractViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // executeBindings never tests bit 0x2, and select reads mViewModel directly, so a new model
      // takes effect on the next selection without a rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout then observes LiveData on the same lifecycle as this binding.
    infoBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        ImageTextBinding changedBinding = (ImageTextBinding) object;
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
          synchronized(this) {
            // executeBindings never tests bit 0x1; it only marks the binding pending, and the
            // included binding's own work runs through executeBindingsOn on every pass.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is set only with the invalidate-all bit 0x4, which means once after
    // construction and after each invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionText.setOnClickListener(actionClickListener);
    }
    // run the included layout's pending bindings
    executeBindingsOn(infoBinding);
  }

  @Override
  public final void select(int position) {
    // The view model is read at call time, so with none set this does nothing; the position
    // argument is not used.
    ContractViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.actionEvent.m(viewModel.actionData);
      viewModel.actionClicked.setValue(Boolean.TRUE);
    }
  }
  /* flag mapping
      flag 0 (0x1L): infoBinding
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
