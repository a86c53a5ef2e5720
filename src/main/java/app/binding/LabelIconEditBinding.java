/*
 * Binds one String into the label text view of a three-slot layout. setVariable routes id 94 to
 * setLabel, which stores the string, raises dirty bit 0x1 and requests a rebind. executeBindings
 * copies and clears the flags under the lock. It then writes mLabel into labelView whenever the
 * label bit or the full-rebind bit 0x2 is set.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.cynovia.view.widgets.ShellTextView;

public final class LabelIconEditBinding extends LabelIconBinding {

  // View ids mapped to their index in the layout
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the image in slot 2 is found by id; the label in slot 1 and the root in slot 0 have
    // their tags cleared in the constructor.
    sViewsWithIds.put(2131363999, 2);
  }
    public LabelIconEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LabelIconEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellTextView) bindings[1], (AppCompatImageView) bindings[2]);
        ShellTextView headerTextView = (ShellTextView) bindings[1];
        AppCompatImageView iconView = (AppCompatImageView) bindings[2];
        this.mDirtyFlags = -1L;
        this.labelView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


  public LabelIconEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , ShellTextView labelView
      , AppCompatImageView iconView
  ) {
    super(bindingComponent, root
        , labelView
        , iconView
        );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit makes the first pass write mLabel even if setLabel was never called,
        // in which case the value is null.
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
    if (94 == variableId) {
      // A non-String value throws ClassCastException; any other id returns false and leaves state
      // untouched.
      setLabel((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLabel(String Label) {
    this.mLabel = Label;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(94);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Because the flags are copied and cleared under the lock, a setLabel call during the pass
        // raises a fresh bit for the next pass instead of being lost.
        mDirtyFlags = 0;
    }
    java.lang.String label = mLabel;
    // The mask 0x3 is the label bit 0x1 plus the full bit 0x2. After setLabel alone the flags are
    // 0x1, and 0x1 & 0x3 = 1, so the text is written.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
    }
  }
  // dirty flag: bit 0 marks the label as changed, bit 1 a full rebind
  public long mDirtyFlags;
}
