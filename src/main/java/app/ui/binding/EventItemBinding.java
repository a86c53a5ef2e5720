/*
 * Binds one event list item. setEvent, setTimestamp and setLabel store their values and flag bits.
 * executeBindings then hands the timestamp and event to ItemIdBindings.invokeWithLongId for the
 * icon and writes the label into timeView. Nothing is observed, so values change only through the
 * setters or invalidateAll.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import app.contract.binding.ItemIdBindings;
import app.dashboard.DashboardViewModel;
import app.image.ImageIdCallback;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public final class EventItemBinding extends EventItemBaseBinding {

    /**
     * The views with ids approval_status, item_title and item_subtitle take slots 3, 4 and 5 of
     * the 6-slot array.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * Bits: 0x1 event, 0x4 timestamp, 0x8 label, 0x10 full rebind.
     */
    public long dirtyFlags;
    public EventItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] items34) {
        // Constructor arguments: icon from slot 2, titleView from slot 5, subtitleView from slot 4
        // and timeView from slot 1.
        this(bindingComponent, root, (ShellImageView) items34[2], (ShellTextView) items34[5], (ShellTextView) items34[4], (ShellTextView) items34[1]);
        ShellImageView icon2 = (ShellImageView) items34[2];
        View view3 = (View) items34[3];
        ShellTextView text5 = (ShellTextView) items34[5];
        ShellTextView text4 = (ShellTextView) items34[4];
        ShellTextView text1 = (ShellTextView) items34[1];
        this.dirtyFlags = -1L;
        // Clears the placeholder tags on the views that executeBindings writes to, then stores
        // this binding on root.
        this.icon.setTag(null);
        ((ShellConstraintLayout) items34[0]).setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Replaces the -1 with 0x10 and schedules the first pass.
        invalidateAll();
    }


    public EventItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellImageView icon, ShellTextView titleView, ShellTextView subtitleView, ShellTextView timeView) {
        super(bindingComponent, root, icon, titleView, subtitleView, timeView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageIdCallback event = this.event;
        Long timestamp = this.timestamp;
        String label = this.label;
        // 0x15 is event, timestamp or full rebind. The icon call needs both values, so a change to
        // either one reruns it with the current pair. Example: setTimestamp alone sets 0x4; 0x4 &
        // 0x15 is nonzero and 0x4 & 0x18 is zero, so only the icon call runs.
        if ((dirtyFlags & 0x15L) != 0) {
            ItemIdBindings.invokeWithLongId(this.icon, timestamp, event);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The label is written into timeView whenever the label changes or on a full rebind
            // (mask 0x18).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observables are registered.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 33 sets the event, 91 the timestamp and 184 the label, and 190 is accepted. Any other id
        // returns false.
        if (33 == variableId) {
            setEvent((ImageIdCallback) variable);
        } else if (190 == variableId) {
            DashboardViewModel viewModel = (DashboardViewModel) variable;
        } else if (91 == variableId) {
            setTimestamp((Long) variable);
        } else if (184 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setEvent(ImageIdCallback Event) {
        this.event = Event;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        // notifyPropertyChanged(33) informs observers of this binding, and requestRebind schedules
        // the icon update.
        requestRebind();
    }

    @Override
    public final void setTimestamp(Long Timestamp) {
        this.timestamp = Timestamp;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }

    @Override
    public final void setLabel(String Label) {
        this.label = Label;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(184);
        requestRebind();
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.approval_status, 3);
        viewIdToIndex.put(R.id.item_subtitle, 5);
        viewIdToIndex.put(R.id.item_title, 4);
    }
}
