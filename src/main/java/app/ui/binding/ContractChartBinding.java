/*
 * Fills a dashboard contract chart card and its four included legend rows. Setters store nullable
 * values in the base-class fields, OR one dirty bit each and request a rebind. executeBindings
 * takes and clears the bits and pushes the icon, visibility, container and error-view updates
 * whose own bit or the full-invalidation bit 0x2000 is set. When the view model bit is set, it
 * also writes the row texts from string resources, and then it runs each row's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach all four rows, so
 * the card and its rows refresh and observe together.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.Barrier;
import android.widget.Spinner;
import com.cynovia.view.widgets.ShellTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.approval.binding.ApprovalViewBindings;
import app.contract.binding.ViewBindingAdapters;
import app.contract.binding.ViewUtils;
import app.dashboard.DashboardViewModel2;
import app.errorview.ErrorViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

/**
 * Binds the dashboard contract chart card: scalar variables feed the icon, label, chart, tags,
 * container and error view, and four included legend rows get the summary's approval types.
 */
public final class ContractChartBinding extends DashboardBaseBinding {
    /**
     * Sized for the card's 15 binding slots; the static block records which slots hold included
     * layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Gives slots 10 to 14 to the views that have an id but no binding tag.
     */
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;
    public ContractChartBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 15 slots: 0 container, 1 chart, 2 tags flexbox, 3 icon, 4 label, 5
        // error view, 6 to 9 the included rows, and 10 to 14 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdIndex));
    }

    private ContractChartBinding(DataBindingComponent bindingComponent, View root, Object[] items22) {
        // For the base class, the header row is slot 9, the footer row 8, the left row 6 and the
        // right row 7.
        this(bindingComponent, root, (TextFieldBinding) items22[9], (ShellImageView) items22[3], (TextView) items22[4], (ChartContainer) items22[1], (ShellConstraintLayout) items22[0], (DashBoardErrorComponent) items22[5], (TextFieldBinding) items22[8], (FlexboxLayout) items22[2], (TextFieldBinding) items22[6], (TextFieldBinding) items22[7]);
        TextFieldBinding legend9 = (TextFieldBinding) items22[9];
        ShellImageView icon3 = (ShellImageView) items22[3];
        TextView subtitle4 = (TextView) items22[4];
        ChartContainer chart1 = (ChartContainer) items22[1];
        Spinner spinner12 = (Spinner) items22[12];
        Spinner spinner11 = (Spinner) items22[11];
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) items22[0];
        View view14 = (View) items22[14];
        DashBoardErrorComponent errorComponent5 = (DashBoardErrorComponent) items22[5];
        TextFieldBinding legend8 = (TextFieldBinding) items22[8];
        FlexboxLayout flexbox2 = (FlexboxLayout) items22[2];
        Barrier barrier13 = (Barrier) items22[13];
        TextFieldBinding legend6 = (TextFieldBinding) items22[6];
        TextFieldBinding legend7 = (TextFieldBinding) items22[7];
        ShellTextView text10 = (ShellTextView) items22[10];
        this.dirtyFlags = -1L;
        // Registers each included row as a contained binding of this card, so the row's rebind
        // requests are routed through the card.
        if (this.headerRow != null) {
            this.setContainedBinding(headerRow);
        }
        this.icon.setTag(null);
        this.label.setTag(null);
        this.chart.setTag(null);
        this.container.setTag(null);
        this.errorView.setTag(null);
        if (this.footerRow != null) {
            this.setContainedBinding(footerRow);
        }
        this.tagsLayout.setTag(null);
        if (this.leftRow != null) {
            this.setContainedBinding(leftRow);
        }
        if (this.rightRow != null) {
            this.setContainedBinding(rightRow);
        }
        // Stores this binding on the root view under that integer tag key, so it can be fetched
        // back from the view.
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public ContractChartBinding(DataBindingComponent component, View root, TextFieldBinding headerRow,
            ShellImageView icon, TextView label, ChartContainer chart, ShellConstraintLayout container,
            DashBoardErrorComponent errorView, TextFieldBinding footerRow, FlexboxLayout tagsLayout,
            TextFieldBinding leftRow, TextFieldBinding rightRow) {
        super(component, root, headerRow, icon, label, chart, container, errorView, footerRow, tagsLayout,
                leftRow, rightRow);
    }

    @Override
    public final void setHeaderText(String variable) {
        // Writes footerText under bit 0x80, which executeBindings sends to the error view's
        // empty-state title.
        this.footerText = variable;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public final void setFooterText(String variable) {
        // Stored in headerText, which e() uses with titleText for the container visibility, mask
        // 0x2140.
        this.headerText = variable;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean variable) {
        // Bit 0x200 is part of mask 0x2200, which sets the error view's visibility.
        this.visible = variable;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(150);
        requestRebind();
    }

    @Override
    public final void setViewModel(DashboardViewModel2 variable) {
        // Bit 0x1000 together with 0x2000 makes mask 0x3000, the only condition for rewriting the
        // four row texts.
        this.viewModel = variable;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(190);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long memoryCheck;
        synchronized (this) {
            memoryCheck = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer secondaryValue = this.secondaryValue;
        String titleText = this.titleText;
        String footerText = this.footerText;
        String subtitleText = this.headerText;
        Boolean visible = this.visible;
        Integer primaryValue = this.primaryValue;
        Integer position = this.position;
        DashboardViewModel2 viewModel = this.viewModel;
        // Masks again pair each variable bit with 0x2000. For example, 0x2020 is setPrimaryValue's
        // bit 0x20, whose value is stored in secondaryValue and becomes the icon image.
        long iconFlags = 0x2020L & memoryCheck;
        boolean valueVisible = false;
        // A null secondaryValue unboxes to resource 0.
        int valueIcon = iconFlags != 0L ? ViewDataBinding.safeUnbox(secondaryValue) : 0;
        long reportFlags = 0x2140L & memoryCheck;
        long footerTextFlags = memoryCheck & 0x2080L;
        long visibleFlags = memoryCheck & 0x2200L;
        if (visibleFlags != 0L) {
            valueVisible = ViewDataBinding.safeUnbox(visible);
        }
        // primaryValue, from setSecondaryValue under bit 0x400, switches the icon and label
        // against the chart and tags.
        long primaryValueFlags = memoryCheck & 0x2400L;
        // position, from setPosition under bit 0x800, chooses the error view's empty-state image.
        long positionFlags = memoryCheck & 0x2800L;
        long viewModelFlags = memoryCheck & 0x3000L;
        String activityTitle;
        String emptyStateText;
        String totalValueTitle;
        String chartTitle;
        // A null view model leaves all four titles null, and those nulls are still pushed below.
        // The rows are the summary's approval types, as ContractSummaryFunction wires their taps:
        // left new, right renewal, footer extension, header amendment.
        if (viewModelFlags != 0L && viewModel != null) {
            // The row texts come from app string resources, not from fields of the view model.
            activityTitle = app.resources.AppResources.getString(gezairt.zoho.contracts.R.string.summary_new);
            emptyStateText = app.resources.AppResources.getString(gezairt.zoho.contracts.R.string.summary_amendment);
            totalValueTitle = app.resources.AppResources.getString(gezairt.zoho.contracts.R.string.summary_renewal);
            chartTitle = app.resources.AppResources.getString(gezairt.zoho.contracts.R.string.summary_extension);
        } else {
            totalValueTitle = null;
            activityTitle = null;
            emptyStateText = null;
            chartTitle = null;
        }
        if (viewModelFlags != 0L) {
            this.headerRow.setValue(emptyStateText);
            footerRow.setValue(chartTitle);
            leftRow.setValue(activityTitle);
            rightRow.setValue(totalValueTitle);
        }
        if (iconFlags != 0L) {
            ViewUtils.setImageFromResource(this.icon, valueIcon);
        }
        if (primaryValueFlags != 0L) {
            ViewBindingAdapters.setVisibleIfZero(this.icon, primaryValue);
            ViewBindingAdapters.setVisibleIfZero(this.label, primaryValue);
            ViewBindingAdapters.setVisibleIfPositive(this.chart, primaryValue);
            ViewBindingAdapters.setVisibleIfPositive(this.tagsLayout, primaryValue);
        }
        if (reportFlags != 0L) {
            ViewBindingAdapters.setVisibilityForReports(this.container, subtitleText, titleText, null);
        }
        if (positionFlags != 0L) {
            ErrorViewBindings.setDashboardEmptyImage(this.errorView, position);
        }
        if (footerTextFlags != 0L) {
            ErrorViewBindings.setDashboardEmptyTitle(this.errorView, footerText);
        }
        if (visibleFlags != 0L) {
            ApprovalViewBindings.setVisibleIf(this.errorView, valueVisible);
        }
        // Runs each row's pending bindings in this same pass, so the texts set above reach the row
        // views now.
        executeBindingsOn(leftRow);
        executeBindingsOn(rightRow);
        executeBindingsOn(footerRow);
        executeBindingsOn(headerRow);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The card counts as pending if it or any row has dirty bits, because the rows are
            // bound from executeBindings.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (leftRow.hasPendingBindings()) {
            return true;
        }
        if (rightRow.hasPendingBindings()) {
            return true;
        }
        if (footerRow.hasPendingBindings()) {
            return true;
        }
        if (headerRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, the bit found in every mask; the rows are invalidated too, so all of
            // their views rebind.
            this.dirtyFlags = 8192L;
        }
        leftRow.invalidateAll();
        rightRow.invalidateAll();
        footerRow.invalidateAll();
        headerRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included row owns one dirty bit: local field 0..3 -> bit 1, 2, 4, 8
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 1L;
                break;
            case 1:
                flag = 2L;
                break;
            case 2:
                flag = 4L;
                break;
            case 3:
                flag = 8L;
                break;
            default:
                return false;
        }
        TextFieldBinding row = (TextFieldBinding) object;
        boolean changed = false;
        // Only field id 0, a whole-object change, sets the row's bit. Bits 1 to 8 appear in no
        // executeBindings mask, so they only mark the card as pending.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= flag;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the same owner to each row lets any LiveData bound inside the rows follow the
        // card's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        leftRow.setLifecycleOwner(lifecycleOwner);
        rightRow.setLifecycleOwner(lifecycleOwner);
        footerRow.setLifecycleOwner(lifecycleOwner);
        headerRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; unmatched ids return
        // false.
        if (153 == variableId) {
            Boolean ignored = (Boolean) variable;
        } else if (21 == variableId) {
            setPrimaryValue((Integer) variable);
        } else if (29 == variableId) {
            setTitleText((String) variable);
        } else if (72 == variableId) {
            setHeaderText((String) variable);
        } else if (141 == variableId) {
            setFooterText((String) variable);
        } else if (150 == variableId) {
            setVisible((Boolean) variable);
        } else if (44 == variableId) {
            setSecondaryValue((Integer) variable);
        } else if (71 == variableId) {
            setPosition((Integer) variable);
        } else if (190 == variableId) {
            setViewModel((DashboardViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        // Slot 2, the tags flexbox, holds four includes of the same legend layout, which fill
        // slots 6 to 9.
        includedLayouts.setIncludes(2,
                new String[]{"contracts_activiy_legend_items", "contracts_activiy_legend_items", "contracts_activiy_legend_items", "contracts_activiy_legend_items"},
                new int[]{6, 7, 8, 9},
                new int[]{gezairt.zoho.contracts.R.layout.contracts_activiy_legend_items, gezairt.zoho.contracts.R.layout.contracts_activiy_legend_items, gezairt.zoho.contracts.R.layout.contracts_activiy_legend_items, gezairt.zoho.contracts.R.layout.contracts_activiy_legend_items});
        // These id-only views fill slots 10 to 14 of the mapBindings array.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(gezairt.zoho.contracts.R.id.tv_title, 10);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.count_layout, 11);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.chart_layout, 12);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.green_progress, 13);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.color_layout, 14);
    }

    @Override
    public final void setPrimaryValue(Integer variable) {
        // Writes secondaryValue under bit 0x20, which executeBindings turns into the icon image.
        this.secondaryValue = variable;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void setTitleText(String variable) {
        // Bit 0x40 is titleText's share of the container visibility mask.
        this.titleText = variable;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setSecondaryValue(Integer variable) {
        // Writes primaryValue under bit 0x400, which drives the four visibility switches.
        this.primaryValue = variable;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void setPosition(Integer variable) {
        // Bit 0x800 makes executeBindings resend position to the error view's empty-state image.
        this.position = variable;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

}
