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
import app.databinding.ObligationDetailBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.spinnercomponent.ReselectableSpinner;
import com.zoho.contract.R;
import com.zoho.contract.model.obligationdata.Obligation;
import com.zoho.contract.model.obligationdata.OneTime;

/**
 * Binding of fragment_one_time_obligation: a one-time obligation's page. The obligation gives the
 * name, description and due date, statusText the status line and the category's message the
 * reminder note; the three label rows are included layouts. Dirty bits: 0x1 message, 0x2-0x10
 * the included rows and variables, 0x20 full refresh.
 */
public final class FragmentOneTimeObligationBindingImpl extends ObligationDetailBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(18);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The three label rows sit in the column tagged binding_1, in this order.
        sIncludes.setIncludes(1,
            new String[] {"layout_obligation_status_view", "layout_obligation_status_view", "layout_obligation_status_view"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_obligation_status_view, R.layout.layout_obligation_status_view, R.layout.layout_obligation_status_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.subtitleView, 7);
        sViewsWithIds.put(R.id.priorityView, 8);
        sViewsWithIds.put(R.id.statusView, 9);
        sViewsWithIds.put(R.id.dateView, 10);
        sViewsWithIds.put(R.id.referenceView, 11);
        sViewsWithIds.put(R.id.ownerView, 12);
        sViewsWithIds.put(R.id.noteView, 13);
        sViewsWithIds.put(R.id.extraView, 14);
        sViewsWithIds.put(R.id.footerView, 15);
        sViewsWithIds.put(R.id.amountView, 16);
        sViewsWithIds.put(R.id.spinner, 17);
    }

    public long mDirtyFlags;

    public FragmentOneTimeObligationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentOneTimeObligationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShellTextView) bindings[6], (ShellTextView) bindings[7], (LabelRowBinding) bindings[2],
            (ShellTextView) bindings[16], (ShellTextView) bindings[10], (ShellTextView) bindings[9], (LabelRowBinding) bindings[3],
            (ShellTextView) bindings[11], (ShellConstraintLayout) bindings[5], (ShellTextView) bindings[15], (ReselectableSpinner) bindings[17],
            (ShellTextView) bindings[13], (ShellTextView) bindings[8], (ShellTextView) bindings[12], (LabelRowBinding) bindings[4],
            (ShellTextView) bindings[14]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.actionLinkView);
        setContainedBinding(this.remarkLink);
        setContainedBinding(this.attachmentLink);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCategory(ItemViewModel category) {
        this.mcategory = category;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setStatusText(String statusText) {
        this.mstatusText = statusText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
        actionLinkView.setLifecycleOwner(lifecycleOwner);
        remarkLink.setLifecycleOwner(lifecycleOwner);
        attachmentLink.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        actionLinkView.invalidateAll();
        remarkLink.invalidateAll();
        attachmentLink.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return actionLinkView.hasPendingBindings() || remarkLink.hasPendingBindings() || attachmentLink.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the category's message.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
        if ((dirtyFlags & 0x24L) != 0) {
            OneTime oneTime = obligation != null ? obligation.getOneTime() : null;
            TextViewBindingAdapter.setText(this.titleView, obligation != null ? obligation.getName() : null);
            ApprovalViewBindings.bindTextOrDash(this.subtitleView, obligation != null ? obligation.getDescription() : null);
            ApprovalViewBindings.bindTextOrEmpty(this.dateView, oneTime != null ? oneTime.getDueOnDate() : null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, this.mstatusText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            LiveData<String> message = category != null ? category.getMessageData() : null;
            updateLiveDataRegistration(0, message);
            TextViewBindingAdapter.setText(this.noteView, message != null ? message.getValue() : null);
        }
        actionLinkView.executePendingBindings();
        remarkLink.executePendingBindings();
        attachmentLink.executePendingBindings();
    }
}
