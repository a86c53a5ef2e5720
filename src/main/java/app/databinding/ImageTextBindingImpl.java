/*
 * Pushes three plain variables onto an icon view and two text views. setVariable stores a label,
 * icon or description, sets that value's dirty bit and schedules a rebind. executeBindings then
 * writes only the views whose own bit or the invalidate-all bit is set. Nothing is observed, so
 * changes reach the views only through setVariable or invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.emptystatehandler.EmptyStateHandler;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImageTextBindingImpl extends ImageTextBinding  {

  public long mDirtyFlags;

  public ImageTextBindingImpl(View _root, DataBindingComponent _bindingComponent,
      ShellImageView emptyIconView, ShellTextView emptyLabelView,
      ShellTextView emptyDescriptionView) {
    super(_root, _bindingComponent, emptyIconView, emptyLabelView, emptyDescriptionView);
  }

  public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots with no include table or id map: slot 0 is the root layout and slots 1 to 3 are
    // the bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the icon, slot 3 the label and slot 2 the description, so the label and
    // description slots are not in field order.
    this(root, bindingComponent, (ShellImageView) bindings[1], (ShellTextView) bindings[3], (ShellTextView) bindings[2]);
    mDirtyFlags = -1L;
    emptyIconView.setTag(null);
    emptyLabelView.setTag(null);
    emptyDescriptionView.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x10 is in every mask tested by executeBindings, so all three views are rewritten, even
      // with null values.
      mDirtyFlags = 0x10L;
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
    // Each recognised id sets its own bit: 66 for the label (0x1), 63 for the icon (0x2) and 67
    // for the description (0x4); unrecognised ids return false.
    if (66 == variableId) {
      this.mLabel = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(66);
      super.requestRebind();
    }
    else if (63 == variableId) {
      this.mIcon = (Drawable) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(63);
      super.requestRebind();
    }
    else if (67 == variableId) {
      this.mDescription = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(67);
      super.requestRebind();
    }
    else if (61 == variableId) {
      EmptyStateHandler stateHandler = (EmptyStateHandler) variable;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing before writing means a setVariable call that runs during the writes raises a
      // fresh bit for another pass.
      mDirtyFlags = 0;
    }
    java.lang.String label = mLabel;
    Drawable icon = mIcon;
    java.lang.String description = mDescription;

    // 0x11 is the label bit plus invalidate-all; for example, after setting only the icon (0x2)
    // this test fails and the label text is left as it was.
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.emptyLabelView, label);
    }
    // 0x14 is the description bit plus invalidate-all.
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.emptyDescriptionView, description);
    }
    // 0x12 is the icon bit plus invalidate-all; a null icon clears the image, since
    // setImageDrawable accepts null.
    if ((dirtyFlags & 0x12L) != 0) {
      this.emptyIconView.setImageDrawable(icon);
    }
  }
  /* flag mapping
      flag 0 (0x1L): label
      flag 1 (0x2L): icon
      flag 2 (0x4L): description
      flag 4 (0x10L): invalidate all
    flag mapping end*/
}
