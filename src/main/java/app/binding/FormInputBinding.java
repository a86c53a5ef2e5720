/*
 * Concrete binding for a form layout with a root ConstraintLayout, four ShellTextViews, four
 * MaterialAutoCompleteTextViews and four TextInputLayouts. The two-argument constructor fills
 * thirteen slots with mapBindings and passes ten of the views to FormBindingBase; the
 * TextInputLayouts in slots 6 and 8 reach no field. No variable is bound, so the dirty-flag cycle
 * is one bit, set in invalidateAll and cleared in executeBindings.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellTextView;

public final class FormInputBinding extends FormBindingBase {

  // View ids mapped to their index in the layout
  public static final SparseIntArray sViewsWithIds;
  static {
    // Twelve ids cover slots 1 to 12. Only slot 0, the root ConstraintLayout, is located another
    // way, and it is the only view whose tag is cleared.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363211, 1);
    sViewsWithIds.put(2131363013, 2);
    sViewsWithIds.put(2131362617, 3);
    sViewsWithIds.put(2131363012, 4);
    sViewsWithIds.put(2131362606, 5);
    sViewsWithIds.put(2131363014, 6);
    sViewsWithIds.put(2131362607, 7);
    sViewsWithIds.put(2131363018, 8);
    sViewsWithIds.put(2131362611, 9);
    sViewsWithIds.put(2131361929, 10);
    sViewsWithIds.put(2131361925, 11);
    sViewsWithIds.put(2131362165, 12);
  }
    public FormInputBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FormInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order. firstTextView comes from slot 11,
        // secondTextView from 10, thirdTextView from 12, the four dropdowns from 5, 7, 9 and 3,
        // firstInputLayout from 4, secondInputLayout from 2 and fourthTextView from 1.
        this(bindingComponent, root, (ShellTextView) bindings[11], (ShellTextView) bindings[10], (ShellTextView) bindings[12], (MaterialAutoCompleteTextView) bindings[5], (MaterialAutoCompleteTextView) bindings[7], (MaterialAutoCompleteTextView) bindings[9], (MaterialAutoCompleteTextView) bindings[3], (TextInputLayout) bindings[4], (TextInputLayout) bindings[2], (ShellTextView) bindings[1]);
        ShellTextView secondActionText = (ShellTextView) bindings[11];
        ShellTextView firstActionText = (ShellTextView) bindings[10];
        ShellTextView thirdActionText = (ShellTextView) bindings[12];
        MaterialAutoCompleteTextView secondAutoCompleteView = (MaterialAutoCompleteTextView) bindings[5];
        MaterialAutoCompleteTextView thirdAutoCompleteView = (MaterialAutoCompleteTextView) bindings[7];
        MaterialAutoCompleteTextView fourthAutoCompleteView = (MaterialAutoCompleteTextView) bindings[9];
        MaterialAutoCompleteTextView firstAutoCompleteView = (MaterialAutoCompleteTextView) bindings[3];
        TextInputLayout secondInputLayout = (TextInputLayout) bindings[4];
        TextInputLayout firstInputLayout = (TextInputLayout) bindings[2];
        TextInputLayout thirdInputLayout = (TextInputLayout) bindings[6];
        TextInputLayout fourthInputLayout = (TextInputLayout) bindings[8];
        ShellTextView titleText = (ShellTextView) bindings[1];
        // invalidateAll below overwrites this and leaves exactly bit 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


  public FormInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , ShellTextView firstTextView
      , ShellTextView secondTextView
      , ShellTextView thirdTextView
      , MaterialAutoCompleteTextView firstDropdown
      , MaterialAutoCompleteTextView secondDropdown
      , MaterialAutoCompleteTextView thirdDropdown
      , MaterialAutoCompleteTextView fourthDropdown
      , TextInputLayout firstInputLayout
      , TextInputLayout secondInputLayout
      , ShellTextView fourthTextView
  ) {
    // All ten views go to FormBindingBase in parameter order.
    super(bindingComponent, root
        , firstTextView
        , secondTextView
        , thirdTextView
        , firstDropdown
        , secondDropdown
        , thirdDropdown
        , fourthDropdown
        , firstInputLayout
        , secondInputLayout
        , fourthTextView
        );
  }

  /**
   * Assigns the single flag bit, replacing any pending bits, before requestRebind() runs, so i() already
   * reports pending work during that call.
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
    // Returns true from construction until the first executeBindings, and again after each
    // invalidateAll.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
     // Every variable id is reported as accepted; nothing is stored or bound.
     boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this layout has no field change to handle.
    return false;
  }


  @Override
  public final void executeBindings() {
    // Clearing the flag is the whole pass; no view is written.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
}
