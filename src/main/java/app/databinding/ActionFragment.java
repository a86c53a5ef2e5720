/*
 * Binds four string LiveData values of a ContractViewModel2 to four text views and uses a bit mask
 * so each rebind pass rewrites only the views whose values changed. onFieldChange turns a change
 * callback from an observed LiveData into one bit, setViewModel sets a view-model bit and
 * invalidateAll sets a full-refresh bit. executeBindings then takes and clears the mask,
 * re-registers observers on whichever LiveData the current view model holds, reads their values
 * and pushes them to the views. The mask is shared state, and every read or write of it holds the
 * lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.contract.viewmodel.ContractViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.view.widgets.ShellTextView;

public final class ActionFragment extends FetchWithoutErrorScreenContinuation {
    /**
     * Static table filled once when the class loads, mapping three view ids to slot indexes 5 to
     * 7.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change mask; zero means nothing is pending. The full-refresh bit 0x20 is part of
     * every per-view mask in executeBindings, so it forces all four views to refresh.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363730, 5);
        sViewsWithIds.put(2131363462, 6);
        sViewsWithIds.put(2131363190, 7);
    }

    public ActionFragment(DataBindingComponent component, View root,
                          ShellTextView workflowTitle,
                          ShellTextView rejectReasonText,
                          ShellTextView workflowMessage,
                          ShellTextView options,
                          ShellTextView extras) {
        super(component, root, workflowTitle, rejectReasonText, workflowMessage, options, extras);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // title, 1 reject reason, 2 action label, 3 message. The return value tells the base class
        // whether to rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWorkflowTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeViewModelRejectReasonText((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeViewModelActionLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeViewModelWorkflowMessage((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWorkflowTitle(androidx.lifecycle.LiveData liveData, int identifier) {
        // LiveData reports its changes with field id 0, so only that id sets bit 0x1 and returns
        // true; any other field id is ignored.
        if (identifier == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRejectReasonText(androidx.lifecycle.LiveData liveData, int identifier) {
        // Same rule as the title handler, with bit 0x2, which the 0x32 masks in executeBindings
        // test.
        if (identifier == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelActionLabel(androidx.lifecycle.LiveData liveData, int identifier) {
        // Bit 0x4 is read back by the 0x34 masks, which refresh the action label.
        if (identifier == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWorkflowMessage(androidx.lifecycle.LiveData liveData, int identifier) {
        if (identifier == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the 0x20 bit alone already selects every view, so
            // earlier bits add nothing. requestRebind then schedules executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from a setVariable, setViewModel or change callback until the scheduled
            // pass clears the mask.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Bits 0x1-0x8 mark the four observed values, 0x10 marks a new view model.
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets a fresh bit and triggers another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workflowTitle = null;
        java.lang.String rejectReasonText = null;
        java.lang.String actionLabel = null;
        java.lang.String workflowMessage = null;
        androidx.lifecycle.LiveData<String> viewModelWorkflowTitle = null;
        ContractViewModel2 viewModel = mViewModel;
        androidx.lifecycle.LiveData<String> viewModelRejectReasonText = null;
        androidx.lifecycle.LiveData<String> viewModelActionLabel = null;
        androidx.lifecycle.LiveData<String> viewModelWorkflowMessage = null;
        java.lang.String viewModelWorkflowTitleGetValue = null;

        // 0x3f is the union of all six bits; with none set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is title bit 0x1, plus new view model 0x10, plus full refresh 0x20. Example:
            // after setViewModel only 0x10 is set, 0x10 & 0x31 is nonzero, and the same holds for
            // the other three masks, so every value is re-read from the new model.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelWorkflowTitle = viewModel.workflowTitle;
                }
                // Runs even when the LiveData is null, so the observer in slot 0 moves to the new
                // model's LiveData, or is dropped when there is none; the text then stays null.
                updateLiveDataRegistration(0, viewModelWorkflowTitle);

                if (viewModelWorkflowTitle != null) {
                    viewModelWorkflowTitleGetValue = viewModelWorkflowTitle.getValue();
                }

                workflowTitle = viewModelWorkflowTitleGetValue;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelRejectReasonText = viewModel.rejectReasonText;
                }
                updateLiveDataRegistration(1, viewModelRejectReasonText);

                if (viewModelRejectReasonText != null) {
                    rejectReasonText = viewModelRejectReasonText.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelActionLabel = viewModel.actionLabel;
                }
                updateLiveDataRegistration(2, viewModelActionLabel);

                if (viewModelActionLabel != null) {
                    actionLabel = viewModelActionLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelWorkflowMessage = viewModel.workflowMessage;
                }
                updateLiveDataRegistration(3, viewModelWorkflowMessage);

                if (viewModelWorkflowMessage != null) {
                    workflowMessage = viewModelWorkflowMessage.getValue();
                }
            }
        }
        // The view updates reuse the masks of the reads above, so a view is written only when its
        // value was re-read and never gets the null default of a value that was skipped.
        if ((dirtyFlags & 0x31L) != 0) {

            // Mapping: title to nameView, action label to phoneView, message to addressView,
            // reject reason to notesView; a null value leaves the view empty.
            TextViewBindingAdapter.setText(this.nameView, workflowTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.phoneView, actionLabel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.addressView, workflowMessage);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.notesView, rejectReasonText);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 193 is the id that setViewModel also reports; any other id returns false so the caller
        // knows the variable was not taken.
        if (193 == variableId) {
            setViewModel((ContractViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ContractViewModel2 ViewModel) {
        // The field is assigned before the dirty bit is set, so a pass started by requestRebind() reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Listeners of property 193 are told first, then a pass is scheduled that reads the new
        // model under the 0x10 bit.
        notifyPropertyChanged(193);
        requestRebind();
    }
}
