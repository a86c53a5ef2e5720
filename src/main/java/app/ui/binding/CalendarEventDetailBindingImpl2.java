/*
 * Binds a calendar event to a detail card with two text views and three included schedule rows,
 * plus a title string that goes into the owner row's title. Setters record bits: 8 for the title,
 * 32 for the event and 64 for the handler. Rows report bits 1, 2 and 4, and invalidateAll sets
 * 128. executeBindings snapshots and clears the bits, refreshes only the matching views, then
 * executes the rows. A tap on the event name asks the handler to load the event's contract.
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

public final class CalendarEventDetailBindingImpl2 extends CalendarEventDetailBaseBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final IncludedLayouts INCLUDES;

    static {
        // Root slot 0 includes three copies of the schedule row layout into slots 3, 4 and 5;
        // slots 1 and 2 are the type and name texts.
        INCLUDES = new IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"layout_calendar_schedule_row_item", "layout_calendar_schedule_row_item", "layout_calendar_schedule_row_item"}, new int[]{3, 4, 5}, new int[]{R.layout.layout_calendar_schedule_row_item, R.layout.layout_calendar_schedule_row_item, R.layout.layout_calendar_schedule_row_item});
    }

    public final ClickHandler callback;
    public long dirtyFlags;

    public CalendarEventDetailBindingImpl2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDES, null));
    }

    private CalendarEventDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] os) {
        // Slots 5, 4 and 3 become ownerRow, priorityRow and dueDateRow in the order the base
        // constructor expects.
        super(bindingComponent, root, (ScheduleRowItemBinding) os[5], (ScheduleRowItemBinding) os[4], (ShellTextView) os[2], (ShellTextView) os[1], (ScheduleRowItemBinding) os[3]);
        this.dirtyFlags = -1L;
        setContainedBinding(this.dueDateRow);
        setContainedBinding(this.priorityRow);
        setContainedBinding(this.ownerRow);
        this.eventNameText.setTag(null);
        this.eventTypeText.setTag(null);
        ((ShellConstraintLayout) os[0]).setTag(null);
        this.setRootTag(root);
        this.callback = new ClickHandler(this, 1);
        // Overwrites the -1 with 128 and invalidates the rows, so the first pass performs the full
        // setup.
        this.invalidateAll();
    }

    @Override
    public final void onClick(int n) {
        // Does nothing without a handler or without an event; otherwise it loads the contract
        // named by the event's contract API name.
        CalendarEventItemModel that = this.event;
        CalendarDetailsViewModel model = this.handler;
        if (model == null) return;
        if (that != null) {
            model.loadContract(that.getContractApiName());
        }
    }

    @Override
    public final void executeBindings() {
        String title;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The title is read on every pass but applied only when its bit or the full-rebind bit is
        // set.
        title = this.title;
        final CalendarEventItemModel event = this.event;
        String ownerName = null;
        String eventType = null;
        String eventName = null;
        String dueDate = null;
        String priority = null;

        // 160 is 128 plus 32; with a null event every string remains null and the rows and texts
        // are cleared.
        if ((dirty & 160L) != 0L) {
            if (event != null) {
                ownerName = event.getContractOwnerName();
                dueDate = event.getCounterPartyName();
                eventType = event.getEventTypeStr();
                eventName = event.getEventNameOrig();
                priority = event.getContractValue();
            }
        }
        // 136 is 128 plus 8, so the owner row title is refreshed on a full rebind or after
        // setTitle, for example dirty 8 runs only this block and the row executions.
        if ((dirty & 136) != 0L) {
            this.ownerRow.setTitle(title);
        }
        // fixed icons, labels and click listener, set on a full rebind
        if ((dirty & 128) != 0L) {
            this.ownerRow.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231047));
            this.ownerRow.setSubtitle(this.getRoot().getResources().getString(2131952019));
            this.priorityRow.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231215));
            this.priorityRow.setSubtitle(this.getRoot().getResources().getString(2131952030));
            this.eventNameText.setOnClickListener(this.callback);
            this.dueDateRow.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), 2131231043));
            this.dueDateRow.setSubtitle(this.getRoot().getResources().getString(2131952064));
        }
        // The rows receive the values by the local names used above: the owner row gets the
        // contract value, the priority row the contract owner name and the due date row the
        // counterparty name.
        if ((dirty & 160L) != 0L) {
            this.ownerRow.setDetail(priority);
            this.priorityRow.setDetail(ownerName);
            TextViewBindingAdapter.setText(this.eventNameText, eventName);
            TextViewBindingAdapter.setText(this.eventTypeText, eventType);
            this.dueDateRow.setDetail(dueDate);
        }

        // Rows are executed after receiving their values so their views update in this pass.
        executeBindingsOn(this.dueDateRow);
        executeBindingsOn(this.priorityRow);
        executeBindingsOn(this.ownerRow);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while this binding has unflushed bits or any row still has work.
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
            // Assignment discards older bits; 128 alone makes every block above run.
            dirtyFlags = 128L;
        }
        this.dueDateRow.invalidateAll();
        this.priorityRow.invalidateAll();
        this.ownerRow.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object object, int n2) {
        // Ids 0, 1 and 2 are the due date, priority and owner rows' slots; unknown ids return
        // false.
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
        // Each id matches the one its setter notifies: 51 title, 75 event, 190 handler; any other
        // id returns false.
        if (51 == variableId) {
            final String object2 = (String) object;
            this.setTitle(object2);
        } else if (93 == variableId) {
            final Integer n = (Integer) object;
        } else if (75 == variableId) {
            setEvent((CalendarEventItemModel) object);
        } else if (190 == variableId) {
            setHandler((CalendarDetailsViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    private boolean onChangeDueDateRow(ScheduleRowItemBinding binding, int id) {
        // Only field id 0, the row as a whole, marks bit 1; other ids are ignored.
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
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 8 triggers only the owner row title refresh in executeBindings.
            dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(51);
        this.requestRebind();
    }

    @Override
    public final void setEvent(@Nullable CalendarEventItemModel event) {
        this.event = event;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(75);
        this.requestRebind();
    }

    @Override
    public final void setHandler(@Nullable CalendarDetailsViewModel handler) {
        this.handler = handler;
        synchronized (this) {
            // No block in executeBindings tests bit 64; onClick reads the handler itself.
            dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(190);
        this.requestRebind();
    }
}
