/*
 * Binds a month header to a calendar selection. The selection's monthTitle LiveData fills
 * monthText, and the previous and next buttons send taps through two ClickHandler instances to the
 * selection view model, together with the current calendar. Setters and LiveData changes set bits
 * in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose bits were set. Bit 1 is the observed month title, 2 the
 * calendar, 4 the selection, and 8 the full invalidation that also attaches the click listeners.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contracts.compactcalendarview.CompactCalendarView;

import app.callback.ClickHandler;
import app.dashboard.CalendarDetailViewModel;

public final class CalendarViewBinding extends CalendarBinding implements ClickHandler.ClickCallback {

    /**
     * All bits are set at first, until the constructor's invalidateAll narrows them to 0x8.
     */
    public long dirtyFlags = -1L;
    public final ClickHandler prevClickListener;
    public final ClickHandler nextClickListener;

    public CalendarViewBinding(DataBindingComponent component, View root) {
        // mapBindings returns the four tagged views in slot order: 0 root layout, 1 previous
        // button, 2 month text, 3 next button.
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private CalendarViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ShellImageView) bindings[1], (ShellTextView) bindings[2], (ShellImageView) bindings[3]);
        // The layout tags are needed only while mapBindings finds the views, so they are cleared
        // once the views are in hand.
        this.prevButton.setTag(null);
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        this.monthText.setTag(null);
        this.nextButton.setTag(null);

        // Stores this binding on the root view so it can be fetched back from that view later.
        setRootTag(root);
        // The ids 1 and 2 given here select the branch taken in onClick.
        prevClickListener = new ClickHandler(this, 1);
        nextClickListener = new ClickHandler(this, 2);
        // Schedules the first full bind, which is the only pass that attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceView) {
        // A null selection makes either tap do nothing, while a null calendar is still passed on
        // to the view model.
        switch (sourceView) {
            case 1: {
                CompactCalendarView calendarView = calendar;
                CalendarDetailViewModel selectionView = selection;
                if (selectionView != null) {
                    selectionView.switchCalendarModeBack(calendarView);
                }
                break;
            }
            case 2: {
                CompactCalendarView calendarView = calendar;
                CalendarDetailViewModel selectionView = selection;
                if (selectionView != null) {
                    selectionView.switchCalendarMode(calendarView);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long memoryCheck;
        String selectionMonthTitleValue = null;
        CalendarDetailViewModel selectionView;

        // Reading and clearing the bits under the same lock keeps a setter on another thread from
        // losing its bit between the two steps.
        synchronized (this) {
            memoryCheck = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        selectionView = this.selection;
        // Mask 0xd reacts to a title change (1), a new selection (4) or a full invalidation (8). A
        // new calendar alone (2) updates nothing here, because the calendar is read only when a
        // button is tapped.
        final boolean monthTitleChanged = (memoryCheck & 0xdL) != 0L;
        if (monthTitleChanged) {
            LiveData<String> selectionMonthTitle;
            if (selectionView != null) {
                selectionMonthTitle = selectionView.monthTitle;
            } else {
                selectionMonthTitle = null;
            }
            // Moves the observation of local field 0 onto the current selection's LiveData, or
            // drops it when there is none, so later title changes arrive in onFieldChange.
            updateLiveDataRegistration(0, selectionMonthTitle);

            if (selectionMonthTitle != null) {
                selectionMonthTitleValue = selectionMonthTitle.getValue();
            }
        }

        // The listeners depend on no variable, so they are attached only on a full invalidation.
        if ((memoryCheck & 0x8L) != 0L) {
            prevButton.setOnClickListener(prevClickListener);
            nextButton.setOnClickListener(nextClickListener);
        }
        if (monthTitleChanged) {
            // With no selection, or a LiveData that holds no value yet, the text is set to null.
            TextViewBindingAdapter.setText(this.monthText, selectionMonthTitleValue);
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
            // Replaces the bits rather than ORing them; 0x8 alone is enough because both masks in
            // executeBindings include it.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the month title LiveData registered in executeBindings; any
                // other id reports no change.
                return onChangeSelectionMonthTitle((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectionMonthTitle(LiveData selectionMonthTitle, int fieldId) {
        // Field id 0 is the whole-object change that LiveData reports, and it marks the title bit
        // 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids 27 and 190 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (27 == variableId) {
            setCalendar((CompactCalendarView) variable);
        } else if (190 == variableId) {
            setSelection((CalendarDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCalendar(CompactCalendarView variable) {
        this.calendar = variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setSelection(CalendarDetailViewModel variable) {
        this.selection = variable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        requestRebind();
    }

}
