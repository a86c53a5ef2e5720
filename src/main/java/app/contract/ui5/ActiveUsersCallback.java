/*
 * Function1 callback for an ActiveUserList: each UserModel in its activeusers list becomes a
 * FilterItem holding the display name, the email and the zuid as a string. Each item is added to
 * the activity's assigned-to options in list order. Nothing is cleared first, so every invocation
 * adds onto whatever the options already hold.
 */
package app.contract.ui5;

import app.filter.FilterItem;
import com.zoho.common.model.ActiveUserList;
import com.zoho.common.model.UserModel;
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Appends every active user to the activity's assigned-to options as a FilterItem.
 */
public final class ActiveUsersCallback implements Function1 {
    public final ApprovalsFilterActivity activity;

    public ActiveUsersCallback(ApprovalsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ActiveUserList it = (ActiveUserList) value;

        // A null list, or a list whose activeusers is null, adds nothing, and Unit is returned
        // either way.
        if (it != null) {
            List<UserModel> activeUsers = it.getActiveusers();
            if (activeUsers != null) {
                int size = activeUsers.size();
                for (int j = 0; j < size; j++) {
                    activity.getAssignedToOptions().add(
                            new FilterItem(activeUsers.get(j).getDisplayName(),
                                    activeUsers.get(j).getEmailId(),
                                    String.valueOf(activeUsers.get(j).getZuid()))
                    );
                }
            }
        }

        return Unit.INSTANCE;
    }
}
