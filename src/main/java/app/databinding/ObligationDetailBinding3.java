package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.approval.binding.ApprovalViewBindings;
import app.contract.viewmodel.ItemViewModel;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.spinnercomponent.ReselectableSpinner;
import com.zoho.contract.model.obligationdata.Instance;
import com.zoho.contract.model.obligationdata.Obligation;

/**
 * Dirty bits: 0x1 status row, 0x2 value source, 0x4 status source, 0x8 title source, 0x10 label,
 * 0x40 enabled, 0x100 model, and 0x200 full refresh from k().
 */
public final class ObligationDetailBinding3 extends ObligationFilterBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The included status layout sits at slot 4, matching the LabelRowBinding cast in the
        // private constructor. Slots 5 to 8 come from sViewsWithIds, and slot 8 becomes valueView.
        sIncludes.setIncludes(0, 
            new String[] {"layout_obligation_status_view"},
            new int[] {4},
            new int[] {2131558723});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362578, 5);
        sViewsWithIds.put(2131361801, 6);
        sViewsWithIds.put(2131364022, 7);
        sViewsWithIds.put(2131361820, 8);
    }
    /**
     * Every bit stays set until the constructor's k() call replaces the value with 0x200.
     */
    public long mDirtyFlags = -1l;
    public final ShellTextView mboundView1;


    public ObligationDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ObligationDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on these exact slots: 2 title, 8 value, 4 status row and 3 spinner.
        // Slot 0 is the root and slot 1 is mboundView1.
        super(bindingComponent, root
            , (ShellTextView) bindings[2]
            , (ShellTextView) bindings[8]
            , (LabelRowBinding) bindings[4]
            , (ReselectableSpinner) bindings[3]
            );
        this.titleView.setTag(null);
        // Links the included status layout back to this binding.
        if (this.statusView != null) {
            setContainedBinding(this.statusView);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ShellTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // Called last, so statusView is already assigned when k() forwards to it.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelValue = mLabel;
        Boolean enabledValue = mEnabled;
        ItemViewModel model = mModel;
        // 0x250 is 0x200 | 0x40 | 0x10. The spinner is redone on a full refresh, an enabled change
        // or a label change, but not on a model change.
        long spinnerDirtyFlags = dirtyFlags & 0x250L;
        // Unboxed only when the spinner will be redone; otherwise the false is never read.
        boolean enabledValueUnboxed = spinnerDirtyFlags != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(enabledValue) : false;
        String modelTitleValue = null;
        String modelValue = null;
        String modelStatusValue = null;

        // 0x30e is the union of the three source masks below. Model and k() changes reach all
        // three sources, while each source change reaches only its own view.
        if ((dirtyFlags & 0x30eL) != 0) {
            if ((dirtyFlags & 0x302L) != 0) {
                    androidx.lifecycle.LiveData<String> modelValueSource = null;
                    if (model != null) {
                        modelValueSource = model.getCountText();
                    }
                    // Registers the source so its changes mark this binding dirty.
                    updateLiveDataRegistration(1, modelValueSource);

                    if (modelValueSource != null) {
                        modelValue = modelValueSource.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    androidx.lifecycle.LiveData<String> modelStatusSource = null;
                    if (model != null) {
                        modelStatusSource = model.getSequenceText();
                    }
                    updateLiveDataRegistration(2, modelStatusSource);

                    if (modelStatusSource != null) {
                        modelStatusValue = modelStatusSource.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    androidx.lifecycle.LiveData<String> modelTitleSource = null;
                    if (model != null) {
                        modelTitleSource = model.getDueOnText();
                    }
                    updateLiveDataRegistration(3, modelTitleSource);

                    if (modelTitleSource != null) {
                        modelTitleValue = modelTitleSource.getValue();
                    }
            }
        }
        // 0x308 covers k(), a model change or a title source change. A null model or source leaves
        // the title null, and the null is still passed on.
        if ((dirtyFlags & 0x308L) != 0) {
            ApprovalViewBindings.bindTextOrEmpty(this.titleView, modelTitleValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.statusView.setText(modelStatusValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelValue);
        }
        if (spinnerDirtyFlags != 0) {
            ApprovalViewBindings.setVisibleIfFlagAndApplicable(this.spinner, labelValue, enabledValueUnboxed);
        }
        // Called on every pass, whatever bits were set.
        this.statusView.executePendingBindings();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also returns true when statusView.hasPendingBindings() does, even with none of this binding's own bits
        // set.
        if (statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (173 == variableId) {
            setLabel((String) variable);
        }
        else if (163 == variableId) {
            setModel((ItemViewModel) variable);
        }
        else if (95 == variableId) {
            // Ids 95 and 134 return true, but the value is only cast and never stored, so it has
            // no effect on the views.
            Instance item = (Instance) variable;
        }
        else if (159 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (134 == variableId) {
            Obligation obligation = (Obligation) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // 0x10 is only in mask 0x250, so a new label redoes the spinner and nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(173);
        requestRebind();
    }
    @Override
    public final void setModel(ItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x100 is in each source mask, so a new model rebinds the title, status and value and
            // re-registers their sources. The spinner is not affected.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(163);
        requestRebind();
    }
    @Override
    public final void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(159);
        requestRebind();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 3 match the v() registrations in e(), and id 0 is the included status row. Only
        // fieldId 0 counts as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusView((LabelRowBinding) object, fieldId);
            case 1 :
                return onChangeModelSummary((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeModelStatus((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeModelTitle((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusView(LabelRowBinding StatusView, int fieldId) {
        // No mask in e() includes 0x1, so this bit only makes i() report pending work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSummary(androidx.lifecycle.LiveData ModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatus(androidx.lifecycle.LiveData ModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.LiveData ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to statusView after the superclass call.
        super.setLifecycleOwner(lifecycleOwner);
        statusView.setLifecycleOwner(lifecycleOwner);
    }
}
