/*
 * Binds a StatusViewModel to a status text, a label and two buttons. Setting the view model marks
 * bit 16. Each of the model's four LiveData strings is registered in its own observer slot, and a
 * change to one marks only that slot's bit, so executeBindings reads and rewrites only the views
 * whose bits are set. invalidateAll sets bit 32, which refreshes every view and attaches the two
 * click handlers. Clicks return through onClick and switch on the view model's progress or error
 * visibility.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import app.callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import viewmodel.StatusViewModel;

public final class DualActionBinding extends TwoButtonPanelBinding implements ClickHandler.ClickCallback {
    /**
     * Built with id 1 and set on the first button; onClick treats id 1 as a request to show
     * progress.
     */
    public final ClickHandler firstClickHandler;
    /**
     * Dirty bits: 1 subtitle, 2 header, 4 footer and 8 message (LiveData slots 0 to 3), 16 view
     * model, 32 full refresh.
     */
    public long dirtyFlags;
    public final ClickHandler secondClickHandler;

    public DualActionBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five tagged slots: 0 root, 1 status text, 2 label, 3 first button, 4 second button.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, null));
    }

    // bindings holds the layout's views by binding index.
    private DualActionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base takes the label, first button, second button and status text in that order, so
        // slot 1 is passed last.
        super(dataBindingComponent, view, (ShellTextView) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (ShellTextView) bindings[1]);
        long count = -1;
        this.dirtyFlags = count;
        ((ShellConstraintLayout)(Object) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.statusView.setTag(null);
        setRootTag(view);
        // Both handlers must exist before the first executeBindings, whose full-refresh bit 32
        // attaches them to the buttons.
        this.firstClickHandler = new ClickHandler(this, 1);
        this.secondClickHandler = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        StatusViewModel statusViewModel;
        // Id 1 shows progress and id 2 shows the error; any other id, or a null view model, does
        // nothing.
        if (i != 1) {
            if (i == 2 && (statusViewModel = this.viewModel) != null) {
                statusViewModel.getErrorVisible().setValue(Boolean.TRUE);
            }
        } else {
            StatusViewModel statusViewModel2 = this.viewModel;
            if (statusViewModel2 != null) {
                statusViewModel2.getProgressVisible().setValue(Boolean.TRUE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        String str;
        String str2;
        String str3;
        String str4;
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StatusViewModel statusViewModel = this.viewModel;
        // 63 covers all six bits; with none set, every string stays null and no view below is
        // touched.
        long bindingFlags = l & 63;
        if (bindingFlags == 0) {
            str = (String) null;
            str4 = str;
            str3 = str;
            str2 = str;
        } else {
            // 49 = 32|16|1, so the subtitle is re-read on a full refresh, on a new view model or
            // on a change to its own LiveData. The masks below follow the same pattern with bits
            // 2, 4 and 8.
            if ((l & 49) != 0) {
                LiveData<String> lifecycle = statusViewModel != null ? statusViewModel.getSubtitleText() : null;
                // Registering in slot 0 replaces any observer on an earlier view model's LiveData,
                // and a null argument just clears the slot.
                updateLiveDataRegistration(0, lifecycle);
                if (lifecycle != null) {
                    str3 = lifecycle.getValue();
                } else {
                    str3 = (String) null;
                }
            } else {
                str3 = (String) null;
            }
            if ((l & 50) != 0) {
                LiveData<String> lifecycle = statusViewModel != null ? statusViewModel.getHeaderText() : null;
                updateLiveDataRegistration(1, lifecycle);
                if (lifecycle != null) {
                    str = lifecycle.getValue();
                } else {
                    str = (String) null;
                }
            } else {
                str = (String) null;
            }
            if ((l & 52) != 0) {
                LiveData<String> lifecycle = statusViewModel != null ? statusViewModel.getFooterText() : null;
                updateLiveDataRegistration(2, lifecycle);
                if (lifecycle != null) {
                    str2 = lifecycle.getValue();
                } else {
                    str2 = (String) null;
                }
            } else {
                str2 = (String) null;
            }
            if ((l & 56) != 0) {
                LiveData<String> lifecycle = statusViewModel != null ? statusViewModel.getMessageText() : null;
                updateLiveDataRegistration(3, lifecycle);
                if (lifecycle != null) {
                    str4 = lifecycle.getValue();
                } else {
                    str4 = (String) null;
                }
            } else {
                str4 = (String) null;
            }
        }
        if ((l & 49) != 0) {
            TextViewBindingAdapter.setText(this.labelView, str3);
        }
        // Listeners are set only on a full refresh; a new view model alone (bit 16) leaves them in
        // place, and onClick reads this.viewModel at click time.
        if ((l & 32) != 0) {
            this.firstButton.setOnClickListener(this.firstClickHandler);
            this.secondButton.setOnClickListener(this.secondClickHandler);
        }
        if ((l & 56) != 0) {
            // The first button shows the message text and the second shows the footer text. For
            // example, a footer change sets bit 4, so 4&52 is non-zero and only the second
            // button's text is rewritten.
            TextViewBindingAdapter.setText(this.firstButton, str4);
        }
        if ((l & 52) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, str2);
        }
        if ((l & 50) != 0) {
            TextViewBindingAdapter.setText(this.statusView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            long dirtyFlags = 32;
            this.dirtyFlags = dirtyFlags;
        }
        requestRebind();
    }

    // Each observed field marks its own dirty bit when its value changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 1, slot 1 bit 2, slot 2 bit 4 and slot 3 bit 8; any other slot, or a
        // field id other than 0, returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    LiveData lifecycle = (LiveData) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        long dirtyFlags = this.dirtyFlags;
                        this.dirtyFlags = dirtyFlags | 8;
                    }
                    return true;
                }
                LiveData lifecycle2 = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    long dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = dirtyFlags | 4;
                }
                return true;
            }
            LiveData lifecycle3 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                long dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = dirtyFlags | 2;
            }
            return true;
        }
        LiveData lifecycle4 = (LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = dirtyFlags | 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 190 is handled, through setViewModel; others return false.
        if (190 != variableId) {
            return false;
        }
        setViewModel((StatusViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(StatusViewModel statusViewModel) {
        this.viewModel = statusViewModel;
        synchronized (this) {
            // Bit 16 makes all four LiveData reads and registrations run again against the new
            // view model.
            long dirtyFlags = 16;
            this.dirtyFlags |= dirtyFlags;
        }
        notifyPropertyChanged(190);
        requestRebind();
    }
}
