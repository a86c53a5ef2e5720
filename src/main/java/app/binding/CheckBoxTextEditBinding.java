package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import com.cynovia.view.widgets.ShellTextView;

/**
 * Concrete checkbox row binding with no variables: e() only clears the flag and writes no view.
 */
public final class CheckBoxTextEditBinding extends CheckBoxTextBinding {

  // View ids mapped to their index in the layout
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362543, 1);
    sViewsWithIds.put(2131363730, 2);
    sViewsWithIds.put(2131362470, 3);
    sViewsWithIds.put(2131361999, 4);
    sViewsWithIds.put(2131362471, 5);
    sViewsWithIds.put(2131362495, 6);
    sViewsWithIds.put(2131362494, 7);
  }

  public CheckBoxTextEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , CheckBox checkBox
      , ShellTextView extraView
      , ShellTextView labelView
      , ShellTextView valueView
  ) {
    super(bindingComponent, root
        , checkBox
        , extraView
        , labelView
        , valueView
        );
  }

  /**
   * Bit 0 is the only flag. i() reports pending until e() clears it.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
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

  /**
   * Every variable id is reported as accepted, though nothing is stored.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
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
