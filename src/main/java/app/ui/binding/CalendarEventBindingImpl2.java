/*
 * Binds one calendar event to a card made of two text views and three included schedule rows, and
 * turns a tap on the event name into a contract load. Each setter ORs a bit into dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, pushes only the affected
 * values, then executes the rows. Bits 1, 2 and 4 come from row changes, 32 from setEvent, 64 from
 * setHandler and 128 from invalidateAll, which the constructor calls so the first pass sets
 * everything.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contracts.CalendarEventItemModel;

import app.R;
import app.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dashboard.CalendarDetailsViewModel;

public final class CalendarEventBindingImpl2 extends CalendarEventBaseBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final IncludedLayouts INCLUDES;

    static {
        // Six binding slots: the root layout at slot 0 includes the same schedule row layout three
        // times, into slots 3, 4 and 5.
        INCLUDES = new IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"layout_calendar_schedule_row_item", "layout_calendar_schedule_row_item", "layout_calendar_schedule_row_item"}, new int[]{3, 4, 5}, new int[]{R.layout.layout_calendar_schedule_row_item, R.layout.layout_calendar_schedule_row_item, R.layout.layout_calendar_schedule_row_item});
    }

    public final ClickHandler callback;
    public long dirtyFlags;

    public CalendarEventBindingImpl2(DataBindingComponent component, View root) {
        // mapBindings walks the inflated tree and fills the six slots: 0 root layout, 1 event type
        // text, 2 event name text, 3 to 5 the row bindings.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDES, null));
    }

    private CalendarEventBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] os) {
        // Slot 5 becomes ownerRow, 4 priorityRow and 3 dueDateRow, following the base
        // constructor's argument order.
        super(bindingComponent, root, (ScheduleRowItemBinding) os[5], (ScheduleRowItemBinding) os[4], (ShellTextView) os[2], (ShellTextView) os[1], (ScheduleRowItemBinding) os[3]);
        this.dirtyFlags = -1L;
        // Registers each row as contained in this binding, so their rebinds are driven from this
        // one's executeBindings.
        setContainedBinding(this.dueDateRow);
        setContainedBinding(this.priorityRow);
        setContainedBinding(this.ownerRow);
        this.eventNameText.setTag(null);
        this.eventTypeText.setTag(null);
        ((ShellConstraintLayout) os[0]).setTag(null);
        this.setRootTag(root);
        // The handler calls back into onClick with id 1; it becomes the name text's listener only
        // in the full-rebind block of executeBindings.
        this.callback = new ClickHandler(this, 1);
        // Replaces the -1 above with 128, so the first executeBindings runs both the fixed setup
        // block and the event block, since 160 includes 128.
        this.invalidateAll();
    }

    @Override
    public final void onClick(int n) {
        // Both variables are read at tap time, so the newest event and handler are used. A missing
        // handler or event makes the tap do nothing; otherwise the handler loads the event's
        // contract API name.
        CalendarEventItemModel that = this.event;
        CalendarDetailsViewModel model = this.handler;
        if (model == null) return;
        if (that != null) {
            model.loadContract(that.getContractApiName());
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Flags are taken and cleared under the same lock the setters use, so a change made during
        // binding sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String ownerName = null;
        String eventType = null;
        String dueDate = null;
        String priority = null;
        String eventName = null;

        CalendarEventItemModel event = this.event;
        // 160 is 128 plus 32: the getters run on a full rebind or after setEvent. With a null
        // event all five strings stay null and the views are cleared.
        if ((dirty & 160L) != 0L) {
            if (event != null) {
                ownerName = event.getContractOwnerName();
                eventType = event.getEventTypeStr();
                dueDate = event.getDueDate();
                priority = event.getPriorityStr();
                eventName = event.getEventNameOrig();
            }
        }

        // fixed icons, labels and click listener, set on a full rebind
        if ((dirty & 128) != 0L) {
            this.ownerRow.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231012));
            this.ownerRow.setSubtitle(this.getRoot().getResources().getString(2131952169));
            this.priorityRow.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231166));
            this.priorityRow.setSubtitle(this.getRoot().getResources().getString(2131953055));
            this.eventNameText.setOnClickListener(this.callback);
            this.dueDateRow.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231215));
            this.dueDateRow.setSubtitle(this.getRoot().getResources().getString(2131952031));
        }
        // After setEvent alone, dirty is 32: this block runs and the setup block above is skipped.
        if ((dirty & 160L) != 0L) {
            this.ownerRow.setDetail(dueDate);
            this.priorityRow.setDetail(priority);
            TextViewBindingAdapter.setText(this.eventNameText, eventName);
            TextViewBindingAdapter.setText(this.eventTypeText, eventType);
            this.dueDateRow.setDetail(ownerName);
        }
        // Rows are executed after their values are set, so their own views show the new icon,
        // subtitle and detail in this same pass.
        executeBindingsOn(this.dueDateRow);
        executeBindingsOn(this.priorityRow);
        executeBindingsOn(this.ownerRow);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        if (this.dueDateRow.hasPendingBindings()) return true;
        if (this.priorityRow.hasPendingBindings()) return true;
        if (this.ownerRow.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: older bits are dropped because 128 alone makes both blocks of
            // executeBindings run.
            dirtyFlags = 128L;
        }
        this.dueDateRow.invalidateAll();
        this.priorityRow.invalidateAll();
        this.ownerRow.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object object, int n2) {
        // Ids 0 to 2 are the rows' local field slots. A row change marks bit 1, 2 or 4, which
        // matches neither 128 nor 160, so the pass only executes the rows.
        switch (id) {
            case 0: {
                return this.onChangeDueDateRow((ScheduleRowItemBinding) object, n2);
            }
            case 1: {
                return this.onChangePriorityRow((ScheduleRowItemBinding) object, n2);
            }
            case 2: {
                return this.onChangeOwnerRow((ScheduleRowItemBinding) object, n2);
            }
            default: {
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dueDateRow.setLifecycleOwner(lifecycleOwner);
        this.priorityRow.setLifecycleOwner(lifecycleOwner);
        this.ownerRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Ids match those passed to notifyPropertyChanged: 75 for the event and 190 for the
        // handler. Any id not listed returns false, telling the caller this layout has no such
        // variable.
        if (51 == variableId) {
            String object2 = (String) object;
        } else if (93 == variableId) {
            Integer n = (Integer) object;
        } else if (75 == variableId) {
            this.setEvent((CalendarEventItemModel) object);
        } else if (190 == variableId) {
            this.setHandler((CalendarDetailsViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    private boolean onChangeDueDateRow(ScheduleRowItemBinding binding, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriorityRow(ScheduleRowItemBinding binding, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOwnerRow(ScheduleRowItemBinding binding, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setEvent(@Nullable CalendarEventItemModel event) {
        this.event = event;
        synchronized (this) {
            // Bit 32 selects the event block in executeBindings; requestRebind schedules that pass
            // rather than binding at once.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void setHandler(@Nullable CalendarDetailsViewModel handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 64 is tested by no block in executeBindings; onClick reads the handler directly,
            // so a new handler takes effect on the next tap.
            dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(190);
        this.requestRebind();
    }
}
