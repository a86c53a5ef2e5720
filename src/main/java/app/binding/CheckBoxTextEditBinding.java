/*
 * Concrete binding for a layout with a root, a checkbox, five text views and an image view. The
 * two-argument constructor locates eight views with mapBindings, hands four of them to
 * CheckBoxTextBinding's fields and schedules an initial rebind. No variable is bound, so the
 * dirty-flag cycle has one bit: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it without writing any view.
 */
package app.binding;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import com.cynovia.view.widgets.ShellTextView;

public final class CheckBoxTextEditBinding extends CheckBoxTextBinding {

  // View ids mapped to their index in the layout
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 7 are all found by id, which leaves slot 0 for the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362543, 1);
    sViewsWithIds.put(2131363730, 2);
    sViewsWithIds.put(2131362470, 3);
    sViewsWithIds.put(2131361999, 4);
    sViewsWithIds.put(2131362471, 5);
    sViewsWithIds.put(2131362495, 6);
    sViewsWithIds.put(2131362494, 7);
  }
    public CheckBoxTextEditBinding(DataBindingComponent bindingComponent, View root) {
        // The array has eight slots: the highest mapped index, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CheckBoxTextEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes checkBox, slot 3 extraView, slot 7 labelView and slot 6 valueView; slots
        // 1, 2 and 5 go to no field.
        this(bindingComponent, root, (CheckBox) bindings[4], (ShellTextView) bindings[3], (ShellTextView) bindings[7], (ShellTextView) bindings[6]);
        CheckBox checkBox = (CheckBox) bindings[4];
        ShellTextView messageText = (ShellTextView) bindings[3];
        ShellTextView checkBoxText = (ShellTextView) bindings[5];
        ShellTextView secondActionText = (ShellTextView) bindings[7];
        ShellTextView firstActionText = (ShellTextView) bindings[6];
        ShellTextView titleText = (ShellTextView) bindings[1];
        ShellImageView iconView = (ShellImageView) bindings[2];
        // invalidateAll at the end of the constructor replaces this value with 0x1.
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the bit because this layout has no variable bits to keep.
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
  public final boolean setVariable(int variableId, Object variable)  {
    // Every variable id is reported as accepted, and nothing is stored.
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
        // Clearing the flag is the whole pass; no view is written.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
}
