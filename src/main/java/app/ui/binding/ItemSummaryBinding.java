/*
 * Binds a summary row with three mapped slots: the root constraint layout at 0 and two id-keyed
 * views at 1 and 2. Its one variable, id 190, is accepted but drives no view, so executeBindings
 * only clears the pending bit that invalidateAll sets.
 */
package app.ui.binding;

import android.widget.Spinner;
import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import app.dashboard.CalendarDetailViewModel;

public final class ItemSummaryBinding extends BaseBinding {
  public static final SparseIntArray ITEM_IDS = new SparseIntArray();
  public long mDirtyFlags;

  static {
    // These two view ids fill slots 1 and 2; mapBindings fills three slots in all.
    ITEM_IDS.put(2131363980, 1);
    ITEM_IDS.put(2131362513, 2);
  }
    public ItemSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ITEM_IDS));
    }

    private ItemSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] items5) {
        this(bindingComponent, root, 0);
        View view2 = (View) items5[2];
        Spinner spinner1 = (Spinner) items5[1];
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) items5[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


  public ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true for 190 even though the value is dropped; a value that is not a
    // CalendarDetailViewModel throws ClassCastException at the cast. Other ids return false.
    if (190 == variableId) {
      // the variable is declared in the layout but bound by no expression
      CalendarDetailViewModel viewModel = (CalendarDetailViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit, which the next executeBindings clears.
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
