/*
 * Binds a dashboard chart card from eight nullable scalar variables. These drive the icon image,
 * the visibility of the icon, subtitle and chart, the card layout's visibility, and the
 * empty-state image, title and visibility of the error component. Each setter writes one field,
 * ORs one dirty bit and requests a rebind. executeBindings snapshots and clears the bits, then
 * pushes each value whose own bit or the full-invalidation bit 0x200 is set. The field a setter
 * writes, not its name, decides which view it reaches: for example setCount fills colorValue under
 * bit 0x20, and that value becomes the icon image.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.Barrier;
import android.widget.Spinner;
import com.cynovia.view.widgets.ShellTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

import app.approval.binding.ApprovalViewBindings;
import app.contract.binding.ViewBindingAdapters;
import app.contract.binding.ViewUtils;
import app.errorview.ErrorViewBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ChartCardContentBinding extends ChartCardBinding {
    /**
     * Maps the ids of views that carry no binding tag to their slots 5 to 9 in the mapBindings
     * array.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;
    public ChartCardContentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills ten slots: 0 root layout, 1 chart, 2 icon, 3 subtitle text, 4 error
        // component, and 5 to 9 through viewIdIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdIndex));
    }

    private ChartCardContentBinding(DataBindingComponent bindingComponent, View root, Object[] items25) {
        // Delegates to the public constructor so the base class keeps the five bound views under
        // its own field names.
        this(bindingComponent, root, (ShellImageView) items25[2], (TextView) items25[3], (ChartContainer) items25[1], (ShellConstraintLayout) items25[0], (DashBoardErrorComponent) items25[4]);
        ShellImageView icon2 = (ShellImageView) items25[2];
        TextView subtitle3 = (TextView) items25[3];
        ChartContainer chart1 = (ChartContainer) items25[1];
        Spinner spinner7 = (Spinner) items25[7];
        Spinner spinner6 = (Spinner) items25[6];
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) items25[0];
        View view9 = (View) items25[9];
        DashBoardErrorComponent errorComponent4 = (DashBoardErrorComponent) items25[4];
        Barrier barrier8 = (Barrier) items25[8];
        ShellTextView text5 = (ShellTextView) items25[5];
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.chartContainer.setTag(null);
        this.layout.setTag(null);
        this.errorComponent.setTag(null);
        // Stores this binding on the root view under that integer tag key, so it can be fetched
        // back from the view.
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public ChartCardContentBinding(DataBindingComponent component, View root, ShellImageView imageView, TextView textView,
            ChartContainer chartContainer, ShellConstraintLayout layout, DashBoardErrorComponent errorComponent) {
        super(component, root, imageView, textView, chartContainer, layout, errorComponent);
    }

    @Override
    public final void setTitle(String variable) {
        this.titleText = variable;
        synchronized (this) {
            // Bit 0x80 feeds titleFlags, which sets the error component's empty-state title.
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public final void setColor(Integer variable) {
        this.color = variable;
        synchronized (this) {
            // Bit 0x10 is part of mask 0x350, so a colour change re-evaluates the layout's
            // visibility.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }

    @Override
    public final void setLabel(String variable) {
        // Writes subtitleText under bit 0x100, which is also part of the layout visibility mask
        // 0x350.
        this.subtitleText = variable;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }

    @Override
    public final void setExpanded(Boolean variable) {
        this.expanded = variable;
        synchronized (this) {
            // Bit 1 is part of mask 0x201, which controls the error component's visibility.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(150);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long memoryCheck;
        synchronized (this) {
            memoryCheck = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean expandedBoolean = this.expanded;
        Integer iconResValue = this.iconRes;
        Integer countValue = this.count;
        Integer colorInteger = this.color;
        Integer colorValueInteger = this.colorValue;
        String labelString = this.labelText;
        String titleString = this.titleText;
        String subtitleString = this.subtitleText;
        // Each mask pairs one variable bit with 0x200, so a full invalidation pushes every value.
        // For example, 0x201 is setExpanded's bit 1 plus 0x200.
        long expandedFlags = 0x201L & memoryCheck;
        int imageRes = 0;
        // safeUnbox turns a null Boolean into false, so a null expanded value passes false to
        // setVisibleIf.
        boolean valueVisible = expandedFlags != 0L ? ViewDataBinding.safeUnbox(expandedBoolean) : false;
        long iconResFlags = 0x202L & memoryCheck;
        long countFlags = memoryCheck & 0x204L;
        // 0x350 is 0x10 color, 0x40 labelText (from setSubtitle), 0x100 subtitleText (from
        // setLabel) and 0x200, because setVisibilityForContract takes all three values.
        long layoutFlags = memoryCheck & 0x350L;
        long colorValueFlags = memoryCheck & 0x220L;
        if (colorValueFlags != 0L) {
            // colorValue, written by setCount, is unboxed to an int resource; null becomes 0.
            imageRes = ViewDataBinding.safeUnbox(colorValueInteger);
        }
        long titleFlags = memoryCheck & 0x280L;
        if (colorValueFlags != 0L) {
            ViewUtils.setImageFromResource(this.imageView, imageRes);
        }
        if (iconResFlags != 0L) {
            // iconRes, from setIconRes under bit 0x2, goes to the zero adapters for icon and
            // subtitle and to the positive adapter for the chart.
            ViewBindingAdapters.setVisibleIfZero(this.imageView, iconResValue);
            ViewBindingAdapters.setVisibleIfZero(this.textView, iconResValue);
            ViewBindingAdapters.setVisibleIfPositive(this.chartContainer, iconResValue);
        }
        if (layoutFlags != 0L) {
            ViewBindingAdapters.setVisibilityForContract(this.layout, subtitleString, labelString, colorInteger);
        }
        if (countFlags != 0L) {
            // count, written by setColorValue under bit 0x4, chooses the empty-state image.
            ErrorViewBindings.setDashboardEmptyImage(this.errorComponent, countValue);
        }
        if (titleFlags != 0L) {
            ErrorViewBindings.setDashboardEmptyTitle(this.errorComponent, titleString);
        }
        if (expandedFlags != 0L) {
            ApprovalViewBindings.setVisibleIf(this.errorComponent, valueVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the bit that every mask in executeBindings includes.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor registers no observed fields, so there is nothing to report here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; unmatched ids return
        // false.
        if (150 == variableId) {
            setExpanded((Boolean) variable);
        } else if (44 == variableId) {
            setIconRes((Integer) variable);
        } else if (71 == variableId) {
            setColorValue((Integer) variable);
        } else if (153 == variableId) {
            Boolean ignored = (Boolean) variable;
        } else if (100 == variableId) {
            setColor((Integer) variable);
        } else if (21 == variableId) {
            setCount((Integer) variable);
        } else if (29 == variableId) {
            setSubtitle((String) variable);
        } else if (72 == variableId) {
            setTitle((String) variable);
        } else if (141 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        // Views found by id rather than by tag fill slots 5 to 9.
        viewIdIndex.put(gezairt.zoho.contracts.R.id.tv_title, 5);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.statusSpinner, 6);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.period_spinner, 7);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.green_progress, 8);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.color_layout, 9);
    }

    @Override
    public final void setCount(Integer variable) {
        // Writes colorValue under bit 0x20, which executeBindings reads as the icon image
        // resource.
        this.colorValue = variable;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String variable) {
        // Writes labelText under bit 0x40, which is one of the three inputs to the layout
        // visibility.
        this.labelText = variable;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setIconRes(Integer variable) {
        // Bit 0x2 is part of mask 0x202, which drives the icon, subtitle and chart visibility
        // switches.
        this.iconRes = variable;
        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void setColorValue(Integer variable) {
        // Writes count under bit 0x4, which executeBindings sends to the empty-state image.
        this.count = variable;
        synchronized (this) {
            dirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

}
