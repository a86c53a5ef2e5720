/*
 * Binds a chart card's views from six variables. setVariable stores a value in its m-field, ORs in
 * that variable's dirty bit and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and runs only the view adapters whose bits are set. invalidateAll leaves just the
 * full-rebind bit, which every adapter mask includes, so the first pass updates all views. The
 * lock guards the flags but not the m-fields.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.Barrier;
import android.widget.Spinner;
import com.cynovia.view.widgets.ShellTextView;
import android.util.SparseIntArray;
import android.view.View;

import app.approval.binding.ApprovalViewBindings;
import app.contract.binding.ViewBindingAdapters;
import app.contract.binding.ViewUtils;
import app.errorview.ErrorViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public final class ChartContainerBinding extends ChartCardBinding2  {


  /**
   * Maps four view ids to slots 4 to 7 of the eight-slot array from mapBindings. The private
   * constructor reads slots 0 to 3 as the bound views: 0 the layout, 1 the chart container, 2 the
   * icon and 3 the error layout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(2131364230, 4);
    VIEW_IDS.put(2131362191, 5);
    VIEW_IDS.put(2131362983, 6);
    VIEW_IDS.put(2131362516, 7);
  }

  // dirty bits: 0-6 bound variables, 7 full rebind
  public long mDirtyFlags;
    public ChartContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ChartContainerBinding(DataBindingComponent bindingComponent, View root, Object[] items27) {
        this(bindingComponent, root, (ShellImageView) items27[2], (ChartContainer) items27[1], (ShellConstraintLayout) items27[0], (CustomErrorLayout) items27[3]);
        ShellImageView icon2 = (ShellImageView) items27[2];
        ChartContainer chart1 = (ChartContainer) items27[1];
        Spinner spinner5 = (Spinner) items27[5];
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) items27[0];
        View view7 = (View) items27[7];
        CustomErrorLayout errorLayout3 = (CustomErrorLayout) items27[3];
        Barrier barrier6 = (Barrier) items27[6];
        ShellTextView text4 = (ShellTextView) items27[4];
        // -1 marks every bit until invalidateAll, below, narrows the flags to 0x80.
        this.mDirtyFlags = -1L;
        this.chartLayout.setTag(null);
        this.chartIcon.setTag(null);
        this.chartContainer.setTag(null);
        this.chartError.setTag(null);
        // Stores this binding on the root view under a tag key, so it can be looked up from that
        // view.
        root.setTag(2131362427, this);
        invalidateAll();
    }


  public ChartContainerBinding(DataBindingComponent _bindingComponent, View _root,
      ShellImageView chartIcon, ChartContainer chartContainer, ShellConstraintLayout chartLayout,
      CustomErrorLayout chartError) {
    super(_bindingComponent, _root, chartIcon, chartContainer, chartLayout, chartError);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (150 == variableId) {
        this.mErrorVisible = (Boolean) variable;
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    else if (44 == variableId) {
        this.mCount = (Integer) variable;
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    else if (153 == variableId) {
        // declared in the layout but bound by no expression
        Boolean booleanValue = (Boolean) variable;
    }
    else if (21 == variableId) {
        this.mIconRes = (Integer) variable;
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    else if (29 == variableId) {
        this.mDetail = (String) variable;
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    else if (72 == variableId) {
        this.mErrorTitle = (String) variable;
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    else if (141 == variableId) {
        this.mLabel = (String) variable;
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing into them. Only 0x80 stays, and every mask in
      // executeBindings includes 0x80, so each adapter runs.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the next executeBindings clears the flags.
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
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means a setVariable racing with this pass sets its
    // bit afresh and schedules another pass, so the bit is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean errorVisible = mErrorVisible;
    Integer count = mCount;
    Integer iconRes = mIconRes;
    String detail = mDetail;
    String errorTitle = mErrorTitle;
    String label = mLabel;
    long errorVisibleDirty = dirtyFlags & 0x81L;
    int iconResValue = 0;
    // safeUnbox turns a null Boolean into false, and turns a null iconRes into 0 below.
    boolean errorVisibleValue = errorVisibleDirty != 0L ? ViewDataBinding.safeUnbox(errorVisible) : false;
    long countDirty = dirtyFlags & 0x82L;
    long iconResDirty = dirtyFlags & 0x88L;
    if (iconResDirty != 0L) {
      iconResValue = ViewDataBinding.safeUnbox(iconRes);
    }
    // 0xd0 = 0x80 | 0x40 | 0x10, meaning a full rebind, label or detail. setVisibilityForReports always gets
    // both strings, plus null for the report.
    long chartLayoutDirty = dirtyFlags & 0xd0L;
    long errorTitleDirty = dirtyFlags & 0xa0L;
    // chartIcon can get two updates: this one from iconRes, then setVisibleIfZero from count. On a full
    // rebind both run, in this order.
    if (iconResDirty != 0L) {
      ViewUtils.setImageFromResource(chartIcon, iconResValue);
    }
    // Example: setVariable(44, 3) leaves flags at 0x2. 0x2 & 0x82 is non-zero, so both count
    // adapters get 3. 0x2 & 0x88 and 0x2 & 0xd0 are zero, so the icon image and the layout are not
    // touched.
    if (countDirty != 0L) {
      ViewBindingAdapters.setVisibleIfZero(chartIcon, count);
      ViewBindingAdapters.setVisibleIfPositive(chartContainer, count);
    }
    if (chartLayoutDirty != 0L) {
      ViewBindingAdapters.setVisibilityForReports(chartLayout, label, detail, null);
    }
    if (errorTitleDirty != 0L) {
      ErrorViewBindings.setEmptyTitle(chartError, errorTitle);
    }
    if (errorVisibleDirty != 0L) {
      ApprovalViewBindings.setVisibleIf(chartError, errorVisibleValue);
    }
  }
}
