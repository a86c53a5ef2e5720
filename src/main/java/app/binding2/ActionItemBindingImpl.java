/*
 * Maps views from the inflated action layout and gives the label and value text views one click
 * handler each. Their clicks go to the bound SignerCallbacks item. Dirty bit 0x2 means the
 * listeners must be attached, and bit 0x1 means the item changed. Only 0x2 drives executeBindings,
 * because onClick reads mItem when a click arrives instead of caching it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.editor.listeners.SignerCallbacks;

import app.callback.ClickHandler;

import androidx.databinding.DataBindingComponent;

public final class ActionItemBindingImpl extends ActionItemBinding implements ClickHandler.ClickCallback {
  public static final SparseIntArray sViewsWithIds;

  // View ids mapped to their binding indices
  static {
    // Maps three view ids to slots 3, 4 and 5 of the six-slot bindings array. Slots 0 to 2 are not
    // in this map; they are cast to the root LinearLayout, labelText and valueText.
    SparseIntArray tempViewsWithIds = new SparseIntArray();
    tempViewsWithIds.put(2131362646, 3);
    tempViewsWithIds.put(2131362649, 4);
    tempViewsWithIds.put(2131362647, 5);
    sViewsWithIds = tempViewsWithIds;
  }

  /**
   * Starts with every bit set, so a binding is pending even before invalidateAll narrows the flags
   * to 0x2.
   */
  public long mDirtyFlags = -1L;

  public final ClickHandler firstClickListener;

  public final ClickHandler secondClickListener;

  public ActionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]
        , (View) bindings[4], (TextView) bindings[2]
        );
    // Mapped views that are not kept as fields
    ConstraintLayout actionContainer = (ConstraintLayout) bindings[3];
    ImageView trailingIcon = (ImageView) bindings[5];
    this.labelText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    // The ids 1 and 2 are the sourceId values onClick receives, which tell label clicks from value
    // clicks.
    firstClickListener = new ClickHandler(this, 1);
    secondClickListener = new ClickHandler(this, 2);
    // Sets bit 0x2 so that the first executeBindings attaches both listeners.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reads and clears the flags under the lock. A concurrent setItem's bit is therefore either
      // handled in this pass or left for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation reattaches the listeners. For example, after setItem alone the
    // flags are 0x1, 0x1 & 0x2 is 0, and no view is touched, since the handlers look up mItem on
    // each click.
    if ((dirtyFlags & 0x2L) != 0) {
      this.labelText.setOnClickListener(firstClickListener);
      this.valueText.setOnClickListener(secondClickListener);
    }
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
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 31 is the only variable id this binding accepts. Any other id returns false and leaves the
    // item unchanged, and a value of another type fails the cast.
    if (31 == variableId) {
      setItem((SignerCallbacks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(SignerCallbacks Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the item dirty, which keeps hasPendingBindings true until the next
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  // The label's click (1) confirms and the value's click (2) cancels, through the bound item.
  @Override
  public final void onClick(int sourceId) {
    SignerCallbacks item = mItem;
    // With no item bound, clicks do nothing.
    if (item == null) {
      return;
    }
    if (sourceId == 1) {
      item.onDone();
    } else if (sourceId == 2) {
      item.onCancel();
    }
  }
}
