package registration;

import com.zoho.common.errorhandler.ApiResponse;
import com.zoho.common.model.ActivityListModel;

import kotlin.coroutines.Continuation;

public interface RegistrationService {

    /**
     * Takes a continuation as the last argument and returns Object, following the Kotlin
     * suspend-function calling convention. Loads one page of the activities tab: the obligations
     * or approvals list, pending or the user's own, with the filters the list endpoints take.
     */
    Object submitRegistration(
            boolean isObligation,
            boolean isPending,
            String searchText,
            String category,
            String priority,
            String status,
            String taskType,
            String dueDate,
            String startDate,
            String specificDate,
            String owner,
            Integer dueOn,
            String approvalStatus,
            String requestedFor,
            String counterparty,
            Continuation<? super ApiResponse<ActivityListModel>> cont
    );
}
