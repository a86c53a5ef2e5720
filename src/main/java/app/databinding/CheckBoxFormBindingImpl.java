/*
 * Concrete binding for the check-box form. The public constructor lets mapBindings collect nine
 * slots from the inflated tree, and the private one casts four of them into the base-class fields
 * and clears the root tag. The dirty-flag methods track a single invalidate-all bit, and
 * executeBindings only clears that bit.
 */
package app.databinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.cynovia.view.widgets.ShellTextView;

import app.contract.viewmodel.ContractViewModel2;
import androidx.databinding.DataBindingComponent;

public final class CheckBoxFormBindingImpl extends CheckBoxFormBinding  {

  /**
   * Maps view ids to slots 1 to 8 of the array that mapBindings fills; slot 0 is cast to the root
   * layout below, which is why the count passed is 9.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362543, 1);
    sViewsWithIds.put(2131363730, 2);
    sViewsWithIds.put(2131363079, 3);
    sViewsWithIds.put(2131363077, 4);
    sViewsWithIds.put(2131363266, 5);
    sViewsWithIds.put(2131363199, 6);
    sViewsWithIds.put(2131363191, 7);
    sViewsWithIds.put(2131363192, 8);
  }
  public long mDirtyFlags;

  public CheckBoxFormBindingImpl(View _root, EditText nameInput, AppCompatCheckBox checkBox,
      DataBindingComponent _bindingComponent, ShellTextView titleView,
      ShellTextView hintView) {
    super(_root, nameInput, checkBox, _bindingComponent, titleView, hintView);
  }

    public CheckBoxFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and places each found view at its slot in the
        // returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CheckBoxFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes the name input, slot 5 the check box, slot 7 the title and slot 8 the
        // hint.
        this(root, (EditText) bindings[6], (AppCompatCheckBox) bindings[5], bindingComponent, (ShellTextView) bindings[7], (ShellTextView) bindings[8]);
        // This all-ones value is replaced by the invalidateAll call at the end of the constructor.
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so invalidate-all replaces any earlier bits with 0x2,
      // the one flag this class defines; requestRebind then schedules executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (57 == variableId) {
      ContractViewModel2 viewModel = (ContractViewModel2) variable;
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
      // Clearing the flags makes hasPendingBindings report false until the next invalidateAll.
      mDirtyFlags = 0;
      return;
    }
  }
  /* flag mapping
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
