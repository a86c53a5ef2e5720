/*
 * Fills a dashboard count card from a DashboardContractModel: tint colour, icon, count text and
 * title. setContract sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings reads all four
 * values whenever either bit is set and applies them together, so no partial update happens.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.contract.binding.ViewUtils;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.DashboardContractModel;

public final class DashboardCardBindingImpl2 extends DashboardCardBinding {
    public DashboardCardBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Four slots with no includes and no id map: root layout, icon, count and title, found
        // through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DashboardCardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] items31) {
        this(root, bindingComponent, (ShellConstraintLayout) items31[0], (ShellImageView) items31[1], (ShellTextView) items31[2], (ShellTextView) items31[3]);
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) items31[0];
        ShellTextView text2 = (ShellTextView) items31[2];
        ShellImageView icon1 = (ShellImageView) items31[1];
        ShellTextView text3 = (ShellTextView) items31[3];
        // The view comes before the bindingComponent in this constructor.
        this.mDirtyFlags = -1L;
        this.cardLayout.setTag(null);
        this.iconImage.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(2131362427, this);
        invalidateAll();
    }

  public DashboardCardBindingImpl2(View root, DataBindingComponent bindingComponent, ShellConstraintLayout cardLayout, ShellImageView iconImage, ShellTextView countText, ShellTextView titleText) {
    super(root, bindingComponent, cardLayout, iconImage, countText, titleText);
  }

  /**
   * 0x1 means the contract changed and 0x2 means a full rebind. The mask 3 used in executeBindings
   * covers both.
   */
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    int contractIcon = 0;
    String contractCount = null;
    DashboardContractModel contract = this.mContract;
    int contractColor = 0;
    String contractTitle = null;

    // For example, setContract alone leaves the flags at 1, and 1 & 3 is non-zero, so the card is
    // refreshed.
    if ((dirtyFlags & 3) != 0) {
      // A null contract leaves icon and colour at 0 and both texts null, and these defaults are
      // still applied below.
      if (contract != null) {
        contractIcon = contract.getIcon();
        contractCount = contract.getCount();
        contractColor = contract.getColor();
        contractTitle = contract.getTitle();
      }
    }
    if((dirtyFlags & 3) != 0) {
      ViewUtils.applyTintColor(this.cardLayout, contractColor);
      TextViewBindingAdapter.setText(this.countText, contractCount);
      ViewUtils.setImageResourceIfValid(this.iconImage, contractIcon);
      TextViewBindingAdapter.setText(this.titleText, contractTitle);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 falls inside mask 3, so each invalidation refreshes all four views.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever schedules a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 190 is accepted, and it maps to the contract.
    if (190 == variableId) {
      setContract((DashboardContractModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setContract(DashboardContractModel Contract) {
    this.mContract = Contract;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 190 and then schedules the pass that applies the new
    // contract.
    notifyPropertyChanged(190);
    super.requestRebind();
  }

}
