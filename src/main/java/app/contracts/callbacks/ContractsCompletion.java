package app.contracts.callbacks;

import com.zoho.contracts.activity.AccessDeniedErrorActivity;

/**
 * Injects the access-denied screen's fields; the activity component implements it.
 */
public interface ContractsCompletion {
    void inject(AccessDeniedErrorActivity activity);
}
