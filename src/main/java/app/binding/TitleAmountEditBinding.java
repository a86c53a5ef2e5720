/*
 * Binds three strings into three text views. setVariable routes ids 120, 131 and 184 to setTitle,
 * setSubtitle and setAmount; each setter stores its string, raises its own dirty bit, notifies the
 * property change and requests a rebind. executeBindings snapshots and clears the flags, then
 * writes only the views whose own bit or the full-rebind bit 0x8 is set, so a single setter call
 * updates a single view.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

import app.contract.binding.ViewBindingAdapters;

public final class TitleAmountEditBinding extends TitleAmountBinding {

  // View ids mapped to their index in the layout
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the divider in slot 4 is found by id; the root and the text views in slots 1 to 3 have
    // their tags cleared in the constructor.
    sViewsWithIds.put(2131363587, 4);
  }
    public TitleAmountEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TitleAmountEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleView, slot 3 subtitleView, slot 4 dividerView and slot 1 amountView.
        this(bindingComponent, root, (ShellTextView) bindings[2], (ShellTextView) bindings[3], (View) bindings[4], (ShellTextView) bindings[1]);
        ShellTextView middleText = (ShellTextView) bindings[2];
        ShellTextView bottomText = (ShellTextView) bindings[3];
        View divider = (View) bindings[4];
        ShellTextView topText = (ShellTextView) bindings[1];
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


  public TitleAmountEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , ShellTextView titleView
      , ShellTextView subtitleView
      , View dividerView
      , ShellTextView amountView
  ) {
    super(bindingComponent, root
        , titleView
        , subtitleView
        , dividerView
        , amountView
        );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit; it sits above the three variable bits, so each mask in
        // executeBindings includes it.
        mDirtyFlags = 0x8L;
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
    if (120 == variableId) {
      setTitle((String) variable);
    }
    else if (131 == variableId) {
      setSubtitle((String) variable);
    }
    else if (184 == variableId) {
      setAmount((String) variable);
    }
    else {
      // An unknown id returns false and leaves the flags untouched; for the three known ids, a
      // non-String value throws ClassCastException.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(120);
    requestRebind();
  }
  @Override
  public final void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(131);
    requestRebind();
  }
  @Override
  public final void setAmount(String Amount) {
    this.mAmount = Amount;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(184);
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
        // Taking the snapshot under the lock means a setter that runs during the pass raises a bit
        // for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.String subtitle = mSubtitle;
    java.lang.String amount = mAmount;
    // 0x9 is the title bit 0x1 plus the full bit 0x8; likewise 0xa adds the subtitle bit 0x2 and
    // 0xc the amount bit 0x4. Example: setSubtitle alone gives flags 0x2, and since 0x2 & 0x9 = 0
    // and 0x2 & 0xc = 0, only the subtitle block runs.
    if ((dirtyFlags & 0x9L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        ViewBindingAdapters.setTextVisibleIfNotBlank(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amount);
    }
  }
  // dirty flag: bits 0-2 mark title, subtitle and amount as changed, bit 3 a full rebind
  public long mDirtyFlags;
}
