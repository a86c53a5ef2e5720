/*
 * Binds one calendar event's name into a text view. setVariable stores the event or the position,
 * ORs a dirty bit into dirtyFlags and requests a rebind; executeBindings later reads and clears
 * those bits to decide which view properties to refresh. Bit 0x1 means the event changed, 0x2 the
 * position, and 0x4 a full refresh from invalidateAll. The text depends on both values, while the
 * background color depends only on the event.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contracts.CalendarEventItemModel;

import java.util.List;

public final class CalendarEventBindingImpl extends CalendarEventBinding {

    /**
     * Guarded by synchronized(this); the constructor's -1 is replaced at once by invalidateAll's
     * 0x4.
     */
    public long dirtyFlags;
    public CalendarEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot only, because the root view itself is the name text view cast from slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CalendarEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items20) {
        this(bindingComponent, root, (ShellTextView) items20[0]);
        this.dirtyFlags = -1L;
        this.nameView.setTag(null);
        // Stores this binding as a tag on the root view under a fixed key, the same key
        // ContractCardBindingImpl and DashboardBindingImpl use.
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public CalendarEventBindingImpl(DataBindingComponent bindingComponent, View root,
            ShellTextView nameView) {
        super(bindingComponent, root, nameView);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            // Copying and clearing under the lock means a setVariable that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String eventName = null;
        int nameBg = 0;
        CalendarEventItemModel event = this.event;
        Integer position = this.position;
        if ((flags & 7L) != 0L) {
            List<String> eventEventName = null;
            if (event != null) {
                eventEventName = event.getEventName();
            }
            // A null position unboxes to 0, so the first name is used; an index past the end of
            // the list makes get throw.
            int index = ViewDataBinding.safeUnbox(position);
            if (eventEventName != null) {
                eventName = eventEventName.get(index);
            }
            // Mask 5 means event or full refresh. A position-only change skips it: setVariable(93,
            // 2) sets 0x2, so the text is rebound from name index 2 but the background is left as
            // it is.
            if ((flags & 5L) != 0L && event != null) {
                nameBg = event.getNameBg();
            }
        }
        if ((flags & 5L) != 0L) {
            // With a null event, nameBg stays 0, which is a fully transparent color.
            this.nameView.setBackground(new ColorDrawable(nameBg));
        }
        if ((flags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, eventName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, Object child, int localFieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int id, Object value) {
        // Id 75 stores the event and id 93 the position, writing the fields directly; any other id
        // returns false to report that it was not consumed.
        if (75 == id) {
            this.event = (CalendarEventItemModel) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(75);
            this.requestRebind();
        } else {
            if (93 != id) {
                return false;
            }
            this.position = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(93);
            this.requestRebind();
        }
        return true;
    }

}
