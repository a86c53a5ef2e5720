package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.approval.binding.ApprovalViewBindings;
import app.contract.viewmodel.ItemViewModel;
import app.databinding.LabelRowBinding;
import app.databinding.ObligationFilterBinding;
import app.databinding.ObligationSummaryBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;
import com.zoho.contract.model.obligationdata.Obligation;

/**
 * Binding of fragment_over_view_recurring_obligation: a recurring obligation's overview. The name
 * and description go to the two label rows, statusText to the status line and the category's
 * frequency and start-date texts to the subtitle and date lines; ownerLink is the included
 * current-instance row. Dirty bits: 0x1 frequency, 0x2 start date, 0x4 category, 0x8 obligation,
 * 0x10 status text, 0x20 full refresh.
 */
public final class FragmentOverViewRecurringObligationBindingImpl extends ObligationSummaryBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The title row, the current-instance row and the remark row sit in the column tagged
        // binding_1, in this order.
        sIncludes.setIncludes(1,
            new String[] {"layout_obligation_status_view", "layout_recurring_status_history", "layout_obligation_status_view"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_obligation_status_view, R.layout.layout_recurring_status_history, R.layout.layout_obligation_status_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.referenceView, 6);
        sViewsWithIds.put(R.id.statusView, 7);
        sViewsWithIds.put(R.id.dateView, 8);
        sViewsWithIds.put(R.id.subtitleView, 9);
        sViewsWithIds.put(R.id.amountView, 10);
    }

    public long mDirtyFlags;

    public FragmentOverViewRecurringObligationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentOverViewRecurringObligationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LabelRowBinding) bindings[2], (ShellTextView) bindings[9], (ShellTextView) bindings[10],
            (ShellTextView) bindings[8], (ShellConstraintLayout) bindings[5], (ShellTextView) bindings[7],
            (ObligationFilterBinding) bindings[3], (ShellTextView) bindings[6], (LabelRowBinding) bindings[4]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.titleLink);
        setContainedBinding(this.ownerLink);
        setContainedBinding(this.remarkLink);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCategory(ItemViewModel category) {
        this.mcategory = category;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setEnabledFlag(Boolean enabledFlag) {
        this.menabledFlag = enabledFlag;
    }

    @Override
    public void setObligation(Obligation obligation) {
        this.mobligation = obligation;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setStatusText(String statusText) {
        this.mstatusText = statusText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 134 is the obligation variable, as in the obligation row bindings.
        if (134 == variableId) {
            setObligation((Obligation) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLink.setLifecycleOwner(lifecycleOwner);
        ownerLink.setLifecycleOwner(lifecycleOwner);
        remarkLink.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        titleLink.invalidateAll();
        ownerLink.invalidateAll();
        remarkLink.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleLink.hasPendingBindings() || ownerLink.hasPendingBindings() || remarkLink.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the category's frequency text and 1 its start-date text.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Obligation obligation = this.mobligation;
        ItemViewModel category = this.mcategory;
        if ((dirtyFlags & 0x28L) != 0) {
            titleLink.setText(obligation != null ? obligation.getName() : null);
            remarkLink.setText(obligation != null ? obligation.getDescription() : null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, this.mstatusText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            LiveData<String> frequency = category != null ? category.getFrequencyText() : null;
            updateLiveDataRegistration(0, frequency);
            ApprovalViewBindings.bindTextOrDash(this.subtitleView, frequency != null ? frequency.getValue() : null);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            LiveData<String> startDate = category != null ? category.getStartDateText() : null;
            updateLiveDataRegistration(1, startDate);
            TextViewBindingAdapter.setText(this.dateView, startDate != null ? startDate.getValue() : null);
        }
        titleLink.executePendingBindings();
        ownerLink.executePendingBindings();
        remarkLink.executePendingBindings();
    }
}
