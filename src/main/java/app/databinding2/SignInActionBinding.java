/*
 * Binds a StatusViewModel to a message text and one action button. setVariable stores the model
 * and marks bit 4. The footer and subtitle LiveData are registered in observer slots 0 and 1, and
 * a change to either marks bit 1 or bit 2, so only its view is rewritten. invalidateAll sets bit
 * 8, which refreshes both texts and attaches the click handler; a click then makes the view
 * model's error visible.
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

public final class SignInActionBinding extends ActionButtonBinding implements ClickHandler.ClickCallback {
    /**
     * Created with id 1, which onClick ignores; it is attached to actionButton only when bit 8 is
     * set.
     */
    public final ClickHandler clickHandler;
    /**
     * Dirty bits: 1 footer text, 2 subtitle text, 4 view model, 8 full refresh.
     */
    public long dirtyFlags;

    public SignInActionBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three tagged slots: 0 root, 1 message text, 2 action button.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, null));
    }

    // bindings holds the layout's views by binding index.
    private SignInActionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ShellTextView) bindings[1], (MaterialButton) bindings[2]);
        long count = -1;
        this.dirtyFlags = count;
        ((ShellConstraintLayout)(Object) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        this.clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        // Reads the current view model at click time, so a model set after the listener was
        // attached is the one used; a null model makes the click do nothing.
        StatusViewModel statusViewModel = this.viewModel;
        if (statusViewModel != null) {
            statusViewModel.getErrorVisible().setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        String str;
        String str3;
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StatusViewModel statusViewModel = this.viewModel;
        // 15 covers all four bits; with none set, both strings stay null and no view is touched.
        long bindingFlags = l & 15;
        String str4;
        if (bindingFlags != 0) {
            // 13 = 8|4|1: a full refresh, a new view model or a footer change. For example, a
            // subtitle change sets bit 2: 2&13 is 0 and 2&14 is 2, so only messageView is
            // rewritten.
            if ((l & 13) != 0) {
                LiveData<String> lifecycle = statusViewModel != null ? statusViewModel.getFooterText() : null;
                // Slot 0 is re-pointed at the new LiveData, dropping the observer on any previous
                // one; null just clears the slot.
                updateLiveDataRegistration(0, lifecycle);
                if (lifecycle != null) {
                    str4 = lifecycle.getValue();
                } else {
                    str4 = (String) null;
                }
            } else {
                str4 = (String) null;
            }
            if ((l & 14) != 0) {
                LiveData<String> lifecycle = statusViewModel != null ? statusViewModel.getSubtitleText() : null;
                updateLiveDataRegistration(1, lifecycle);
                if (lifecycle != null) {
                    str = lifecycle.getValue();
                    str3 = str4;
                } else {
                    str = (String) null;
                    str3 = str4;
                }
            } else {
                str = (String) null;
                str3 = str4;
            }
        } else {
            str = (String) null;
            str3 = (String) null;
        }
        if ((l & 14) != 0) {
            TextViewBindingAdapter.setText(this.messageView, str);
        }
        if ((l & 8) != 0) {
            this.actionButton.setOnClickListener(this.clickHandler);
        }
        // The action button's label comes from the footer text, not from the subtitle.
        if ((l & 13) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, str3);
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
            long dirtyFlags = 8;
            this.dirtyFlags = dirtyFlags;
        }
        requestRebind();
    }

    // Each observed field marks its own dirty bit when its value changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            LiveData lifecycle = (LiveData) object;
            // Slot 0 sets bit 1 and slot 1 sets bit 2, only for field id 0; anything else returns
            // false without marking a bit.
            if (fieldId == 0) {
                synchronized (this) {
                    long dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = dirtyFlags | 1;
                }
                return true;
            }
            return false;
        } else if (localFieldId != 1) {
            return false;
        } else {
            LiveData lifecycle2 = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    long dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = dirtyFlags | 2;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only id 190 is handled; others return false.
        if (190 != variableId) {
            return false;
        }
        this.viewModel = (StatusViewModel) obj;
        synchronized (this) {
            // Bit 4 reruns both LiveData reads and registrations against the new model.
            long dirtyFlags = 4;
            this.dirtyFlags |= dirtyFlags;
        }
        notifyPropertyChanged(190);
        requestRebind();
        return true;
    }
}
