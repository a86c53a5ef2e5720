/*
 * Binds a report card whose flexbox holds eight included legend layouts, each a TextFieldBinding
 * child. The ReportCardBinding setters store a value, set its dirty bit and request a rebind.
 * executeBindings snapshots and clears the flags, pushes legend texts from the view model into the
 * children and runs the card's own adapters for the bits set. It then runs each child's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to the same eight
 * children, and onFieldChange turns a child's change into one of bits 0 to 7.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.Barrier;
import android.widget.TextView;
import android.widget.Spinner;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.charts.plot.container.ChartContainer;
import android.util.SparseIntArray;
import android.view.View;

import app.approval.binding.ApprovalViewBindings;
import app.contract.binding.ViewBindingAdapters;
import app.contract.binding.ViewUtils;
import app.dashboard.DashboardViewModel2;
import app.errorview.ErrorViewBindings;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.zoho.common.model.featureDetails.Reports;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

public final class ContractsActivityBinding extends ReportCardBinding  {


  /**
   * Nineteen entries, one per slot. Only the entry for slot 1, the flexbox, names includes: eight
   * copies of one legend layout, going into slots 4 to 11.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(19);
  public static final SparseIntArray sViewsWithIds;
  static {
    // The three arrays are index-aligned: include names, the slots they fill and their layout ids.
    sIncludes.setIncludes(1, 
        new String[] {"contracts_activiy_legend_items", "contracts_activiy_legend_items", "contracts_activiy_legend_items", "contracts_activiy_legend_items", "contracts_activiy_legend_items", "contracts_activiy_legend_items", "contracts_activiy_legend_items", "contracts_activiy_legend_items"},
        new int[] {4, 5, 6, 7, 8, 9, 10, 11},
        new int[] {2131558550, 2131558550, 2131558550, 2131558550, 2131558550, 2131558550, 2131558550, 2131558550});
    sViewsWithIds = new SparseIntArray();
    // View ids for slots 12 to 18, which are neither bound views nor includes.
    sViewsWithIds.put(2131364230, 12);
    sViewsWithIds.put(2131362191, 13);
    sViewsWithIds.put(2131362290, 14);
    sViewsWithIds.put(2131362190, 15);
    sViewsWithIds.put(2131362189, 16);
    sViewsWithIds.put(2131362983, 17);
    sViewsWithIds.put(2131362516, 18);
  }

  // dirty bits: 0-7 included legend bindings, 9-17 bound variables, 18 full rebind
  public long mDirtyFlags;
    public ContractsActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The code reads nineteen slots, 0 to 18. Slots 4 to 11 are included legend
        // layouts, each linked to this binding below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ContractsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] items26) {
        // Slots map to fields as follows: cardContainer 0, flexLayout 1, iconView 2,
        // errorComponent 3, headerLabel 4, contentCount 5, countView 6, footerView 7, contentTitle
        // 8, emptyView 9, chipGroup 10 and legendView 11. A child's local field id in
        // onFieldChange is its slot minus four.
        this(bindingComponent, root, (TextFieldBinding) items26[8], (TextFieldBinding) items26[5], (ShellImageView) items26[2], (ShellConstraintLayout) items26[0], (TextFieldBinding) items26[4], (DashBoardErrorComponent) items26[3], (TextFieldBinding) items26[10], (FlexboxLayout) items26[1], (TextFieldBinding) items26[6], (TextFieldBinding) items26[9], (TextFieldBinding) items26[7], (TextFieldBinding) items26[11]);
        TextFieldBinding legend8 = (TextFieldBinding) items26[8];
        TextFieldBinding legend5 = (TextFieldBinding) items26[5];
        ShellImageView icon2 = (ShellImageView) items26[2];
        TextView subtitle16 = (TextView) items26[16];
        ChartContainer chart15 = (ChartContainer) items26[15];
        Spinner spinner13 = (Spinner) items26[13];
        TextView label14 = (TextView) items26[14];
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) items26[0];
        View view18 = (View) items26[18];
        TextFieldBinding legend4 = (TextFieldBinding) items26[4];
        DashBoardErrorComponent errorComponent3 = (DashBoardErrorComponent) items26[3];
        TextFieldBinding legend10 = (TextFieldBinding) items26[10];
        FlexboxLayout flexbox1 = (FlexboxLayout) items26[1];
        Barrier barrier17 = (Barrier) items26[17];
        TextFieldBinding legend6 = (TextFieldBinding) items26[6];
        TextFieldBinding legend9 = (TextFieldBinding) items26[9];
        TextFieldBinding legend7 = (TextFieldBinding) items26[7];
        TextFieldBinding legend11 = (TextFieldBinding) items26[11];
        ShellTextView text12 = (ShellTextView) items26[12];
        // -1 marks every bit until invalidateAll, below, narrows the flags to 0x40000.
        this.mDirtyFlags = -1L;
        // setContainedBinding makes this binding the child's container, so a rebind the child
        // requests is routed here and the child then runs through executeBindingsOn. The null
        // checks skip a child whose slot came back empty.
        if (this.contentTitle != null) {
            this.setContainedBinding(contentTitle);
        }
        if (this.contentCount != null) {
            this.setContainedBinding(contentCount);
        }
        this.iconView.setTag(null);
        this.cardContainer.setTag(null);
        if (this.headerLabel != null) {
            this.setContainedBinding(headerLabel);
        }
        this.errorComponent.setTag(null);
        if (this.chipGroup != null) {
            this.setContainedBinding(chipGroup);
        }
        this.flexLayout.setTag(null);
        if (this.countView != null) {
            this.setContainedBinding(countView);
        }
        if (this.emptyView != null) {
            this.setContainedBinding(emptyView);
        }
        if (this.footerView != null) {
            this.setContainedBinding(footerView);
        }
        if (this.legendView != null) {
            this.setContainedBinding(legendView);
        }
        // Stores this binding on the root view under a tag key so it can be looked up from that
        // view.
        root.setTag(2131362427, this);
        invalidateAll();
    }


  public ContractsActivityBinding(DataBindingComponent _bindingComponent, View _root,
      TextFieldBinding contentTitle, TextFieldBinding contentCount, ShellImageView iconView,
      ShellConstraintLayout cardContainer, TextFieldBinding headerLabel,
      DashBoardErrorComponent errorComponent, TextFieldBinding chipGroup, FlexboxLayout flexLayout,
      TextFieldBinding countView, TextFieldBinding emptyView, TextFieldBinding footerView,
      TextFieldBinding legendView) {
    // Forwards all twelve views to ReportCardBinding, which keeps them as final fields and
    // reserves eight local fields for the children.
    super(_bindingComponent, _root, contentTitle, contentCount, iconView, cardContainer, headerLabel, errorComponent, chipGroup, flexLayout, countView, emptyView, footerView, legendView);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Ids 100, 21, 29, 72, 141, 150, 71 and 190 go to the typed setters. 153 and 44 return true
    // but are stored nowhere, and any other id returns false. A value of the wrong type throws
    // ClassCastException at the cast, before any flag is set.
    boolean variableSet = true;
    if (153 == variableId) {
        // declared in the layout but bound by no expression
        Boolean booleanValue = (Boolean) variable;
    }
    else if (100 == variableId) {
        setReports((Reports) variable);
    }
    else if (21 == variableId) {
        setBadgeCount((Integer) variable);
    }
    else if (29 == variableId) {
        setHeader((String) variable);
    }
    else if (72 == variableId) {
        setSubtitle((String) variable);
    }
    else if (141 == variableId) {
        setTitle((String) variable);
    }
    else if (150 == variableId) {
        setVisible((Boolean) variable);
    }
    else if (44 == variableId) {
        // declared in the layout but bound by no expression
        Integer integerValue = (Integer) variable;
    }
    else if (71 == variableId) {
        setPosition((Integer) variable);
    }
    else if (190 == variableId) {
        setLegendModel((DashboardViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setReports(Reports reports) {
    this.mReports = reports;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }
  @Override
  public final void setBadgeCount(Integer badgeCount) {
    this.mBadgeCount = badgeCount;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public final void setHeader(String header) {
    this.mHeader = header;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public final void setSubtitle(String subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }
  @Override
  public final void setTitle(String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(141);
    super.requestRebind();
  }
  @Override
  public final void setVisible(Boolean visible) {
    this.mVisible = visible;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(150);
    super.requestRebind();
  }
  @Override
  public final void setPosition(Integer position) {
    this.mPosition = position;
    synchronized(this) {
      mDirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public final void setLegendModel(DashboardViewModel2 legendModel) {
    this.mLegendModel = legendModel;
    synchronized(this) {
      mDirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    // Only 0x40000 remains, and every mask in executeBindings includes it, so all card adapters
    // run. The eight children are invalidated too, so their own views are redrawn when
    // executeBindingsOn reaches them.
    synchronized(this) {
      mDirtyFlags = 0x40000L;
    }
    headerLabel.invalidateAll();
    contentCount.invalidateAll();
    countView.invalidateAll();
    footerView.invalidateAll();
    contentTitle.invalidateAll();
    emptyView.invalidateAll();
    chipGroup.invalidateAll();
    legendView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Children are checked only once this binding's own flags are clear; the first child with
    // pending work returns true.
    if (headerLabel.hasPendingBindings()) {
        return true;
    }
    if (contentCount.hasPendingBindings()) {
        return true;
    }
    if (countView.hasPendingBindings()) {
        return true;
    }
    if (footerView.hasPendingBindings()) {
        return true;
    }
    if (contentTitle.hasPendingBindings()) {
        return true;
    }
    if (emptyView.hasPendingBindings()) {
        return true;
    }
    if (chipGroup.hasPendingBindings()) {
        return true;
    }
    if (legendView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 7 are the children's slots minus four, and each handler sets the
    // matching bit from 0x1 to 0x80. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderLabel((TextFieldBinding) object, fieldId);
      case 1 :
        return onChangeContentCount((TextFieldBinding) object, fieldId);
      case 2 :
        return onChangeCountView((TextFieldBinding) object, fieldId);
      case 3 :
        return onChangeFooterView((TextFieldBinding) object, fieldId);
      case 4 :
        return onChangeContentTitle((TextFieldBinding) object, fieldId);
      case 5 :
        return onChangeEmptyView((TextFieldBinding) object, fieldId);
      case 6 :
        return onChangeChipGroup((TextFieldBinding) object, fieldId);
      case 7 :
        return onChangeLegendView((TextFieldBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 marks the flag. Returning true tells the base class to request a rebind, while
   * false for other field ids leaves the card alone. The seven handlers below follow the same
   * shape with their own bit.
   */
  private boolean onChangeHeaderLabel(TextFieldBinding HeaderLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentCount(TextFieldBinding ContentCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCountView(TextFieldBinding CountView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooterView(TextFieldBinding FooterView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentTitle(TextFieldBinding ContentTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyView(TextFieldBinding EmptyView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChipGroup(TextFieldBinding ChipGroup, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLegendView(TextFieldBinding LegendView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared in one locked step, so a setter running during this pass schedules a new
      // pass rather than losing its bit.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Reports reports = mReports;
    Integer badgeCount = mBadgeCount;
    String header = mHeader;
    String subtitle = mSubtitle;
    String title = mTitle;
    Boolean visible = mVisible;
    Integer position = mPosition;
    DashboardViewModel2 legendModel = mLegendModel;
    // Example: setTitle sets 0x2000, and 0x2000 & 0x42a00 is non-zero, so setVisibilityForReports reruns with
    // title, header and reports together.
    long reportDirty = dirtyFlags & 0x42a00L;
    long badgeCountDirty = dirtyFlags & 0x40400L;
    // visibleValue stays false when its bit is clear, and safeUnbox also gives false for a null
    // visible.
    boolean visibleValue = false;
    // Unboxed only when dirty. Otherwise 0 is kept but never used, since setImageFromResource runs under the
    // same condition.
    int badgeCountValue = badgeCountDirty != 0L ? ViewDataBinding.safeUnbox(badgeCount) : 0;
    long subtitleDirty = dirtyFlags & 0x41000L;
    long visibleDirty = dirtyFlags & 0x44000L;
    if (visibleDirty != 0L) {
      visibleValue = ViewDataBinding.safeUnbox(visible);
    }
    // Each mask pairs a variable's bit with 0x40000: 0x50000 is position, 0x60000 the legend
    // model, 0x41000 subtitle, 0x44000 visible and 0x40400 badge.
    long positionDirty = dirtyFlags & 0x50000L;
    long legendModelDirty = dirtyFlags & 0x60000L;
    String headerLabelText;
    String contentCountText;
    String contentTitleText;
    String countViewText;
    String legendViewText;
    String footerViewText;
    String emptyViewText;
    String chipGroupText;
    // A dirty but null legend model sends null to all eight children, clearing their texts. A
    // non-null one supplies eight texts from its getters.
    if (legendModelDirty != 0L && legendModel != null) {
      countViewText = legendModel.getCountViewText();
      footerViewText = legendModel.getFooterViewText();
      emptyViewText = legendModel.getEmptyViewText();
      legendViewText = legendModel.getLegendViewText();
      chipGroupText = legendModel.getChipGroupText();
      contentCountText = legendModel.getContentCountText();
      headerLabelText = legendModel.getHeaderLabelText();
      contentTitleText = legendModel.getContentTitleText();
    } else {
      contentCountText = null;
      headerLabelText = null;
      chipGroupText = null;
      countViewText = null;
      footerViewText = null;
      contentTitleText = null;
      emptyViewText = null;
      legendViewText = null;
    }
    // Pushed before executeBindingsOn runs at the end, so each child shows its new value in this
    // same pass.
    if (legendModelDirty != 0L) {
      contentTitle.setValue(contentTitleText);
      contentCount.setValue(contentCountText);
      headerLabel.setValue(headerLabelText);
      chipGroup.setValue(chipGroupText);
      countView.setValue(countViewText);
      emptyView.setValue(emptyViewText);
      footerView.setValue(footerViewText);
      legendView.setValue(legendViewText);
    }
    if (badgeCountDirty != 0L) {
      // Example: setBadgeCount(null) marks 0x400, safeUnbox gives 0, and setImageFromResource
      // receives 0.
      ViewUtils.setImageFromResource(iconView, badgeCountValue);
    }
    if (reportDirty != 0L) {
      ViewBindingAdapters.setVisibilityForReports(cardContainer, title, header, reports);
    }
    // position, subtitle and visible each drive one adapter on errorComponent. On a full rebind
    // they run in that order, with visibility last.
    if (positionDirty != 0L) {
      ErrorViewBindings.setDashboardEmptyImage(errorComponent, position);
    }
    if (subtitleDirty != 0L) {
      ErrorViewBindings.setDashboardEmptyTitle(errorComponent, subtitle);
    }
    if (visibleDirty != 0L) {
      ApprovalViewBindings.setVisibleIf(errorComponent, visibleValue);
    }
    // Runs each child's pending bindings now, within this pass, in the same order as their
    // onFieldChange ids.
    executeBindingsOn(headerLabel);
    executeBindingsOn(contentCount);
    executeBindingsOn(countView);
    executeBindingsOn(footerView);
    executeBindingsOn(contentTitle);
    executeBindingsOn(emptyView);
    executeBindingsOn(chipGroup);
    executeBindingsOn(legendView);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Hands the same owner to each child, so the children observe with the same lifecycle as the
    // card.
    super.setLifecycleOwner(lifecycleOwner);
    headerLabel.setLifecycleOwner(lifecycleOwner);
    contentCount.setLifecycleOwner(lifecycleOwner);
    countView.setLifecycleOwner(lifecycleOwner);
    footerView.setLifecycleOwner(lifecycleOwner);
    contentTitle.setLifecycleOwner(lifecycleOwner);
    emptyView.setLifecycleOwner(lifecycleOwner);
    chipGroup.setLifecycleOwner(lifecycleOwner);
    legendView.setLifecycleOwner(lifecycleOwner);
  }
}
