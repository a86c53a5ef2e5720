/*
 * Fills a calendar event detail card from one CalendarEventItemModel. setEvent stores the model,
 * sets dirty bit 0x2 and requests a rebind; executeBindings then copies the short day, a
 * two-character slice of the date, the event type text and two background colors onto the views.
 * Bit 0x8 is the full-refresh bit set by invalidateAll. Every view update is gated on mask 10,
 * which matches either bit, so any change refreshes all five views together.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellLinearLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contracts.CalendarEventItemModel;

import app.dashboard.CalendarDetailViewModel;

public final class CalendarEventDetailBindingImpl extends CalendarEventDetailBinding  {

    /**
     * Lists the views that are found by resource id instead of by binding tag; the card layout
     * lands in slot 5 of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_card_layout, 5);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x8 before any
     * binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ShellConstraintLayout cardContainer;

    public CalendarEventDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root container, 1 to 4 are the tagged strip and text views, and 5 is
        // the card layout found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CalendarEventDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (ShellTextView) bindings[2], (ShellTextView) bindings[3],
                (View) bindings[1], (ShellLinearLayout) bindings[5],
                (ShellTextView) bindings[4]);
        // Clears the binding tags that the layout used to locate these views.
        dayView.setTag(null);
        dateView.setTag(null);
        stripView.setTag(null);
        typeView.setTag(null);
        cardContainer = (ShellConstraintLayout) bindings[0];
        cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String eventShortDay = null;
        String eventDate = null;
        int eventStripColor = 0;
        String eventEventTypeStr = null;
        int eventCardBg = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Date = null;
        CalendarEventItemModel entityevent = this.event;
        if ((dirtyFlags & 10L) != 0L) {
            if (entityevent != null) {
                eventShortDay = entityevent.getShortDay();
                eventStripColor = entityevent.getStripColor();
                eventCardBg = entityevent.getCardBg();
                eventDate = entityevent.getDate();
                eventEventTypeStr = entityevent.getEventTypeStr();
            }

            if (eventDate != null) {
                // Takes the characters at index 4 and 5, so a 10-character date yields its fifth
                // and sixth characters; a date shorter than 6 characters makes substring throw.
                Date = eventDate.substring(4, 6);
            }
        }
        if ((dirtyFlags & 10L) != 0L) {
            // A null event leaves every value at null or 0, so the texts receive null and both
            // backgrounds get color 0, which is fully transparent.
            TextViewBindingAdapter.setText(this.dayView, eventShortDay);
            TextViewBindingAdapter.setText(this.dateView, Date);
            this.stripView.setBackground(new ColorDrawable(eventStripColor));
            TextViewBindingAdapter.setText(this.typeView, eventEventTypeStr);
            this.cardContainer.setBackground(new ColorDrawable(eventCardBg));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Id 75 goes through setEvent, so the dirty bit and rebind happen there; ids other than 75, 93
     * and 190 return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (93 == variableId) {
            Integer position = (Integer) variable;
        }
        else if (75 == variableId) {
            setEvent((CalendarEventItemModel) variable);
        }
        else {
            if (190 != variableId) {
                return false;
            }
            CalendarDetailViewModel viewModel = (CalendarDetailViewModel) variable;
        }
        return true;
    }

    /**
     * Bit 0x2 falls inside mask 10, so the next executeBindings refreshes every view on the card.
     */
    @Override
    public final void setEvent(CalendarEventItemModel Event) {
        this.event = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
}
