package app.contract.ui2;

import app.filter.FilterItem;

import com.zoho.common.model.activeuser.ActiveUserModelResponse;
import com.zoho.common.model.activeuser.Activeuser;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserListLoader implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public UserListLoader(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        List<Activeuser> activeusers;
        // Kind 0 adds active users to the obligation assignee filter. Any other kind stores the
        // Boolean in the given state.
        switch (this.kind) {
            case 0:
                ActiveUserModelResponse activeUserModelResponse = (ActiveUserModelResponse) obj;
                // A null response or a null user list adds no items.
                if (activeUserModelResponse != null) {
                    activeusers = activeUserModelResponse.getActiveusers();
                } else {
                    activeusers = null;
                }
                ObligationFragment obligationFragment = (ObligationFragment) this.target;
                obligationFragment.getClass();
                if (activeusers != null) {
                    int size = activeusers.size();
                    // Items are only appended here and never cleared. A second response adds the
                    // same users again. Zuid becomes a string for the item id.
                    for (int i = 0; i < size; i++) {
                        obligationFragment.assignedToItems.add(new FilterItem(activeusers.get(i).getDisplayName(), activeusers.get(i).getEmailId(), String.valueOf(activeusers.get(i).getZuid())));
                    }
                }
                return Unit.INSTANCE;
            default:
                ((MutableState<Boolean>) this.target).setValue((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
