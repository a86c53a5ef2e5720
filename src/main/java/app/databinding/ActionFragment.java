package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.contract.viewmodel.ContractViewModel2;
import b2.e_2;
import c2.d_2;

import com.cynovia.view.widgets.ShellTextView;

public final class ActionFragment extends FetchWithoutErrorScreenContinuation {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x20 is set only by k(). Every mask in e() includes it, so k() forces a full rebind.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363730, 5);
        sViewsWithIds.put(2131363462, 6);
        sViewsWithIds.put(2131363190, 7);
    }

    public ActionFragment(e_2 component, View root,
                          ShellTextView workflowTitle,
                          ShellTextView rejectReasonText,
                          ShellTextView workflowMessage,
                          ShellTextView options,
                          ShellTextView extras) {
        super(component, root, workflowTitle, rejectReasonText, workflowMessage, options, extras);
    }

    /**
     * Field ids 0 to 3 match the first argument given to v in e(). Id n sets bit 1 << n, so
     * renumbering one side means renumbering the other.
     */
    @Override
    public final boolean n(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWorkflowTitle((androidx.lifecycle.M_2) object, fieldId);
            case 1:
                return onChangeViewModelRejectReasonText((androidx.lifecycle.M_2) object, fieldId);
            case 2:
                return onChangeViewModelActionLabel((androidx.lifecycle.M_2) object, fieldId);
            case 3:
                return onChangeViewModelWorkflowMessage((androidx.lifecycle.M_2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWorkflowTitle(androidx.lifecycle.M_2 liveData, int identifier) {
        // Only identifier 0 marks the value dirty. Any other identifier returns false and leaves
        // the flags unchanged.
        if (identifier == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRejectReasonText(androidx.lifecycle.M_2 liveData, int identifier) {
        if (identifier == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelActionLabel(androidx.lifecycle.M_2 liveData, int identifier) {
        if (identifier == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWorkflowMessage(androidx.lifecycle.M_2 liveData, int identifier) {
        if (identifier == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Bits 0x1-0x8 mark the four observed values, 0x10 marks a new view model.
    @Override
    public final void e() {
        // The flags are copied and cleared under the lock. Bits set while this pass runs stay for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workflowTitle = null;
        java.lang.String rejectReasonText = null;
        java.lang.String actionLabel = null;
        java.lang.String workflowMessage = null;
        androidx.lifecycle.M_2<String> viewModelWorkflowTitle = null;
        ContractViewModel2 viewModel = mViewModel;
        androidx.lifecycle.M_2<String> viewModelRejectReasonText = null;
        androidx.lifecycle.M_2<String> viewModelActionLabel = null;
        androidx.lifecycle.M_2<String> viewModelWorkflowMessage = null;
        java.lang.String viewModelWorkflowTitleGetValue = null;

        // 0x3f covers all six bits. Example: setViewModel sets 0x10, which every mask below
        // includes, so all four values are read again. A lone actionLabel change (0x4) passes only
        // the 0x34 mask, so only phoneView is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                // With no view model, v still gets a null source and the text is written as null.
                if (viewModel != null) {
                    viewModelWorkflowTitle = viewModel.workflowTitle;
                }
                v(0, viewModelWorkflowTitle);

                if (viewModelWorkflowTitle != null) {
                    viewModelWorkflowTitleGetValue = viewModelWorkflowTitle.d();
                }

                workflowTitle = viewModelWorkflowTitleGetValue;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelRejectReasonText = viewModel.rejectReasonText;
                }
                v(1, viewModelRejectReasonText);

                if (viewModelRejectReasonText != null) {
                    rejectReasonText = viewModelRejectReasonText.d();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelActionLabel = viewModel.actionLabel;
                }
                v(2, viewModelActionLabel);

                if (viewModelActionLabel != null) {
                    actionLabel = viewModelActionLabel.d();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelWorkflowMessage = viewModel.workflowMessage;
                }
                v(3, viewModelWorkflowMessage);

                if (viewModelWorkflowMessage != null) {
                    workflowMessage = viewModelWorkflowMessage.d();
                }
            }
        }
        // workflowTitle goes to nameView, actionLabel to phoneView, workflowMessage to
        // addressView, and rejectReasonText to notesView. The masks here must match the ones used
        // above.
        if ((dirtyFlags & 0x31L) != 0) {

            d_2.a(this.nameView, workflowTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            d_2.a(this.phoneView, actionLabel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            d_2.a(this.addressView, workflowMessage);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            d_2.a(this.notesView, rejectReasonText);
        }
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        boolean variableSet = true;
        // 193 is the only variable id accepted. Any other id returns false.
        if (193 == variableId) {
            setViewModel((ContractViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ContractViewModel2 ViewModel) {
        // The field is assigned before the dirty bit is set, so a pass started by p() reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(193);
        p();
    }
}
